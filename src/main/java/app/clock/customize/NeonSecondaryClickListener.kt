/*
 * Neon click listener: option 0 sets the pivot color of the clicked view, which must be an
 * ImageFilterView, to "#FFC000". Any other option runs NeonSelectionAction inside withTryCatch,
 * toggling the more tab.
 */
package app.clock.customize

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSecondaryClickListener(private val fragment: NeonClockCustomizationFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            option == 0 -> fragment.setPivotColor(`view` as ImageFilterView, "#FFC000")
            else -> withTryCatch(block = NeonSelectionAction(fragment))
        }
    }
}
