/*
 * Runs as a no-argument callback that reads the shared app image from AppState and passes it to
 * the analog customization fragment's downloadImage.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import state.AppState

class AnalogBackgroundAction(private val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke() {
        // AppState.appImage must be set before invoking, or the !! throws NullPointerException.
        val backgroundData: BackgroundImageData = AppState.appImage!!
        fragment.downloadImage(backgroundData)
    }
}
