/*
 * Holds a downloaded file so that run can decode its bitmap into the analog fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import java.io.File

class AnalogDownloadCoroutine(private val fragment: AnalogCustomizationFragment, private val downloadedImage: File) {
    suspend fun run() {
        fragment.decodeBitmap(downloadedImage.path)
    }
}
