/*
 * Two callbacks, one for each customization fragment, run after a wallpaper is applied and move to
 * applyWallpaperFragment with isShowNative set to true. Each does nothing unless the fragment has
 * an activity, is added and has a fragment manager. If the manager has already saved its state,
 * they only set shouldNavigate on the fragment and log, instead of navigating.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.os.Bundle
import android.util.Log
import com.talnoren.analogclock.digitalclock.R

class WallpaperAppliedAction(private val fragment: EmojiClockCustomizationFragment) : () -> Unit {
    override operator fun invoke() {
        if (fragment.activity != null && fragment.isAdded) {
            val manager = fragment.fragmentManager
            if (manager != null) {
                // A fragment transaction is not allowed after state is saved, so the navigation is
                // recorded in shouldNavigate instead.
                if (manager.isStateSaved) {
                    fragment.shouldNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                } else {
                    val bundle = Bundle()
                    // isShowNative is the only argument sent to the target screen.
                    bundle.putBoolean("isShowNative", true)
                    fragment.navigateToFragment(null, R.id.applyWallpaperFragment, bundle)
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}

/**
 * Same checks and navigation as WallpaperAppliedAction, for the text clock customization fragment.
 */
class TextWallpaperAppliedAction(private val fragment: TextClockCustomizationFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity != null && fragment.isAdded) {
            val fragmentManager = fragment.fragmentManager
            if (fragmentManager != null) {
                // When state is already saved, only shouldNavigate is set and navigation is
                // skipped.
                if (fragmentManager.isStateSaved) {
                    fragment.shouldNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                } else {
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(
                        null,
                        R.id.applyWallpaperFragment,
                        bundle
                    )
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}
