/*
 * Runs as a no-argument callback. It first checks that the fragment is attached. It then opens the
 * apply-wallpaper screen, or, if the fragment manager's state is already saved, sets the
 * fragment's isCapturing flag instead.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.os.Bundle
import android.util.Log
import com.talnoren.analogclock.digitalclock.R

class FragmentWallpaperAppliedAction(
    private val fragment: DigitalClockCustomizationFragment
) : (() -> Unit) {

    override fun invoke() {
        // Returns without acting when the fragment is not added or has no host activity.
        if (!fragment.isAdded || fragment.activity == null) return
        if (fragment.fragmentManager == null) return

        if (fragment.fragmentManager!!.isStateSaved) {
            // State is already saved, so only the flag is set instead of navigating
            fragment.isCapturing = true
            Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
        } else {
            fragment.navigateToFragment(
                null,
                R.id.applyWallpaperFragment,
                Bundle().apply {
                    putBoolean("isShowNative", true)
                }
            )
            Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
        }
    }
}
