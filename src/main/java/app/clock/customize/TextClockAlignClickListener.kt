/*
 * Direction 0 aligns the text clock to the right using the clicked ImageView. Any other value sets
 * the quote color from "#0085FF" on the clicked ImageFilterView.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockAlignClickListener (val direction: Int, val fragment: TextClockCustomizationFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(direction){
            // A clicked view of another type makes these casts throw ClassCastException; a null
            // view does the same.
            0 ->( fragment).setAlignment(
                "right",
                view as ImageView
            )
            else -> {
                fragment.setQuoteColor(
                Color.parseColor("#0085FF"), view as ImageFilterView)
            }
        }
    }
}
