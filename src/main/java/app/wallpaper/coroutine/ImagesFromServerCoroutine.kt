/*
 * Syncs a live wallpaper's isDownloaded flag with the downloads store, using the record titled
 * "<id>_livewallpaper" only while the file at that record's path still exists on disk.
 */
package app.wallpaper.coroutine

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment
import java.io.File

internal suspend fun imagesFromServerCoroutine(fragment : LiveWallpaperFragment,data : BackgroundImageData){
    val downloadedFile = fragment.downloadsViewModel.value.getDownloadItemByTitle(
        data.id + "_livewallpaper"
    )
    if (downloadedFile.size > 0 && File(downloadedFile[0].path).exists()) {
        data.isDownloaded = true
    } else {
        data.isDownloaded = false
        // A record whose file is gone is deleted, so the store no longer points at it.
        if (downloadedFile.isNotEmpty()) {
            fragment.downloadsViewModel.value.deleteDownloadItem(downloadedFile[0].path)
        }
    }
}
