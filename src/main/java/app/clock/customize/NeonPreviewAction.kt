/*
 * Switches the neon clock screen to preview. It hides the options panel, back button, background
 * list, and apply and preview buttons. It shows the preview toggle already checked, hides the
 * frame's bottom sheet and logs a preview event.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonPreviewAction(
    val fragment: NeonClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        fragment.binding.optionsPanel.visibility = View.GONE
        fragment.binding.backButton.visibility = View.GONE
        fragment.binding.backgroundRecycler.visibility = View.GONE

        fragment.binding.previewToggle.visibility = View.VISIBLE
        fragment.binding.previewToggle.isChecked = true
        fragment.binding.applyButton.visibility = View.GONE
        fragment.binding.previewButton.visibility = View.GONE

        // Throws unless the frame's layout params carry a BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(fragment.binding.frame)

        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        fragment.logEvent("neon_clock_style_customize_preview")

    }
}
