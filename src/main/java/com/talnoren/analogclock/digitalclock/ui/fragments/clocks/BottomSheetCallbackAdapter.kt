package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCallbackAdapter : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Both overrides are empty, so every sheet callback is ignored.
     */
    override fun b(view: View) {}
    override fun c(newState: Int, view: View) {}
}
