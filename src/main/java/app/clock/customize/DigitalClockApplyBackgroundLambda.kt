/*
 * Callback that passes AppState.appImage to the fragment's downloadImage; appImage must be set,
 * since the non-null assertion throws otherwise.
 */
package app.clock.customize

import state.AppState
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class DigitalClockApplyBackgroundLambda(
    private val fragment: DigitalClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val selected = AppState.appImage!!
        fragment.downloadImage(selected)
    }
}
