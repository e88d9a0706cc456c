/*
 * Zero-argument callback whose only action is to hide the analog customization fragment's bottom
 * sheet.
 */
package app.clock.customize

import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class AnalogCustomizationLambda2(
    private val fragment: AnalogCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.hideBottomSheet()
    }
}
