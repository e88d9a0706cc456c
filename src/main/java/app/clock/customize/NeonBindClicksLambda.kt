package app.clock.customize

import app.dalletro.setThrottledClickListener
import app.ui.clicks.CheckedChangeListener
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonBindClicksLambda(private val fragment: NeonClockCustomizationFragment) :
    () -> Unit {
    /**
     * The number passed with each listener picks which branch of that class runs. The same number
     * means different actions in different listener classes, so check the class before reusing
     * one.
     */
    override fun invoke() {
        fragment.binding.clockOptionButton.setOnClickListener(NeonClockClickListener5(fragment, 3))
        fragment.binding.speakButton.setOnClickListener(AnalogSpeakClickListener(fragment, 0))
        fragment.binding.colorButton.setOnClickListener(NeonColorClickListener3(fragment, 2))
        fragment.binding.optionButton.setOnClickListener(NeonClickListener2(fragment, 2))
        fragment.binding.secondaryButton.setOnClickListener(NeonSecondaryClickListener(fragment, 1))
        fragment.binding.applyanaliog.setThrottledClickListener(NeonClockApplyLauncher(fragment))
        fragment.binding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(fragment, 1))
        fragment.binding.clockSettingsButton.setOnClickListener(NeonClockClickListener6(fragment, 2))
        fragment.binding.clockStyleButton.setOnClickListener(NeonClockClickListener7(fragment, 2))
        fragment.binding.colorPickerButton.setOnClickListener(NeonColorClickListener7(fragment, 2))
    }
}
