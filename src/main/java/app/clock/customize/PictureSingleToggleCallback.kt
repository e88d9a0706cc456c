/*
 * Boolean callback that asks the picture clock fragment for its overlay permission flow only when
 * passed true; false does nothing.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class PictureSingleToggleCallback(private val fragment: PictureClockSingleCustomizationFragment) :
    (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        if (isEnabled)
            fragment.getOverlayPermissionBaseFrag()
    }
}
