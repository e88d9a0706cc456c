package app.wallpaper.coroutine;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment;

/**
 * Injection entry point that fills WallpaperFragment's injected members.
 */
public interface WallpaperPreviewInjector {
    void injectWallpaperFragment(WallpaperFragment wallpaperFragment);
}
