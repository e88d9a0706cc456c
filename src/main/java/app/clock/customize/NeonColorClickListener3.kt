package app.clock.customize

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.dalletro.withTryCatch

/**
 * Click listener for two color swatches of the neon clock screen; any other
 * [action] runs a further step of the customization.
 */
class NeonColorClickListener3(
    val fragment: NeonClockCustomizationFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // v must be the swatch ImageFilterView itself. The cast throws for any other view
                // and for a null v.
                fragment.setFaceColor(v as ImageFilterView, "#FFC000")
            }

            1 -> {
                // Same rule as above: the clicked view must be an ImageFilterView.
                fragment.setFaceGrad2Color(v as ImageFilterView, "#FF7E35")
            }

            else -> {
                withTryCatch(block = NeonColorSelectAction(fragment))
            }
        }
    }
}
