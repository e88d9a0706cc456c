package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import app.dalletro.ClockCatalog
import app.dialogs.BaseFragment
import state.AppState
import kotlin.jvm.internal.FunctionAdapter

class PictureClockSingleCustomizationFragment : BaseFragment() {

    class ActivityResultCoroutine(
        private val fragment: PictureClockSingleCustomizationFragment,
        private val result: String
    ) {
        suspend fun run() {
            fragment.applyPickedImage(result)
        }
    }

    class BooleanResultCallback(
        private val fragment: PictureClockSingleCustomizationFragment
    ) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The result must be a Boolean; null or any other type throws ClassCastException.
            // False only clears the ad-visible flag.
            if (result as Boolean) {
                fragment.refreshWallpaper()
            } else {
                AppState.isAdVisible = false
            }
        }
    }

    class DecodeBitmapCoroutine(
        private val fragment: PictureClockSingleCustomizationFragment,
        private val value: String
    ) {

        fun run(): Bitmap? {
            // A missing or undecodable file returns null and leaves AppState.decodedBitmap
            // unchanged.
            val bitmap = BitmapFactory.decodeFile(value)
            if (bitmap == null) return null

            val scaledBitmap = fragment.scaleBitmap(bitmap, 2000)
            AppState.decodedBitmap = ClockCatalog
                .scaleToScreen(scaledBitmap, fragment.requireContext())

            return AppState.decodedBitmap
        }
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    class ObserverWrapper(
        private val function: (Any?) -> Unit
    ) : Observer<Any?>, FunctionAdapter {
        override fun equals(other: Any?): Boolean {
            // Any observer that is also a FunctionAdapter is compared by its delegate, even if it
            // is not an ObserverWrapper.
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun getFunctionDelegate(): (Any?) -> Unit {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    class WallpaperAppliedAction(
        private val fragment: PictureClockSingleCustomizationFragment
    ) : () -> Unit {
        override fun invoke() {
            if (fragment.activity == null || !fragment.isAdded) return
            val manager = fragment.navFragmentManager ?: return

            when {
                // Fragment transactions after the state is saved throw IllegalStateException, so
                // navigation is only flagged here.
                manager.isStateSaved -> {
                    // Navigation is postponed until the saved state is left
                    fragment.pendingApplyNavigation = true
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: saved state")
                }

                else -> {
                    val bundle = Bundle().apply {
                        putBoolean("isShowNative", true)
                    }
                    fragment.navigateToFragment(null, com.talnoren.analogclock.digitalclock.R.id.applyWallpaperFragment, bundle)
                    Log.d("OnWallpaperChangedTAG", "onWallpaperApplied: not saved state")
                }
            }
        }
    }
}
