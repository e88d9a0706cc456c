/*
 * Fills the digital clock fragment's horizontal background picker and reacts to picks in it. The
 * outer invoke launches a coroutine in the fragment's lifecycleScope. That coroutine builds the
 * layout manager and adapter, attaches them to the recycler view and marks the clock's current
 * background as selected; any exception there is logged rather than thrown. Each later pick loads
 * the preview through Glide, updates the shared AppState, hides previewImage and resets the card's
 * stroke color.
 */
package app.clock.customize

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import app.dalletro.ClockCatalog
import androidx.core.content.ContextCompat
import app.util.FileUriHelper
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.listeners.BackgroundImageAdapter
import state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingBackgroundAdaptersCoroutine(private val fragment: DigitalClockCustomizationFragment) {

    class LaunchSetupCoroutine(private val fragment: DigitalClockCustomizationFragment) {

        class SetupBackgroundListCoroutine(private val fragment: DigitalClockCustomizationFragment) {
            fun invokeSuspend() {
                try {
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the item
                    // order unreversed.
                    fragment.linearLayout = LinearLayoutManager(fragment.context, 0, false)
                    fragment.backgroundAdapter = BackgroundImageAdapter(fragment.requireContext()).apply {
                        listener = BackgroundSelectListener(fragment)
                    }
                    fragment.binding.recyclerView.adapter = fragment.backgroundAdapter
                    fragment.binding.recyclerView.layoutManager = fragment.linearLayout
                    // clockbackground!! throws when the clock has no background; the catch below
                    // logs it, leaving the adapter attached with no items set.
                    fragment.backgroundAdapter.setItemsAndSelect(fragment.backgroundImages, fragment.digitalClockWallpapper.clockbackground!!)
                } catch (e: NullPointerException) {
                    android.util.Log.e("__dd", "settingBackgroundAdapters: ", e)
                } catch (e: Exception) {
                    android.util.Log.e("__dd", "settingBackgroundAdapters: ", e)
                }
            }
        }

        /**
         * launch returns without waiting for the setup, and the setup is cancelled along with the
         * scope.
         */
        operator fun invoke(scope: CoroutineScope) {
            scope.launch {
                SetupBackgroundListCoroutine(fragment).invokeSuspend()
            }
        }
    }

    class BackgroundSelectListener(private val fragment: DigitalClockCustomizationFragment) :
        BackgroundImageAdapter.OnItemSelectedListener {

        override fun onItemClick(i: Int) {
            // Entries with drawable id 0 are files loaded by path, and only this branch updates
            // currentBackground.
            if (fragment.backgroundImages[i].wallpaper_drawable == 0) {
                Glide.with(fragment.binding.iconImage).load(FileUriHelper.toUri(fragment.backgroundImages[i].wallpaper_path))
                    .placeholder(ClockCatalog.createShimmer()).into(fragment.binding.iconImage)

                fragment.binding.iconImage.scaleType = android.widget.ImageView.ScaleType.FIT_XY

                AppState.hasImage = false
                AppState.hasBitmap = false
                AppState.sourcePath = ""

                fragment.currentBackground = fragment.backgroundImages[i]

                AppState.isCustom = false
                AppState.isDefault = true
            } else {
                // Bundled entries load by resource id and are also saved as a bitmap file, whose
                // path goes to AppState.imagePath.
                Glide.with(fragment.binding.iconImage).load(fragment.backgroundImages[i].wallpaper_drawable)
                    .placeholder(ClockCatalog.createShimmer()).into(fragment.binding.iconImage)

                val drawable = ContextCompat.getDrawable(fragment.requireContext(), fragment.backgroundImages[i].wallpaper_drawable)
                val path = fragment.saveFinalImage(drawable?.let { fragment.drawableToBitmap(it) })

                AppState.hasImage = false
                AppState.hasBitmap = true
                AppState.imagePath = path
                AppState.isCustom = false
                AppState.isDefault = false
            }

            fragment.binding.previewImage.visibility = View.GONE

            // The stroke returns to the unselected color after every pick, whichever branch ran.
            fragment.binding.cardView.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.unselectedcardviewborder))
        }
    }

    /**
     * Though marked suspend, this returns as soon as the launch is scheduled, without waiting for
     * the setup.
     */
    suspend operator fun invoke() {
        // The list setup is launched as its own coroutine in the fragment's scope.
        LaunchSetupCoroutine(fragment)(fragment.lifecycleScope)
    }
}
