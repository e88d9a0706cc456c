package app.clock.customize

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

/**
 * When hideControls is true this enters preview: the bars, the clock and apply are hidden, and
 * only close-preview shows.
 */
class DigitalClockVisibilityAction(
    private val fragment: DigitalClockCustomizationFragment,
    private val hideControls: Boolean
) : () -> Unit {
    override fun invoke() {
        if (hideControls) {
            fragment.getBinding().topBar.visibility = View.GONE
            fragment.getBinding().backButton.visibility = View.GONE
            fragment.selectedDigitalClock.visibility = View.GONE
            fragment.selectedDigitalClock.visibility = View.GONE
            fragment.getBinding().applyButton.visibility = View.GONE
            fragment.getBinding().closePreviewButton.visibility = View.VISIBLE
        } else {
            fragment.getBinding().topBar.visibility = View.VISIBLE
            fragment.getBinding().backButton.visibility = View.VISIBLE
            fragment.getBinding().applyButton.visibility = View.VISIBLE
            fragment.selectedDigitalClock.visibility = View.VISIBLE
            // The options and tab layouts are shown when restoring, although the hide branch never
            // changes them.
            fragment.getBinding().optionsLayout.visibility = View.VISIBLE
            fragment.getBinding().tabLayout.visibility = View.VISIBLE
            fragment.getBinding().closePreviewButton.visibility = View.GONE
        }
    }
}
