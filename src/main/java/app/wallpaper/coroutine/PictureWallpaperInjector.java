package app.wallpaper.coroutine;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ApplyWallpaperFragment;

/**
 * Injection entry point that fills ApplyWallpaperFragment's injected members.
 */
public interface PictureWallpaperInjector {
    void injectApplyWallpaperFragment(ApplyWallpaperFragment applyWallpaperFragment);
}
