/*
 * Click listener for the text clock customization screen that picks its action by position.
 * Position 0 applies the fixed date color, position 1 sets the "verticalright" alignment, and
 * every other position applies the fixed quote color. Each action passes the clicked view to the
 * fragment.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockColorClickListener(private val position: Int, val fragment: TextClockCustomizationFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {

            0 -> {
                // The cast throws if v is null or is not an ImageFilterView.
                val selectedColorView = v as ImageFilterView
                fragment.setDateColor(Color.parseColor("#2EA464"), selectedColorView)
            }

            1 -> {
                val selectedColorView = v as ImageView
                fragment.setAlignment("verticalright", selectedColorView) // Set the alignment
            }

            else -> {
                val selectedColorView = v as ImageFilterView
                fragment.setQuoteColor(Color.parseColor("#FF7E35"), selectedColorView)
            }
        }
    }
}
