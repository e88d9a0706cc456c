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
            fragment.getBinding().optionsLayout.setVisibility(View.GONE)
            fragment.getBinding().toolbar.setVisibility(View.GONE)
            fragment.getBinding().bottomBar.setVisibility(View.GONE)
            fragment.getBinding().previewLayout.setVisibility(View.VISIBLE)
        } else {
            fragment.getBinding().optionsLayout.setVisibility(View.VISIBLE)
            fragment.getBinding().toolbar.setVisibility(View.VISIBLE)
            fragment.getBinding().bottomBar.setVisibility(View.VISIBLE)
            fragment.getBinding().applyButton.setVisibility(View.VISIBLE)
            fragment.getBinding().tabsLayout.setVisibility(View.VISIBLE)
            fragment.getBinding().previewLayout.setVisibility(View.GONE)
        }
    }
}
