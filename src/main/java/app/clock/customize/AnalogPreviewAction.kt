package app.clock.customize

import android.view.View
import clock.ViewUtils
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogPreviewAction(val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        // Preview mode hides every editing control. Only the enable switch stays visible, and it
        // is forced on.
        fragment.logEvent(
            "emoji_static_clock_style_cutmize_preview",
            "analog_clock_style_customize_preview"
        )
        fragment.binding.sizeControls.setVisibility(View.GONE)
        fragment.binding.colorControls.setVisibility(View.GONE)
        fragment.binding.shapeControls.setVisibility(View.GONE)
        fragment.binding.backgroundControls.setVisibility(View.GONE)
        fragment.binding.previewToggle.setVisibility(View.GONE)
        fragment.binding.enableSwitch.setVisibility(View.VISIBLE)
        fragment.binding.enableSwitch.setChecked(true)
        // hide the bottom sheet that lives in the frame
        ViewUtils.setBottomSheetState(fragment.binding.frame, "from(binding.frame)", 5)
    }
}
