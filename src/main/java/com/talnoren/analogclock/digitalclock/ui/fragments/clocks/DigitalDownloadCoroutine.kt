/*
 * Holds a downloaded file so that run can load its bitmap into the digital clock fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import java.io.File

class DigitalDownloadCoroutine(private val fragment: DigitalClockCustomizationFragment, private val downloadedImage: File) {
    suspend fun run() {
        fragment.loadBitmap(downloadedImage.path)
    }
}
