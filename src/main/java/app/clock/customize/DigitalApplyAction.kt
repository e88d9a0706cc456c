package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment

class DigitalApplyAction(
    val fragment: DigitalClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        val behavior = com.mbridge.msdk.video.bt.a.d_2.c(
            fragment.binding.frame,
            "from(binding.frame)",
            5
        )

        withTryCatch(
            null,
            logEventRetryLambda(fragment)
        )

        // Unlike the picture action, the sheet is not hidden here. The behavior is passed on as
        // is.
        ad.a_2.f(
            androidx.activity.r_2.q(fragment),
            ng.l0_2.b,
            DigitalClockApplyDelay(
                behavior,
                fragment,
                null
            ),
            2
        )

        // Logged after the delayed step is scheduled, whereas the picture action logs first.
        fragment.logEvent("digital_clock_style_apply")

    }
}
