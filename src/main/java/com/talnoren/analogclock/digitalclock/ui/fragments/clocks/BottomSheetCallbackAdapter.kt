/*
 * Bottom sheet callback whose slide and state-change handlers do nothing, usable wherever a
 * BottomSheetCallback instance must be supplied.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCallbackAdapter : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {}
    override fun onStateChanged(view: View, newState: Int) {}
}
