/*
 * Suspending extension that passes the image URL currently held in AppState to the fragment's
 * applyPicturePath.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import state.AppState

internal suspend fun PictureClockSingleCustomizationFragment.applyClock() {

    val url = AppState.imageUrl
    applyPicturePath(url)

}
