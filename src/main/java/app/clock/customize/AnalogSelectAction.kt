/*
 * Toggles the resize tool on the analog customization screen, using the fragment's iconView as the
 * record of which tool is active. Selecting it again runs AnalogCustomizationLambda2 and clears
 * the record. Otherwise the resize icon and label turn green, the record is set, and the resize
 * sheet is set up.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSelectAction(
    private val fragment: AnalogCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        val host = fragment
        // A reference comparison: resize is already the active tool.
        if (host.iconView == host.binding.sizeIcon) {
            withTryCatch(block = AnalogCustomizationLambda2(host))
            host.iconView = null
            host.labelView = null
        } else {
            host.binding.resizeText.setTextColor(ContextCompat.getColor(host.requireContext(), R.color.mygreen))
            host.binding.sizeIcon.setImageResource(R.drawable.aspect_ratiogreen)
            // AnalogRefreshAction runs only when no tool or a different tool was active.
            if (host.iconView == null || host.iconView?.id != host.binding.sizeIcon.id) {
                withTryCatch(block = AnalogRefreshAction(host))
            }
            host.iconView = host.binding.sizeIcon
            host.labelView = host.binding.resizeText
            withTryCatch(block = AnalogResizeSheetSetup(host))
        }
    }
}
