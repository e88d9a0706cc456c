package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlin.jvm.internal.Lambda

/**
 * Enters preview mode: every control panel and the bottom sheet are hidden, leaving only the
 * selected clock and the preview toggle, which is shown already checked.
 */
internal class DigitalClockPreviewLambda(
    private val fragment: DigitalClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = with(fragment) {
        binding.controlsBar.visibility = View.GONE
        binding.optionsPanel.visibility = View.GONE
        binding.settingsPanel.visibility = View.GONE
        binding.stylesPanel.visibility = View.GONE
        binding.actionsBar.visibility = View.GONE
        binding.previewToggle.visibility = View.VISIBLE
        binding.previewToggle.isChecked = true
        BottomSheetBehavior.from(binding.frame).state = BottomSheetBehavior.STATE_HIDDEN
        selectedDigitalClock.visibility = View.VISIBLE
        logEvent("digital_clock_style_customize_preview")
        Unit
    }
}
