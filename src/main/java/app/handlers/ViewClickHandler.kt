package app.handlers

import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

/**
 * Back button of the edge clock editor (kind 3): runs the screen's back handling, which closes an
 * open sheet or preview before leaving, and logs the tap.
 */
class ViewClickHandler(private val fragment: EdgeClockCustomizationFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (kind == 3 && fragment.isAdded) {
            fragment.backPressedCallback.handleOnBackPressed()
            fragment.logEvent("edge_clock_style_customize_back")
        }
    }
}
