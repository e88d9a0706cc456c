/*
 * Switches the analog customization screen into preview mode. It logs the preview event, hides the
 * editing controls, labels and bottom bar, and shows the edit toggle already checked. The frame's
 * bottom sheet is then hidden.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogPreviewAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.logEvent(
            "emoji_static_clock_style_cutmize_preview",
            "analog_clock_style_customize_preview"
        )
        fragment.binding.controlsLayout.setVisibility(View.GONE)
        fragment.binding.applyButton.setVisibility(View.GONE)
        fragment.binding.backButton.setVisibility(View.GONE)
        fragment.binding.bottomBar.setVisibility(View.GONE)
        fragment.binding.previewLabel.setVisibility(View.GONE)
        // The toggle is set checked here, so any change listener it carries fires at this point.
        fragment.binding.editToggle.setVisibility(View.VISIBLE)
        fragment.binding.editToggle.setChecked(true)
        // hide the bottom sheet that lives in the frame
        BottomSheetBehavior.from(fragment.binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
    }
}
