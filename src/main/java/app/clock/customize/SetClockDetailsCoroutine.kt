/*
 * Fills the analog customization preview for the fragment's current model. It configures the clock
 * view, looks up the preview item, and shows that item's background, either from a stored path
 * through Glide or from the fragment's offline drawable. The outer class only launches the work in
 * the fragment's lifecycleScope, the middle class launches a child coroutine, and the innermost
 * class does the loading. With no custom background, the offline drawable is turned into a bitmap
 * and saved to a file, and the file's path is written to AppState and to either WallpaperConfig or
 * ClockSettings. Failures are logged, not rethrown.
 */
package app.clock.customize

import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.dalletro.ClockCatalog
import app.dalletro.ClockSettings
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import state.AppState
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetClockDetailsCoroutine(private val fragment: AnalogCustomizationFragment) {

    suspend fun run() {
        // Returns as soon as the coroutine is launched, not when loading finishes, and the work is
        // cancelled when the fragment's lifecycle is destroyed.
        fragment.lifecycleScope.launch { ClockDetailsLaunchCoroutine(fragment).launchLoad(this) }
    }

    class ClockDetailsLaunchCoroutine(private val fragment: AnalogCustomizationFragment) {

        fun launchLoad(scope: CoroutineScope) {
            // Launched as a child of the given scope, so it shares that scope's dispatcher and
            // cancellation.
            scope.launch { ClockDetailsLoadCoroutine(fragment).run() }
        }

        class ClockDetailsLoadCoroutine(private val fragment: AnalogCustomizationFragment) {

            suspend fun run() {
                try {

                    // Without a model name there is nothing to look up, and without a view the
                    // binding below cannot be used, so both cases return with nothing changed.
                    if (fragment.modelName.isEmpty()) {
                        return
                    } else if (fragment.view == null) {
                        return
                    }

                    fragment.binding.myclockView.initAnalogClock(
                        fragment.requireContext(),
                        fragment.clock.clockFace,
                        fragment.clock.hourHand,
                        fragment.clock.minHand,
                        fragment.clock.secHand,
                        0,
                        false,
                        fragment.clock.hourOnTop,
                        fragment.clock.showSec,
                        fragment.clock.showDate,
                        fragment.clock.smoothSeconds,
                    )
                    fragment.binding.myclockView.setAutoUpdate(true)
                    // Only "STATIC" uses the emoji lookup; "ANALOG" and every other type both go
                    // to findNewYearItem.
                    fragment.clockPreview = if (fragment.clockType == "STATIC") {
                        ClockCatalog.findClockEmojiItem(fragment.modelName)
                    } else if (fragment.clockType == "ANALOG") {
                        ClockCatalog.findNewYearItem(fragment.modelName)
                    } else {
                        ClockCatalog.findNewYearItem(fragment.modelName)
                    }

                    val backgroundImageData: BackgroundImageData? = fragment.clockPreview.background
                    // Example: a background with wallpaper_drawable 0 is loaded from its
                    // wallpaper_path, while a null background or a nonzero drawable id falls
                    // through to the next branch.
                    val loadFromPath = backgroundImageData != null && backgroundImageData.wallpaper_drawable == 0

                    if (loadFromPath) {
                        try {
                            Glide.with(fragment.binding.backgroundImage)
                                .load(fragment.clockPreview.background!!.wallpaper_path.toUri())
                                .apply(ClockCatalog.glideOptions())
                                .into(fragment.binding.backgroundImage)
                        } catch (e2: Exception) {
                            Log.e("__dd", "setClockDetails: ", e2)
                        }
                    } else if (!AppState.hasCustomBackground) {
                        // Reached only when the path branch is not taken and no custom background
                        // is flagged; offlineBackground must be non-null here, or the catch below
                        // logs the failure.
                        try {

                            fragment.binding.backgroundImage.setImageResource(fragment.offlineBackground!!)
                            val drawable = ContextCompat.getDrawable(
                                fragment.requireContext(),
                                fragment.offlineBackground!!
                            )
                            if (drawable != null) {
                                fragment.wallpaperBitmap = fragment.drawableToBitmap(drawable)
                                Log.d(
                                    "DrawableToBitMap",
                                    "setClockDetails: ${fragment.wallpaperBitmap}"
                                )
                            }
                        } catch (e2: Exception) {
                            Log.e("__dd", "setClockDetails: ", e2)
                        }

                        try {

                            // Saves whatever wallpaperBitmap holds, and the block above updates it
                            // only when the drawable resolved.
                            val path =
                                fragment.saveBitmapToFile(fragment.wallpaperBitmap)

                            // Marks the saved file as the active custom wallpaper and clears both
                            // pending flags before choosing where to record the path.
                            AppState.isDefaultWallpaper = false
                            AppState.isCustomWallpaper = true
                            AppState.wallpaperPath = path
                            AppState.isWallpaperPending = false
                            AppState.isBackgroundPending = false
                            // Without a live wallpaper, the path goes to WallpaperConfig and is
                            // decoded at once; with one, it is only stored as
                            // ClockSettings.customText.
                            if (!WallpaperUtils.liveWallpaperSet) {
                                WallpaperConfig.backgroundColorChanged = false
                                WallpaperConfig.backgroundPicChanged = true
                                WallpaperConfig.clockLabel = path
                                // A new standalone scope, so this decode is not cancelled along
                                // with the fragment's lifecycleScope.
                                CoroutineScope(Dispatchers.Main).launch {
                                    ClockTextLoadCoroutine(fragment, path).run()
                                }
                                AppState.isWallpaperPending = false
                            } else {
                                ClockSettings.backgroundColorChanged = false
                                ClockSettings.backgroundPicChanged = true
                                ClockSettings.customText = path
                                AppState.isWallpaperPending = false
                            }
                        } catch (e2: Exception) {
                            Log.e("__dd", "setClockDetails: ", e2)
                        }
                    }

                    // Runs after every branch; a null background throws here, is caught below, and
                    // leaves isBackgroundPending unchanged.
                    fragment.selectedBackground = fragment.clockPreview.background!!
                    AppState.isBackgroundPending = false

                } catch (e: NullPointerException) {
                    Log.e("__dd", "settingBackgroundAdapters: ", e)
                } catch (e: Exception) {
                    Log.e("__dd", "settingBackgroundAdapters: ", e)
                }
            }

            class ClockTextLoadCoroutine(val fragment: AnalogCustomizationFragment, val text: String) {

                suspend fun run() {
                    fragment.decodeBitmap(text)
                }
            }
        }
    }
}
