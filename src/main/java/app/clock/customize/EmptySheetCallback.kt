/*
 * Supplies a BottomSheetCallback whose slide and state hooks do nothing, for places that need a
 * callback but no reaction.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class EmptySheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
}
