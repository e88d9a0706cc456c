/*
 * Switches the digital clock customization screen into a preview state when invoked: it hides the
 * content, background, title, toolbar and list, hides the bottom sheet on overlayFrame, shows the
 * selected clock and logs a preview event.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class DigitalClockPreviewLambda(
    private val fragment: DigitalClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = with(fragment) {
        binding.contentLayout.visibility = View.GONE
        binding.backgroundImage.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.toolbarLayout.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.enableCheckBox.visibility = View.VISIBLE
        // The checkbox is set to checked each time the preview opens, whatever its earlier state.
        binding.enableCheckBox.isChecked = true
        BottomSheetBehavior.from(binding.overlayFrame).state = BottomSheetBehavior.STATE_HIDDEN
        selectedDigitalClock.visibility = View.VISIBLE
        logEvent("digital_clock_style_customize_preview")
        Unit
    }
}
