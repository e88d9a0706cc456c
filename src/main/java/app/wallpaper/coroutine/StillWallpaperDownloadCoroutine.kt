/*
 * Saves a still wallpaper's bundled drawable as a JPEG in a "Live Clock Wallpaper" folder under
 * the public Downloads directory, and records it in the downloads store. downloadingWallpaper
 * picks the target file, renders the drawable resource into a bitmap, then hands it to
 * saveBitmapToFile on the IO dispatcher. Toasts and the onComplete callback run on the main
 * dispatcher. Each wallpaper maps to one file name, so an existing file stops the download before
 * any rendering.
 */
package app.wallpaper.coroutine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import androidx.core.content.ContextCompat
import app.dalletro.showToast
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.StillWallpaperFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import downloads.DownloadRecord
import java.io.File
import java.io.IOException

internal suspend fun downloadingWallpaper(
    data: BackgroundImageData,
    fragment: StillWallpaperFragment,
    onComplete: () -> Unit
) {

    val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    val folder = File(rootDir,"Live Clock Wallpaper")
    if (!folder.exists()) {
        folder.mkdirs()
    }
    val path = folder.path
    // The name "<id>_image.jpg" matches the record title "<id>_image" that saveBitmapToFile stores
    // and the list callback looks up. For example, id 7 is saved as 7_image.jpg.
    val thumb = File(path, data.id + "_image.jpg")
    if (thumb.exists()) {
        // withContext switches to the main dispatcher because a toast touches the UI.
        withContext(Dispatchers.Main) {
            fragment.showToast(fragment.getString(R.string.file_already_downloaded))
        }
        return
    }
    // A null drawable leaves bitmap null, so saveBitmapToFile returns false and the failure toast
    // is shown.
    val drawable = ContextCompat.getDrawable(fragment.requireContext(), data.wallpaper_drawable)
    // Non-bitmap drawables are drawn onto a new bitmap of their size, at least 1x1
    val bitmap: Bitmap? = drawable?.let { source ->
        if (source is BitmapDrawable && source.bitmap != null) {
            source.bitmap
        } else {
            // A drawable with no intrinsic size, such as a plain color, reports -1 here, and
            // createBitmap would throw for that size, hence the 1x1 fallback.
            val target = if (source.intrinsicWidth > 0 && source.intrinsicHeight > 0) {
                Bitmap.createBitmap(source.intrinsicWidth, source.intrinsicHeight, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(target)
            // Bounds must be set before draw, or the drawable paints into its default empty
            // bounds.
            source.setBounds(0, 0, canvas.width, canvas.height)
            source.draw(canvas)
            target
        }
    }
    if (thumb.exists()) {
        withContext(Dispatchers.Main) {
            fragment.showToast("File already downloaded.")
        }
        return
    }
    // Encoding and writing a full-quality JPEG is disk work, so it runs on the IO dispatcher and
    // returns the success flag to this coroutine.
    val isSave = withContext(Dispatchers.IO) {
        saveBitmapToFile(bitmap, data, fragment, thumb)
    }

    withContext(Dispatchers.Main) {
        if (isSave) {
            fragment.showToast("Downloaded")
            onComplete()
        } else {
            fragment.showToast("Not downloaded, something went wrong.")
        }
    }


}

/**
 * Writes the rendered wallpaper as a JPEG and records the download under "<id>_image", as the
 * download dialog does for server images. False when there is no bitmap or the write fails.
 */
private fun saveBitmapToFile(
    bitmap: Bitmap?,
    data: BackgroundImageData,
    fragment: StillWallpaperFragment,
    file: File
): Boolean {
    if (bitmap == null) return false
    return try {
        // compress returns false when the bitmap can't be encoded. Throwing here sends that case
        // through the same cleanup as a failed write.
        if (!file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
            throw IOException("Could not write wallpaper image")
        }
        // The third field appends the current time in milliseconds to the title, so repeated
        // inserts carry different values.
        fragment.downloadsViewModel.insert(
            DownloadRecord(file.path, data.id + "_image", data.id + "_image" + System.currentTimeMillis())
        )
        data.isDownloaded = true
        true
    } catch (e: IOException) {
        // Removes any partial file, so the exists check in downloadingWallpaper won't later report
        // it as already downloaded.
        file.delete()
        false
    }
}
