/*
 * Passes the downloaded file's path string, not the File itself, to the picture clock fragment's
 * applyPickedImage, on whatever dispatcher the caller uses.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import java.io.File

suspend fun defaultDownloadImageCoroutine(
    fragment: PictureClockSingleCustomizationFragment,
    downloadedImage: File
) {

    fragment.applyPickedImage(
        downloadedImage.path
    )

}
