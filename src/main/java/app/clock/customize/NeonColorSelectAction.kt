package app.clock.customize

import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonColorSelectAction(
    val fragment: NeonClockCustomizationFragment
) : () -> Unit {

    override fun invoke() {

        // A second tap on the already selected color option runs refreshDialogLambda and clears
        // the selection.
        if (fragment.selectedIcon == fragment.binding.colorIcon) {

            withTryCatch(null, refreshDialogLambda(fragment))

            fragment.selectedIcon = null
            fragment.selectedLabel = null

        } else {

            fragment.binding.colorLabel.setTextColor(
                f0.a_2.d_2.a(
                    fragment.requireContext(),
                    R.color.mygreen
                )
            )

            fragment.binding.colorIcon.setImageResource(
                R.drawable.vectorgreen
            )

            // This also runs when nothing was selected, because a null selectedIcon never matches
            // colorIcon's id.
            if (!(fragment.selectedIcon?.id == fragment.binding.colorIcon.id)) {
                withTryCatch(null, cleanupColorPickerLambda(fragment))
            }

            // The selection is set before the picker is initialized.
            fragment.selectedIcon = fragment.binding.colorIcon
            fragment.selectedLabel = fragment.binding.colorLabel

            withTryCatch(null, initializeNeonColorPickerLambda(fragment))

        }
    }
}
