package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.os.Bundle
import android.util.Log
import com.talnoren.analogclock.digitalclock.R
import kotlin.jvm.internal.Lambda

class WallpaperAppliedCallback(
    private val fragment: EdgeClockCustomizationFragment
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // This does nothing when the fragment is detached or fragmentManager is null.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.fragmentManager?.also {
                // Once state is saved, navigation is not attempted here. needsNavigate
                // records the request instead.
                if (it.isStateSaved()) {
                    fragment.needsNavigate = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                } else {
                    fragment.navigateToFragment(
                        null, R.id.applyWallpaperFragment, Bundle().apply { putBoolean("isShowNative", true) }
                    )
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
        return Unit
    }
}
