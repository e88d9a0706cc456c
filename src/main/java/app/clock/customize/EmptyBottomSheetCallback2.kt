/*
 * Bottom sheet callback that ignores both state changes and slide events, for sheets that need no
 * reaction.
 */
package app.clock.customize

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EmptyBottomSheetCallback2 : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
