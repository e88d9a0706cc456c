/*
 * Shows a toast with the image_not_save string on the analog customization fragment when an image
 * save fails, ignoring the exception's details.
 */
package app.clock.customize

import app.dalletro.showToast
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSaveErrorHandler(private val fragment: AnalogCustomizationFragment) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        fragment.showToast(fragment.getString(R.string.image_not_save))
    }
}
