/*
 * Toggles the size tab of the neon clock customization screen. When sizeIcon is already selected
 * it runs the refresh action and clears the selection; otherwise it colours the size label and
 * icon green, runs the reset action if no tab or another tab was selected, records sizeIcon as
 * selected and runs the setup action, each action wrapped in withTryCatch.
 */
package app.clock.customize

import androidx.core.content.ContextCompat
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class NeonAspectRatioLambda(
    private val fragment: NeonClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = with(fragment) {
        if (selectedIcon == binding.sizeIcon) {
            withTryCatch(block = NeonRefreshAction(this))
            selectedIcon = null
            selectedTabLabel = null
            Unit
        } else {
            binding.sizeLabel.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.mygreen)
            )
            binding.sizeIcon.setImageResource(R.drawable.aspect_ratiogreen)
            if (selectedIcon == null || selectedIcon!!.id != binding.sizeIcon.id) {
                withTryCatch(block = NeonClockResetAction(this))
            }
            selectedIcon = binding.sizeIcon
            selectedTabLabel = binding.sizeLabel
            // The lambda returns Unit once the setup action has run.
            withTryCatch(block = NeonClockSetupAction(this))
            Unit
        }
    }
}
