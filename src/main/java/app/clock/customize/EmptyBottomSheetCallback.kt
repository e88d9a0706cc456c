package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Both overrides have empty bodies, so installing this reacts to nothing.
 */
class EmptyBottomSheetCallback  : BottomSheetBehavior.c_2() {
    override fun b(bottomSheet: View) {
    }

    override fun c(newState: Int, bottomSheet: View) {

    }

}
