/*
 * Attaches the click and checked-change handlers of the neon clock customization screen in one
 * invocation. Each listener receives the fragment plus a mode number that picks its behavior.
 * Running this again replaces the earlier listeners, because the standard Android setters keep
 * only one listener per view.
 */
package app.clock.customize

import app.dalletro.setThrottledClickListener
import app.ui.clicks.CheckedChangeListener
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonBindClicksLambda(private val fragment: NeonClockCustomizationFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.binding.dateLayout.setOnClickListener(NeonClockClickListener5(fragment, 3))
        fragment.binding.clockView.setOnClickListener(AnalogSpeakClickListener(fragment, 0))
        fragment.binding.backgroundLayout.setOnClickListener(NeonColorClickListener3(fragment, 2))
        fragment.binding.previewButton.setOnClickListener(NeonClickListener2(fragment, 2))
        fragment.binding.moreLayout.setOnClickListener(NeonSecondaryClickListener(fragment, 1))
        // The apply button is the only one here that goes through setThrottledClickListener
        // instead of a plain click listener.
        fragment.binding.applyButton.setThrottledClickListener(NeonClockApplyLauncher(fragment))
        fragment.binding.previewToggle.setOnCheckedChangeListener(CheckedChangeListener(fragment, 1))
        fragment.binding.backButton.setOnClickListener(NeonClockClickListener6(fragment, 2))
        fragment.binding.blackBackgroundCard.setOnClickListener(NeonClockClickListener7(fragment, 2))
        fragment.binding.sizeLayout.setOnClickListener(NeonColorClickListener7(fragment, 2))
    }
}
