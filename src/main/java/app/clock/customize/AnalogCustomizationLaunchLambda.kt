package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class AnalogCustomizationLaunchLambda(
    private val fragment: AnalogCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {

        // The apply action runs through withTryCatch, and this lambda returns Unit whatever that
        // call returns.
        withTryCatch(null, AnalogCustomizationApplyAction(fragment), 3)
        return Unit
    }
}
