/*
 * Holds a downloaded file so that run can load its bitmap into the edge clock fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import java.io.File

class EdgeDownloadCoroutine(private val fragment: EdgeClockCustomizationFragment, private val downloadedImage: File) {
    suspend fun run() {
        fragment.loadBitmap(downloadedImage.path)
    }
}
