/*
 * Declares the injection entry point for a StillWallpaperFragment's dependencies.
 */
package app.wallpaper.coroutine;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment;

public interface StillWallpaperFragmentInjector {
    void inject(StillWallpaperFragment stillWallpaperFragment);
}
