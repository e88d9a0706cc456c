/*
 * Applies the shared selected background through the fragment's downloadImageAndApply;
 * AppState.selectedBackground must be set first, since !! throws on null.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBackgroundApplyAction(
    private val fragment: NeonClockCustomizationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.downloadImageAndApply(AppState.selectedBackground!!)

    }
}
