/*
 * On each content change, onChange recomputes the music stream level as a fraction from 0 to 1.
 * Only when that level differs from the last one pushed does it write the level into the
 * VolumeStateHolder and send it to each registered output's device. The volume field starts at 0,
 * so a first change that still reads 0 pushes nothing.
 */
package audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import devices.AudioDeviceHandle;

import helpers.FileUriHelper;

import outputs.AudioOutput;

import playback.AudioOutputRegistry;
import playback.ReflectionInvoker;
import playback.VolumeStateHolder;

/**
 * Observes system volume changes and pushes the music stream level to every audio output.
 */
public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    public float volume;
    /**
     * Declared as VolumeSink, but applyVolume casts it to VolumeStateHolder, which is the type the
     * constructor requires.
     */
    public final VolumeSink volumeSink;
    public final FileUriHelper settings;

    public VolumeObserver(Handler handler, Context context, FileUriHelper settings, VolumeStateHolder volumeSink) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = settings;
        this.volumeSink = volumeSink;
    }

    public final float computeVolumeLevel() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Linear level between 0 and 1
        float gain;
        // Example: volume 7 of a maximum of 15 gives 0.4667. A maximum of 0, or a stream at 0,
        // gives 0, so there is never a division by zero.
        if (maxVolume > 0 && currentVolume > 0) {
            gain = (float) currentVolume / maxVolume;
            if (gain > 1.0f) {
                gain = 1.0f;
            }
        } else {
            gain = 0.0f;
        }
        return gain;
    }

    public final void applyVolume() {
        float vol = volume;
        VolumeStateHolder holder = (VolumeStateHolder) volumeSink;
        holder.volume = vol;
        // The registry is resolved lazily on first use
        if (holder.registry == null) {
            holder.registry = AudioOutputRegistry.DEFAULT;
        }
        for (AudioOutput output : holder.registry.getOutputs()) {
            AudioDeviceHandle device = output.device;
            // Each device target is passed to ReflectionInvoker together with the setDeviceVolume
            // method name and the level.
            ReflectionInvoker.INSTANCE.invoke(device.getTarget(), "setDeviceVolume", vol);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float level = computeVolumeLevel();
        // Exact float comparison; an equal level skips the push.
        boolean edited = level != this.volume;
        if (edited) {
            this.volume = level;
            applyVolume();
        }
    }

}
