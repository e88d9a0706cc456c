/*
 * Declares the injection entry point used to inject a LiveWallpaperFragment's dependencies.
 */
package app.wallpaper.coroutine;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment;

public interface LiveWallpaperFragmentInjector {
    void injectLiveWallpaperFragment(LiveWallpaperFragment liveWallpaperFragment);
}
