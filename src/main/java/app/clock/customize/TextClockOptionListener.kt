/*
 * Routes a click by mode. Mode 0 opens the text color sheet with argument 3. Mode 1 applies the
 * verticaleft alignment to the clicked image and logs the screen size. Any other mode applies a
 * fixed quote color.
 */
package app.clock.customize

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

// Handles alignment, color, and option clicks.
internal class TextClockOptionListener(
    private val mode: Int,
    private val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.showTextColorSheet(3)
            }

            1 -> {
                // v must be an ImageView, or the cast throws before the alignment is applied.
                fragment.setAlignment("verticaleft", v as ImageView)
                Log.i(
                    "align",
                    "scenwidth= " + fragment.screenWidth + "scenheigh= " + fragment.screenHeight
                )
            }

            else -> {
                fragment.setQuoteColor(Color.parseColor("#DE3730"), v as ImageFilterView)
            }
        }
    }
}
