/*
 * Downloads the currently selected background through the fragment's downloadImage.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockBackgroundLambda(
    private val fragment: DigitalClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        // The !! throws NullPointerException when currentBackground is null, so no download
        // starts.
        val selectedBackground = fragment.currentBackground!!
        fragment.downloadImage(selectedBackground)
    }
}
