package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda

/**
 * Toggles between two panel layouts. extraPanel and sidePanel are made visible only when
 * showAnalogControls is false and are never hidden here.
 */
class NeonVisibilityAction(
    val showAnalogControls: Boolean,
    val fragment: NeonClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val fragment: NeonClockCustomizationFragment
        // Visibility is 8 (GONE) when showAnalogControls is true and 0 (VISIBLE) otherwise.
        val visibility: Int = if (showAnalogControls) {
            fragment = this.fragment
            8
        } else {
            fragment = this.fragment
            0
        }
        fragment.binding.optionsPanel.setVisibility(visibility)
        this.fragment.binding.backButton.setVisibility(visibility)
        this.fragment.binding.applyButton.setVisibility(visibility)
        // alternatePanel always takes the opposite visibility of the three panels above.
        if (showAnalogControls) {
            this.fragment.binding.previewToggle.setVisibility(0)
        } else {
            this.fragment.binding.previewButton.setVisibility(0)
            this.fragment.binding.backgroundRecycler.setVisibility(0)
            this.fragment.binding.previewToggle.setVisibility(8)
        }
        // Returns Unit so the value fits the () -> Any signature.
        return Unit
    }
}
