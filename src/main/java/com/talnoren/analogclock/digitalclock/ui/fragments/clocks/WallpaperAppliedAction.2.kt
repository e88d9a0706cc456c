package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.os.Bundle
import android.util.Log
import com.talnoren.analogclock.digitalclock.R

/**
 * Opens the apply screen after a wallpaper is applied. Does nothing if the fragment is detached or
 * has no host manager.
 */
class WallpaperAppliedAction(private val fragment: TextClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null && fragment.isAdded) {
            val fragmentManager = fragment.hostFragmentManager
            if (fragmentManager != null) {
                // Navigating after the state is saved would throw, so shouldNavigate records the
                // pending navigation instead.
                if (fragmentManager.isStateSaved) {
                    fragment.shouldNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                } else {
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(
                        toFragment = null,
                        idToNavigate = R.id.applyWallpaperFragment,
                        args = bundle
                    )
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}
