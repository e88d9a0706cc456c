/*
 * Handles a tap on a background list item. It shows the picked wallpaper in the preview image
 * through Glide with a shimmer placeholder and records in AppState flags which kind of background
 * is active. Items with wallpaper_drawable 0 are file-path wallpapers. Other items are drawable
 * resources, which are also drawn to a bitmap and saved to a file so their path can be stored.
 */
package app.clock.customize

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import app.listeners.BackgroundImageAdapter
import state.AppState
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class BackgroundSelectListener(
    private val fragment: AnalogCustomizationFragment
) : BackgroundImageAdapter.OnItemSelectedListener {
    override fun onItemClick(position: Int) {
        // A resource id of 0 marks an item with no drawable, so its wallpaper_path is loaded as a
        // URI instead.
        if (fragment.backgroundList[position].wallpaper_drawable == 0) {
            Glide.with(fragment.binding.backgroundImage)
                .load(FileUriHelper.toUri(fragment.backgroundList[position].wallpaper_path))
                .placeholder(ClockCatalog.createShimmer()).into(fragment.binding.backgroundImage)
            fragment.binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
            AppState.customBackgroundSelected = false
            AppState.drawableBackgroundSelected = false
            AppState.customBackgroundPath = ""
            // Only this branch stores selectedBackground; the drawable branch leaves the previous
            // value in place.
            fragment.selectedBackground = fragment.backgroundList[position]
            AppState.capturedBackgroundSelected = false
            AppState.pathBackgroundSelected = true
        } else {
            Glide.with(fragment.binding.backgroundImage)
                .load(fragment.backgroundList[position].wallpaper_drawable)
                .placeholder(ClockCatalog.createShimmer()).into(fragment.binding.backgroundImage)
            // If getDrawable returns null, null is passed on to saveBitmapToFile and the result
            // still becomes savedBackgroundPath.
            val savedImagePath = fragment.saveBitmapToFile(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    fragment.backgroundList[position].wallpaper_drawable
                )?.let { fragment.drawableToBitmap(it) })
            AppState.customBackgroundSelected = false
            AppState.drawableBackgroundSelected = true
            AppState.savedBackgroundPath = savedImagePath
            AppState.capturedBackgroundSelected = false
            AppState.pathBackgroundSelected = false
        }
        // A list pick unmarks the black card, whichever branch ran.
        fragment.binding.transparentColor.strokeColor =
            ContextCompat.getColor(fragment.requireContext(), R.color.unselectedcardviewborder)
    }
}
