/*
 * Sets a wallpaper from an image file off the main thread, picking home screen, lock screen or
 * both by the type string, then shows a toast on the main thread. The extension sets
 * AppState.isApplyingWallpaper first; after a successful apply it records whether the device runs
 * Android 12 or later. A caught exception dismisses a showing loading dialog and shows an
 * unsupported-device toast instead.
 */
package app.wallpaper.coroutine

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.Toast
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ViewStaticLiveWallpaperFragment
import ads.LoadingDialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.AppState
import java.io.File

suspend fun ViewStaticLiveWallpaperFragment.applyWallpaper(wallpaperType: String, filePath: String) {
    AppState.isApplyingWallpaper = true
    // Without an activity the function returns before any wallpaper work, leaving the flag set
    // above as true.
    val activity = activity ?: return
    withContext(Dispatchers.Default) {
        try {
            val wallpaperManager = WallpaperManager.getInstance(activity)

            when (wallpaperType) {
                "home" -> {
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val scaledBitmap = scaleBitmapToScreen(bitmap)
                    // A null crop hint uses the whole scaled bitmap; FLAG_SYSTEM targets the home
                    // screen only, and only this branch passes true for backup.
                    wallpaperManager.setBitmap(scaledBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    withContext(Dispatchers.Main) {
                        // Activity is read again on the main thread, since the fragment may have
                        // detached while the bitmap was being set.
                        this@applyWallpaper.activity?.let {
                            Toast.makeText(it, getString(R.string.wallpaper_applied_successfully), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                "lock" -> {
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val scaledBitmap = scaleBitmapToScreen(bitmap)
                    wallpaperManager.setBitmap(scaledBitmap, null, false, WallpaperManager.FLAG_LOCK)
                    withContext(Dispatchers.Main) {
                        this@applyWallpaper.activity?.let {
                            Toast.makeText(it, getString(R.string.wallpaper_applied_successfully), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Records whether the file still exists after applying; the home branch leaves
                    // isDownloaded unchanged.
                    isDownloaded = File(filePath).exists()
                }
                else -> {
                    // Any type other than "home" or "lock" sets both screens from one scaled
                    // bitmap, lock screen first.
                    val bitmap = BitmapFactory.decodeFile(filePath)
                    val scaledBitmap = scaleBitmapToScreen(bitmap)
                    wallpaperManager.setBitmap(scaledBitmap, null, false, WallpaperManager.FLAG_LOCK)
                    wallpaperManager.setBitmap(scaledBitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                    withContext(Dispatchers.Main) {
                        this@applyWallpaper.activity?.let {
                            Toast.makeText(it, getString(R.string.wallpaper_applied_successfully), Toast.LENGTH_SHORT).show()
                        }
                    }
                    isDownloaded = File(filePath).exists()
                }
            }
            // True only on API 31 or higher; skipped when any step above throws.
            AppState.isWallpaperSetOnAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                this@applyWallpaper.activity?.let {
                    if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
                        LoadingDialogHolder.dismissLoadingDialog()
                    }
                    Toast.makeText(it, getString(R.string.sorry_your_device_is_not_supported), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
