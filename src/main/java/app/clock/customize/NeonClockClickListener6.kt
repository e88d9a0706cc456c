/*
 * Handles neon clock clicks by action code. Action 0 sets the face color and action 1 the pivot
 * color on the clicked view, which must be an ImageFilterView. Any other code pops the back stack
 * inside withTryCatch.
 */
package app.clock.customize

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.navigation.fragment.findNavController
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockClickListener6(
    val fragment: NeonClockCustomizationFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.setFaceColor(view as ImageFilterView, "#DE3730")
            1 -> fragment.setPivotColor(view as ImageFilterView, "#0085FF")
            else -> { withTryCatch { fragment.findNavController().popBackStack() } }

        }

    }
}
