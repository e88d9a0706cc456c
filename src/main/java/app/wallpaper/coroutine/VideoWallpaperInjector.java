package app.wallpaper.coroutine;

import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.DownloadedWallpaperFragment;

/**
 * Injection entry point that fills DownloadedWallpaperFragment's injected members.
 */
public interface VideoWallpaperInjector {
    void injectDownloadedWallpaperFragment(DownloadedWallpaperFragment downloadedWallpaperFragment);
}
