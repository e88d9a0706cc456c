package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class PictureApplyAction(
    val fragment: PictureClockSingleCustomizationFragment
) : () -> Unit {

    /**
     * The sheet is hidden and the settings are applied before the delayed step is scheduled.
     */
    override fun invoke() {

        fragment.logEvent("picture_clock_style_apply")

        val behavior = BottomSheetBehavior.from(fragment.binding.frame)

        behavior.D(BottomSheetBehavior.STATE_HIDDEN)

        fragment.applySettings()

        // The delayed step gets the same behavior the hidden state was just requested on.
        ad.a_2.f(
            androidx.activity.r_2.q(fragment),
            ng.l0_2.b,
            PictureClockApplyDelay(
                behavior,
                fragment,
                null
            ),
            2
        )
    }
}
