package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A sheet callback whose two overrides are empty, so every event is ignored.
 */
class EmptyBottomSheetCallback4 :
    BottomSheetBehavior.c_2() {
    override fun b(view: View) {}
    override fun c(i: Int, view: View) {}
}
