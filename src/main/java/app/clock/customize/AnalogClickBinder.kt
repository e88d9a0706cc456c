/*
 * Attaches a listener to each tappable control of the analog customization screen, plus a
 * checked-change listener on the edit toggle. Nine of the ten handlers take the fragment and an
 * integer argument. The apply handler takes only the fragment. Each setOnClickListener call
 * replaces the listener that view had before.
 */
package app.clock.customize

import actions.ActionClickListener
import app.dalletro.setThrottledClickListener
import app.ui.listeners.ClickHandler
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogClickBinder(
    val fragment: AnalogCustomizationFragment
) : () -> Unit {

    /**
     * Every line reads fragment.binding, so this can only run once the fragment's view binding
     * exists.
     */
    override fun invoke() {

        fragment.binding.backButton.setOnClickListener(
            ActionClickListener(fragment, 5)
        )
        fragment.binding.resizeLayout.setOnClickListener(
            ClickHandler(fragment, 1)
        )
        fragment.binding.backgroundLayout.setOnClickListener(
            AnalogClickListener(fragment, 2)
        )
        // This ActionClickListener is a different class from the one on the back button, which is
        // why it is referenced by its full package.
        fragment.binding.moreLayout.setOnClickListener(
            app.speech.ActionClickListener(fragment, 2)
        )
        fragment.binding.dateLayout.setOnClickListener(
            AnalogCustomizationClickListener(fragment, 1)
        )
        // The apply button is the only control wired through setThrottledClickListener.
        fragment.binding.applyButton.setThrottledClickListener(
            AnalogCustomizationLaunchLambda(fragment)
        )
        fragment.binding.editToggle.setOnCheckedChangeListener(
            CheckedChangeListener(fragment, 0)
        )
        fragment.binding.previewLabel.setOnClickListener(
            AnalogCustomizeClickListener(fragment, 1)
        )
        fragment.binding.tickIcon.setOnClickListener(
            AnalogOptionsClickListener(fragment, 1)
        )
        fragment.binding.transparentColor.setOnClickListener(
            app.ui.clicks.ClickDispatcher(fragment, 2)
        )
    }
}
