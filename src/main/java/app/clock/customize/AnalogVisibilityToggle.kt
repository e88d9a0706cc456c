/*
 * Function object that switches the analog customization screen between a bare preview and the
 * full editing controls. The direction is fixed by the flag given at construction.
 */
package app.clock.customize

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogVisibilityToggle(private val fragment: AnalogCustomizationFragment, private val hideOptions: Boolean) :
    () -> Unit {
    override fun invoke() {
        if (hideOptions) {
            fragment.binding.controlsLayout.setVisibility(View.GONE)
            fragment.binding.backButton.setVisibility(View.GONE)
            fragment.binding.bottomBar.setVisibility(View.GONE)
            fragment.binding.editToggle.setVisibility(View.VISIBLE)
        } else {
            fragment.binding.controlsLayout.setVisibility(View.VISIBLE)
            fragment.binding.backButton.setVisibility(View.VISIBLE)
            fragment.binding.bottomBar.setVisibility(View.VISIBLE)
            fragment.binding.applyButton.setVisibility(View.VISIBLE)
            fragment.binding.previewLabel.setVisibility(View.VISIBLE)
            fragment.binding.editToggle.setVisibility(View.GONE)
        }
    }
}
