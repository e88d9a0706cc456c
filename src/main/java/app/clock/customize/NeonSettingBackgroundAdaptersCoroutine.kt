/*
 * Builds the neon clock's horizontal background picker and reacts to picks from it. run opens a
 * coroutineScope and does not return until the setup coroutine launched into it has finished.
 * setup runs in that child on the dispatcher inherited from the caller, and because it touches
 * views, the caller must be in a context that may update them. Each click in the picker loads the
 * chosen image into the preview and rewrites the background flags and image path in AppState.
 */
package app.clock.customize

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BackgroundImageAdapter
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.util.FileUriHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AppState
import app.dalletro.ClockCatalog

// Background list setup run from NeonClockCustomizationFragment.settingBackgroundAdapters()
class NeonSettingBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
    suspend fun run() {
        coroutineScope {
            LaunchBackgroundAdaptersCoroutine(neonClockCustomizationFragment).launchSetup(this)
        }
    }

    class LaunchBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
        fun launchSetup(scope: CoroutineScope) {
            // launch is given no dispatcher, so the setup coroutine runs in the scope's context,
            // which comes from whoever calls run.
            scope.launch {
                SetupBackgroundAdaptersCoroutine(neonClockCustomizationFragment).setup()
            }
        }

        class SetupBackgroundAdaptersCoroutine(private val neonClockCustomizationFragment: NeonClockCustomizationFragment) {
            fun setup() {
                neonClockCustomizationFragment.run {
                    try {
                        // The layout manager and adapter are stored on the fragment and attached
                        // before items are set. A failure in setItemsAndSelect therefore still
                        // leaves both attached to the recycler.
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        backgroundAdapter = BackgroundImageAdapter(requireContext())
                        backgroundAdapter.listener = BackgroundItemClickListener(neonClockCustomizationFragment)
                        binding.backgroundRecycler.adapter = backgroundAdapter
                        binding.backgroundRecycler.layoutManager = layoutManager
                        // neonClock.background!! throws NullPointerException when no background is
                        // set. The first catch then logs it, and this call sets no items.
                        backgroundAdapter.setItemsAndSelect(backgroundImages, neonClock.background!!)
                    }
                    catch (e : NullPointerException){
                        Log.e("__dd","settingBackgroundAdapters: ",e)
                    }
                    catch (e : Exception){
                        Log.e("__dd","settingBackgroundAdapters: ",e)
                    }
                }
            }

            class BackgroundItemClickListener(val neonClockCustomizationFragment: NeonClockCustomizationFragment) :
                BackgroundImageAdapter.OnItemSelectedListener {
                /**
                 * position indexes backgroundImages directly and must be in range.
                 */
                override fun onItemClick(position: Int) {
                    neonClockCustomizationFragment.run {
                        // A wallpaper_drawable of 0 means there is no bundled resource, since 0 is
                        // never a valid Android resource id, so the image is loaded from
                        // wallpaper_path instead.
                        if (backgroundImages[position].wallpaper_drawable == 0) {
                            Glide.with(binding.backgroundImage).load(FileUriHelper.resolve(backgroundImages[position].wallpaper_path))
                                .apply(ClockCatalog.glideOptions())
                                .into(binding.backgroundImage)
                            // FIT_XY is set only in this branch, so a bundled drawable picked
                            // afterwards keeps this scale type.
                            binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
                            // The two branches set the shared flags in opposite ways:
                            // isImageBackground false with isServerBackground true here, and the
                            // reverse for drawables.
                            AppState.isColorBackground = false
                            AppState.isImageBackground = false
                            AppState.imagePath = ""
                            currentBackground = backgroundImages[position]
                            AppState.is_pic_wallpaper_from_sd_card = false
                            AppState.isServerBackground = true
                            Log.i("clicok", "bk")

                        } else {

                            // A bundled drawable is also copied to a file: it is turned into a
                            // bitmap and saved, and the returned path is stored in
                            // AppState.imagePath. currentBackground is not updated in this branch.
                            Glide.with(binding.backgroundImage).load(backgroundImages[position].wallpaper_drawable)
                                .apply(ClockCatalog.glideOptions())
                                .into(binding.backgroundImage)
                            val bmp = ContextCompat.getDrawable(requireContext(), backgroundImages[position].wallpaper_drawable)?.let { drawableToBitmap(it) }
                            val savedPath = saveBitmapToFile(bmp)
                            AppState.isColorBackground = false
                            AppState.isImageBackground = true
                            AppState.imagePath = savedPath
                            AppState.is_pic_wallpaper_from_sd_card = false
                            AppState.isServerBackground = false

                        }
                        // After either branch, the black background option is shown as deselected:
                        // its check is hidden and its card border is set to the unselected colour.
                        binding.blackBackgroundCheck.visibility = View.GONE
                        binding.blackBackgroundCard.strokeColor = ContextCompat.getColor(requireContext(), R.color.unselectedcardviewborder)
                    }
                }
            }
        }
    }
}
