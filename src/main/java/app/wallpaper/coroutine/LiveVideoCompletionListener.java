/*
 * Hides the fragment's loading bar when live-video playback reaches its end.
 */
package app.wallpaper.coroutine;

import android.media.MediaPlayer;
import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

public final class LiveVideoCompletionListener implements MediaPlayer.OnCompletionListener  {
    public final ViewStaticLiveWallpaperFragment fragment;

    public LiveVideoCompletionListener(ViewStaticLiveWallpaperFragment viewStaticLiveWallpaperFragment) {
        this.fragment = viewStaticLiveWallpaperFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        // This only changes visibility, so it is harmless if the bar is already hidden.
        fragment.getBinding().loadingBar.setVisibility(View.GONE);
    }
}
