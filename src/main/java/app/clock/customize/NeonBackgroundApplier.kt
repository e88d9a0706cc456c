/*
 * Applies the neon fragment's chosen background by downloading it; neonBackground must be non-null
 * when invoked, or this throws.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBackgroundApplier(
    private val fragment: NeonClockCustomizationFragment
) : () -> Unit {
    override fun invoke() {
        val data = fragment.neonBackground!!
        fragment.downloadImageAndApply(data)
    }
}
