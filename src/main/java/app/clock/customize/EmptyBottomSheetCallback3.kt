/*
 * Bottom sheet callback that does nothing, for a sheet whose slide and state changes need no
 * reaction.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class EmptyBottomSheetCallback3 : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        return
    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        return
    }
}
