/*
 * Function object that asks the analog customization fragment to download its selected background;
 * it throws NullPointerException if no background is selected.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogBackgroundLoader(val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke()
    {
    fragment.downloadImage(fragment.selectedBackground!!)
    }
}
