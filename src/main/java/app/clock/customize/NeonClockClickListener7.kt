/*
 * Click listener whose fixed actionType picks the action: 0 sets the face colour to white, 1 sets
 * the pivot colour, and any other value runs NeonBackgroundReset inside withTryCatch.
 */
package app.clock.customize

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClockClickListener7(
    private val fragment: NeonClockCustomizationFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            // For actions 0 and 1 the clicked view must be an ImageFilterView, or the cast throws.
            0 -> fragment.setFaceColor(view as ImageFilterView, "#FFFFFF")
            1 -> fragment.setPivotColor(view as ImageFilterView, "#DE3730")
            else -> withTryCatch {
                NeonBackgroundReset(fragment).invoke()
            }
        }
    }
}
