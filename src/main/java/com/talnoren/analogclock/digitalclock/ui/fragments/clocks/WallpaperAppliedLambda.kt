/*
 * Runs once a wallpaper has been applied and moves to applyWallpaperFragment with isShowNative set
 * to true. If the fragment manager has already saved its state, it sets shouldNavigate instead of
 * navigating. It does nothing when the fragment has no activity, is not added, or has no fragment
 * manager.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.os.Bundle
import android.util.Log
import com.talnoren.analogclock.digitalclock.R

class WallpaperAppliedLambda(private val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null && fragment.isAdded) {
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {

                // When state is saved, only the flag is recorded and no navigation call is made.
                if (fragmentManager.isStateSaved) {
                    fragment.shouldNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                } else {
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(null, R.id.applyWallpaperFragment, bundle)
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }

            }
        }
    }
}
