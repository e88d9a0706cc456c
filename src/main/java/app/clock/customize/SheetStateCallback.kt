/*
 * Bottom sheet callback whose slide and state-change handlers are both empty, so registering it
 * has no effect.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}
