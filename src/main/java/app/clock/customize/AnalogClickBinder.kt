package app.clock.customize

import app.actions.ActionClickListener
import app.dalletro.setThrottledClickListener
import app.options.ClickHandler
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogClickBinder(
    val fragment: AnalogCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        // The back button uses app.actions.ActionClickListener. The dial button uses
        // app.speech.ActionClickListener, a different class with the same name.
        fragment.binding.backButton.setOnClickListener(
            ActionClickListener(fragment, 5)
        )
        fragment.binding.previewButton.setOnClickListener(
            ClickHandler(fragment, 1)
        )
        fragment.binding.colorButton.setOnClickListener(
            AnalogClickListener(fragment, 2)
        )
        fragment.binding.dialButton.setOnClickListener(
            app.speech.ActionClickListener(fragment, 2)
        )
        fragment.binding.handsButton.setOnClickListener(
            AnalogCustomizationClickListener(fragment, 1)
        )
        // Only the apply button goes through setThrottledClickListener. Every other control uses a
        // plain listener.
        fragment.binding.applyanaliog.setThrottledClickListener(
            AnalogCustomizationLaunchLambda(fragment)
        )
        // Checked-change listeners also fire when isChecked is set from code, not only on taps.
        fragment.binding.secondsSwitch.setOnCheckedChangeListener(
            CheckedChangeListener(fragment, 0)
        )
        fragment.binding.backgroundButton.setOnClickListener(
            AnalogCustomizeClickListener(fragment, 1)
        )
        fragment.binding.sizeButton.setOnClickListener(
            AnalogOptionsClickListener(fragment, 1)
        )
        fragment.binding.resetButton.setOnClickListener(
            app.ui.clicks.ClickDispatcher(fragment, 2)
        )
    }
}
