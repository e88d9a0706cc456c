/*
 * Runs the apply step of the analog clock customization screen half a second after it is started,
 * then on the main thread checks three things before acting: the bottom sheet has settled, the
 * fragment is still attached, and navigation still shows this screen. Flags in AppState choose
 * which background is stored. The background goes into WallpaperConfig when no live wallpaper is
 * set and into ClockSettings when one is. Each branch then hands off to action objects built on
 * the fragment. Outside AOD mode it also calls setLiveWallpaper with the activity and turns
 * failures into toasts.
 */
package app.clock.customize

import android.content.ActivityNotFoundException
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import app.dalletro.WallpaperConfig
import app.dalletro.WallpaperUtils
import app.dalletro.ClockSettings
import app.dalletro.showToast
import app.dalletro.setLiveWallpaper
import androidx.navigation.fragment.findNavController
import app.dalletro.withTryCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.AppState

/**
 * Implements the suspend (CoroutineScope) -> Unit function type so an instance can be passed where
 * such a coroutine block is expected; the scope argument is not used.
 */
class AnalogClockApplyDelay(private val behavior: BottomSheetBehavior<FrameLayout>, private val fragment: AnalogCustomizationFragment,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking and is cancellable, so cancelling the caller during the
        // wait skips everything below; the rest runs on Dispatchers.Main because the sheet,
        // fragment, navigation and toasts are UI objects.
        kotlinx.coroutines.delay(500); kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            // A local class built and used once below; it takes both values through its
            // constructor.
            class AnalogClockAdGate(
                private val behavior: BottomSheetBehavior<FrameLayout>,
                private val fragment: AnalogCustomizationFragment
            ) {
                fun execute() {
                    withTryCatch {
                        val state = behavior.state
                        // 5, 4 and 6 are BottomSheetBehavior's hidden, collapsed and half-expanded
                        // states; expanded, dragging or settling skips the whole apply.
                        val allowed = state == 5 || state == 4 || state == 6
                        if (allowed) {
                            Log.d("akteag", "clickListeners: ddada")
                            // Half a second has passed, so the fragment may have been detached or
                            // lost its view; findNavController and getString need it attached.
                            if (fragment.isAdded && fragment.view != null) {
                                val n = fragment.findNavController().currentDestination
                                // A null destination or any other screen means the user has moved
                                // on, so nothing is applied.
                                if (n != null && n.id == R.id.analogCustomizationFragment) {
                                    // The flags are tested in this order and only the first true
                                    // one acts: listed server image, color, listed app image, image from
                                    // the app images screen, then the plain apply.
                                    if (AppState.pathBackgroundSelected) {
                                        withTryCatch(block = AnalogBackgroundLoader(fragment))
                                    } else if (AppState.isColorWallpaper) {
                                        // The same three values are written to one of two stores,
                                        // chosen by whether a live wallpaper is already set.
                                        if (!WallpaperUtils.liveWallpaperSet) {
                                            // The color flag is set and the picture flag cleared
                                            // together, so only the color is marked as changed.
                                            WallpaperConfig.backgroundColorChanged = true
                                            WallpaperConfig.backgroundColorHex = AppState.wallpaperColor
                                            WallpaperConfig.backgroundPicChanged = false

                                        }else {
                                            ClockSettings.backgroundColorChanged = true
                                            ClockSettings.SettingsAccessor.setBackgroundColorHex(AppState.wallpaperColor)
                                            ClockSettings.backgroundPicChanged = false
                                        }
                                        // Runs before the wallpaper step in both the AOD and the
                                        // non-AOD path.
                                        withTryCatch(block = AnalogResetAction(fragment))
                                        if (!fragment.isForAod) {
                                            // ActivityNotFoundException is caught first because it
                                            // is itself an Exception; placed after, the generic
                                            // handler would take it.
                                            try {
                                                withTryCatch(block = AnalogUpdateAction(fragment))
                                                fragment.activity?.let { it2 ->
                                                    it2.applicationContext.setLiveWallpaper(it2)
                                                }
                                            } catch (e: android.content.ActivityNotFoundException) {
                                                fragment.showToast(fragment.getString(R.string.sorry_your_device_is_not_supported))
                                            } catch (e: Exception) {
                                                fragment.showToast(fragment.getString(R.string.sorry_some_error_occurred))
                                            }
                                        } else {
                                            withTryCatch(block = AnalogCustomizationResetAction(fragment))
                                        }
                                    } else if (AppState.drawableBackgroundSelected) {
                                        if (!WallpaperUtils.liveWallpaperSet) {
                                            // The reverse of the color branch: picture flag set,
                                            // color flag cleared, and the saved path stored with
                                            // the app-bitmap flag off.
                                            WallpaperConfig.backgroundColorChanged = false;WallpaperConfig.backgroundPicChanged = true
                                            WallpaperConfig.clockLabel = AppState.savedBackgroundPath
                                            WallpaperConfig.backgroundPicAppBitmap = false;
                                        }
                                        else{
                                            ClockSettings.backgroundColorChanged = false;ClockSettings.backgroundPicChanged = true
                                            ClockSettings.SettingsAccessor.setCustomText(AppState.savedBackgroundPath)
                                            ClockSettings.backgroundPicAppBitmap = false;
                                        }

                                        // The tick player is stopped in this branch only, before
                                        // the refresh and wallpaper steps.
                                        fragment.tickPlayer.stop()
                                        withTryCatch(block = AnalogCustomizationRefreshLambda(fragment))
                                        if (!fragment.isForAod) {
                                            try {
                                                withTryCatch(block = AnalogResetCallback(fragment))
                                                fragment.activity?.let { it2 ->
                                                    it2.applicationContext.setLiveWallpaper(it2)
                                                }
                                            } catch (e: ActivityNotFoundException) {
                                                // Same two messages as the color branch, built with
                                                // Toast directly and shown for LENGTH_LONG.
                                                Toast.makeText(
                                                    fragment.requireContext(),
                                                    fragment.resources.getString(R.string.sorry_your_device_is_not_supported),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } catch (e: Exception) {
                                                Toast.makeText(
                                                    fragment.requireContext(),
                                                    fragment.resources.getString(R.string.sorry_some_error_occurred),
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }else{
                                            withTryCatch(block = AnalogCustomizationResetAction(fragment))
                                        }
                                    } else if (AppState.isAppImage) {
                                        // All work for this case, AOD or not, is left to
                                        // AnalogBackgroundAction.
                                        withTryCatch(block = AnalogBackgroundAction(fragment))
                                    } else if (!fragment.isForAod) {
                                        // No background change: the wallpaper path saves the clock
                                        // and opens the chooser, as the branches above do.
                                        withTryCatch(block = AnalogResetAction(fragment))
                                        // Only Exception is caught here, so an
                                        // ActivityNotFoundException shows the generic error rather
                                        // than the unsupported one.
                                        try {
                                            withTryCatch(block = AnalogUpdateAction(fragment))
                                            fragment.activity?.let { it2 -> it2.applicationContext.setLiveWallpaper(it2) }
                                        } catch (e: Exception) {
                                            fragment.showToast(fragment.getString(R.string.sorry_some_error_occurred))
                                        }
                                    } else {
                                        // AOD mode with no background flag set.
                                        withTryCatch(block = AnalogRefreshLambda2(fragment))
                                    }
                                }
                            }
                        }
                        // Logged each time the block gets this far, including when the sheet
                        // state, attachment or destination check skipped the apply.
                        fragment.logEvent("emoji_static_clock_style_apply", "analog_clock_style_apply")
                    }
                }
            }

            // Created and run once per invocation.
            AnalogClockAdGate(behavior, fragment).execute()
        }; return kotlin.Unit
    }
}
