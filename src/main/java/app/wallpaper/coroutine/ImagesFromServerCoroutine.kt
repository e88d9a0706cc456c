package app.wallpaper.coroutine

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.LiveWallpaperFragment
import com.mbridge.msdk.video.bt.a.d_2
import java.io.File

internal suspend fun imagesFromServerCoroutine(fragment : LiveWallpaperFragment,data : BackgroundImageData){
    val downloadedFile = fragment.downloadsViewModel.value.getDownloadItemByTitle(
        d_2.e(data, StringBuilder(), "_livewallpaper")
    )
    // Marked downloaded only when a record exists for this title and its file is still on disk; an
    // empty lookup leaves the flag false.
    if (downloadedFile.size > 0 && File(downloadedFile[0].path).exists()) {
        data.isDownloaded = true
    } else {
        data.isDownloaded = false
        if (downloadedFile.isNotEmpty()) {
            fragment.downloadsViewModel.value.insertDownloadItem(
                File(downloadedFile[0].path).readText()
            )
        }
    }
}
