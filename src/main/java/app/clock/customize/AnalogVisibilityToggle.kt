package app.clock.customize

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

/**
 * The preview layout is always the opposite of the options layout. Hiding leaves the apply button
 * and tabs untouched, while showing makes both visible.
 */
class AnalogVisibilityToggle(private val fragment: AnalogCustomizationFragment, private val hideOptions: Boolean) :
    () -> Unit {
    override fun invoke() {
        if (hideOptions) {
            fragment.binding.optionsLayout.setVisibility(View.GONE)
            fragment.binding.toolbar.setVisibility(View.GONE)
            fragment.binding.bottomBar.setVisibility(View.GONE)
            fragment.binding.previewLayout.setVisibility(View.VISIBLE)
        } else {
            fragment.binding.optionsLayout.setVisibility(View.VISIBLE)
            fragment.binding.toolbar.setVisibility(View.VISIBLE)
            fragment.binding.bottomBar.setVisibility(View.VISIBLE)
            fragment.binding.applyButton.setVisibility(View.VISIBLE)
            fragment.binding.tabsLayout.setVisibility(View.VISIBLE)
            fragment.binding.previewLayout.setVisibility(View.GONE)
        }
    }
}
