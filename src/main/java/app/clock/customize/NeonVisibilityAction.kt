/*
 * A no-argument function that switches the neon fragment between two control layouts and returns
 * Unit. When showAnalogControls is true, the options panel, back button and apply button are
 * hidden and the preview toggle is shown. When false, those three, the preview button and the
 * background list are shown and the toggle is hidden.
 */
package app.clock.customize

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda

class NeonVisibilityAction(
    val showAnalogControls: Boolean,
    val fragment: NeonClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val fragment: NeonClockCustomizationFragment
        // Visibility is GONE when showAnalogControls is true and VISIBLE otherwise.
        val visibility: Int = if (showAnalogControls) {
            fragment = this.fragment
            View.GONE
        } else {
            fragment = this.fragment
            View.VISIBLE
        }
        // Both branches set fragment to this.fragment, so all calls act on the same fragment.
        fragment.binding.optionsPanel.setVisibility(visibility)
        this.fragment.binding.backButton.setVisibility(visibility)
        this.fragment.binding.applyButton.setVisibility(visibility)
        // The preview button and background list change only in the false case. When the flag is
        // true they keep whatever visibility they already had.
        if (showAnalogControls) {
            this.fragment.binding.previewToggle.setVisibility(View.VISIBLE)
        } else {
            this.fragment.binding.previewButton.setVisibility(View.VISIBLE)
            this.fragment.binding.backgroundRecycler.setVisibility(View.VISIBLE)
            this.fragment.binding.previewToggle.setVisibility(View.GONE)
        }
        return Unit
    }
}
