/*
 * Click listener whose fixed option picks the action. Option 0 sets the face color and option 1
 * the pivot color, each to a fixed hex value on the clicked view, which must be an
 * ImageFilterView. Any other option runs the aspect-ratio lambda inside withTryCatch.
 */
package app.clock.customize

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.dalletro.withTryCatch
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonColorClickListener7(private val fragment: NeonClockCustomizationFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            option == 0 -> fragment.setFaceColor(`view` as ImageFilterView, "#FF7E35")
            option == 1 -> fragment.setPivotColor(`view` as ImageFilterView, "#FFFFFF")
            else -> withTryCatch(block = NeonAspectRatioLambda(fragment))
        }
    }
}
