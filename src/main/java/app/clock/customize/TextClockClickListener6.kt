/*
 * Maps a fixed index to one styling call on the text clock fragment, passing the clicked view
 * along.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockClickListener6(private val index: Int, private val fragment: TextClockCustomizationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // Index 0 sets the date color and 1 sets vertical-center alignment. Any other index
            // sets the quote color. The view must be an ImageFilterView, except for index 1, where
            // it must be an ImageView.
            when (index) {
                0 -> {
                    setDateColor(Color.parseColor("#FFC000"), view as ImageFilterView)
                }
                1 -> {
                    setAlignment("verticalcenter", view as ImageView)
                }
                else -> {
                    setQuoteColor(Color.parseColor("#FFFFFF"), view as ImageFilterView)
                }
            }
        }
    }
}
