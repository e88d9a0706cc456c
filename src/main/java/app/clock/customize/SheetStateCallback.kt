package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Both callbacks are empty, so attaching this reacts to no sheet events.
 */
class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun b(bottomSheet: View?) {
    }

    override fun c(newState: Int, bottomSheet: View?) {
    }
}
