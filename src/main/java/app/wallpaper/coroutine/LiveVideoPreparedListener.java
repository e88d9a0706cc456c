/*
 * Hides the fragment's loading bar once the live video is ready to play, and makes the video loop.
 */
package app.wallpaper.coroutine;

import android.media.MediaPlayer;
import android.view.View;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment;

public final class LiveVideoPreparedListener implements MediaPlayer.OnPreparedListener  {
    public final ViewStaticLiveWallpaperFragment fragment;

    public LiveVideoPreparedListener(ViewStaticLiveWallpaperFragment viewStaticLiveWallpaperFragment) {
        this.fragment = viewStaticLiveWallpaperFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        fragment.getBinding().loadingBar.setVisibility(View.GONE);
        // With looping on, MediaPlayer normally no longer calls the completion listener at the end
        // of each pass.
        it.setLooping(true);
    }
}
