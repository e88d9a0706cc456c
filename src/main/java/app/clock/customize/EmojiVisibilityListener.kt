/*
 * Callback for a visibility flag: true calls the fragment's getOverlayPermissionBaseFrag, and
 * false does nothing.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiVisibilityListener(
    private val fragment: EmojiClockCustomizationFragment,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.getOverlayPermissionBaseFrag()
        }
    }
}
