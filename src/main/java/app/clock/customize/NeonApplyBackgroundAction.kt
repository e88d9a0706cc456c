/*
 * Downloads and applies the neon fragment's currentBackground, which must be non-null when
 * invoked, since !! throws otherwise.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonApplyBackgroundAction(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.downloadImageAndApply(fragment.currentBackground!!)
    }
}
