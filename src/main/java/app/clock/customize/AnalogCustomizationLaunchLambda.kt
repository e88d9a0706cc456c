package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class AnalogCustomizationLaunchLambda(
    private val fragment: AnalogCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {

        // The apply action runs through withTryCatch; its result is not used.
        withTryCatch(block = AnalogCustomizationApplyAction(fragment))
    }
}
