/*
 * One class serves several callback interfaces, and the final type code chosen at construction
 * picks the branch in fromBundle_2 and fromBundle. fromBundle rebuilds a timeline entry for type
 * 3, a track-override map for type 5 and color settings for any other code, reading every field
 * from string keys with defaults for absent ones. The other callbacks ignore type: one passes a
 * registrar's components through, one always throws a retry exception, one scores codecs by name,
 * one records a loaded native ad in static state, and one completes a task with null.
 */
package app.clock.media;

import ads.NativeAdPopulator;

import android.os.Bundle;

import codec.CodecInfo;
import codec.CodecUtil;

import collect.PackedList;
import collect.ReadOnlyList;
import collect.ReadOnlyMap;

import com.applovin.exoplayer2.ac_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;

import encoding.PayloadEncoding;

import kt.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import playback.BundleSerializable;
import playback.MediaTimeline;
import playback.TabSpec;

import registry.RegistrarProcessor;

import storage.EventStore;

import tracks.TrackOverrides;

import helpers.BundleLists;
import helpers.PermissionHelper;

public final class MultiTypeFactory implements PermissionHelper.PermissionCallback, com.applovin.exoplayer2.g_2.a_2, EventStore.Operation, BundleSerializable.Creator, CodecUtil.ScoreFunction, RegistrarProcessor, SuccessContinuation, NativeAd.OnNativeAdLoadedListener {
    public final int type;

    /**
     * owner and first are not stored; only type affects later behaviour.
     */
    public MultiTypeFactory(PlayerEventListener.EventContext owner, int first, int type) {
        this.type = type;
    }

    public MultiTypeFactory(int type) {
        this.type = type;
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    /**
     * Never returns: the incoming value is cast to Throwable and becomes the cause of the thrown
     * RetryException, so a non-Throwable input fails with ClassCastException instead.
     */
    @Override
    public Object apply(Object value) {
        Throwable throwable = (Throwable) value;
        PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        throw new errors.RetryException("Timed out while trying to open db.", throwable);
    }

    /**
     * Type 0 decodes with ac_2.b; every other code, including 3 and 5, goes to d_2.b.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        switch(this.type) {
            case 0:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
        }
    }

    @Override
    public int getScore(Object value) {
        CodecInfo info = (CodecInfo) value;
        Pattern pattern = CodecUtil.PATTERN;
        int score;
        // The prefix test is case-sensitive: "OMX.google.vp9.decoder" scores 1, while a name
        // without that exact prefix scores 0.
        if (info.name.startsWith("OMX.google")) {
            score = 1;
        } else {
            score = 0;
        }

        return score;
    }

    @Override
    public void invoke(Object listener) {
        // Both branches only cast to PlayerEventListener, so the type code makes no difference
        // here.
        switch(this.type) {
            case 0:
                ((PlayerEventListener) listener).getClass();
                return;
            default:
                ((PlayerEventListener) listener).getClass();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Stores the ad in shared static state and clears isAdShown so the newly loaded ad is
        // treated as not yet displayed.
        Intrinsics.checkNotNullParameter(ad, "ad");
        NativeAdPopulator.firstAd = ad;
        NativeAdPopulator.isAdShown = false;
    }

    @Override
    public Task then(Object value) {
        // The response is cast but not read; the continuation always yields an already completed
        // task with a null result.
        com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2) value;
        return Tasks.forResult(null);
    }

    @Override
    public BundleSerializable fromBundle(Bundle bundle) {
        int index = 0;
        switch(this.type) {
            case 3: {
                // Nested bundles for keys 1 and 7 are optional; when absent, the corresponding
                // object passed to set is null.
                Bundle tabSpecBundle = bundle.getBundle(MediaTimeline.Entry.key(1));
                TabSpec tabSpec = tabSpecBundle != null ? (TabSpec) TabSpec.CREATOR.fromBundle(tabSpecBundle) : null;
                // Missing long keys default to -9223372036854775807, one above Long.MIN_VALUE,
                // except keys 9 and 13, which default to 0.
                long field2 = bundle.getLong(MediaTimeline.Entry.key(2), -9223372036854775807L);
                long field3 = bundle.getLong(MediaTimeline.Entry.key(3), -9223372036854775807L);
                long field4 = bundle.getLong(MediaTimeline.Entry.key(4), -9223372036854775807L);
                boolean field5 = bundle.getBoolean(MediaTimeline.Entry.key(5), false);
                boolean field6 = bundle.getBoolean(MediaTimeline.Entry.key(6), false);
                Bundle settingsBundle = bundle.getBundle(MediaTimeline.Entry.key(7));
                TabSpec.Settings settings = settingsBundle != null ? (TabSpec.Settings) TabSpec.Settings.CREATOR.fromBundle(settingsBundle) : null;
                boolean placeholder = bundle.getBoolean(MediaTimeline.Entry.key(8), false);
                long field9 = bundle.getLong(MediaTimeline.Entry.key(9), 0L);
                long field10 = bundle.getLong(MediaTimeline.Entry.key(10), -9223372036854775807L);
                int field11 = bundle.getInt(MediaTimeline.Entry.key(11), 0);
                int field12 = bundle.getInt(MediaTimeline.Entry.key(12), 0);
                long field13 = bundle.getLong(MediaTimeline.Entry.key(13), 0L);
                MediaTimeline.Entry entry = new MediaTimeline.Entry();
                entry.set(MediaTimeline.Entry.PLACEHOLDER_UID, tabSpec, null, field2, field3, field4, field5, field6, settings, field9, field10, field11, field12, field13);
                // The placeholder flag from key 8 is not passed to set, so it is assigned on the
                // entry afterwards.
                entry.isPlaceholder = placeholder;
                return entry;
            }
            case 5: {
                com.applovin.exoplayer2.e.f.i_2 parser = TrackOverrides.Entry.PARSER;
                TrackOverrides empty = TrackOverrides.EMPTY;
                // Integer.toString(0, 36) is "0", so the override list is read from key "0".
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ReadOnlyList.Cursor cursor = ReadOnlyList.EMPTY_CURSOR;
                List list = BundleLists.fromBundleList(parser, parcelableArrayList, PackedList.EMPTY);
                ReadOnlyMap.Builder builder = new ReadOnlyMap.Builder<>(4);

                // Each override is keyed by its group; the loop casts list to PackedList, so it
                // relies on fromBundleList returning one.
                for (; index < ((PackedList) list).size; index++) {
                    TrackOverrides.Entry entry = (TrackOverrides.Entry) ((PackedList) list).get(index);
                    builder.put(entry.group, entry);
                }

                return new TrackOverrides(builder.build());
            }
            default:
                // Keys 0 to 2 default to -1 when missing, and getByteArray returns null for an
                // absent key 3.
                return new video.ColorSettings(bundle.getInt(video.ColorSettings.key(0), -1), bundle.getInt(video.ColorSettings.key(1), -1), bundle.getInt(video.ColorSettings.key(2), -1), bundle.getByteArray(video.ColorSettings.key(3)));
        }
    }
}
