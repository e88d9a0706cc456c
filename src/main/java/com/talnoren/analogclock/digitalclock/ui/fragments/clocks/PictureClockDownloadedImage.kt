/*
 * Suspending extension that passes a downloaded file's path to applyPicturePath on the picture
 * clock fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import java.io.File

suspend fun PictureClockSingleCustomizationFragment.applyDownloadedImage(file: File) {
    applyPicturePath(file.path)
}
