/*
 * Switches the digital clock customization screen between two layouts. With hideControls set, the
 * content, background, title and selected clock are hidden and only the enable checkbox shows.
 * Otherwise they return, and the checkbox is hidden.
 */
package app.clock.customize

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalClockVisibilityAction(
    private val fragment: DigitalClockCustomizationFragment,
    private val hideControls: Boolean
) : () -> Unit {
    override fun invoke() {
        if (hideControls) {
            fragment.binding.contentLayout.visibility = View.GONE
            fragment.binding.backgroundImage.visibility = View.GONE
            fragment.selectedDigitalClock.visibility = View.GONE
            fragment.selectedDigitalClock.visibility = View.GONE
            fragment.binding.titleText.visibility = View.GONE
            fragment.binding.enableCheckBox.visibility = View.VISIBLE
        } else {
            fragment.binding.contentLayout.visibility = View.VISIBLE
            fragment.binding.backgroundImage.visibility = View.VISIBLE
            fragment.binding.titleText.visibility = View.VISIBLE
            fragment.selectedDigitalClock.visibility = View.VISIBLE
            fragment.binding.toolbarLayout.visibility = View.VISIBLE
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.enableCheckBox.visibility = View.GONE
        }
    }
}
