/*
 * Runs the neon "more" options setup and prints the stack trace of any NoSuchMethodError that
 * escapes it. It then logs the style-customize-more event.
 */
package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonMoreStyleAction(private val fragment: NeonClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        try {
            withTryCatch(block = NeonMoreOptionsSetup(fragment))
        } catch (e: java.lang.NoSuchMethodError) {
            e.printStackTrace()
        }
        fragment.logEvent("neon_clock_style_customize_more")
    }
}
