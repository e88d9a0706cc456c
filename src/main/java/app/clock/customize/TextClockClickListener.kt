/*
 * Handles text clock clicks, and kind chooses the action. Kind 0 sets the date color and marks the
 * clicked swatch. Kind 1 calls setBoldNumber with 1. Any other kind opens the text color sheet.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockClickListener(
    val kind: Int,
    val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The clicked view must be an ImageFilterView, because it is passed on as the
                // swatch to mark.
                fragment.setDateColor(Color.parseColor("#0085FF"), view as ImageFilterView)
            }
            1 -> {
                fragment.setBoldNumber(1, view as ImageFilterView)
            }
            else -> {
                fragment.showTextColorSheet(1)
            }
        }
    }
}
