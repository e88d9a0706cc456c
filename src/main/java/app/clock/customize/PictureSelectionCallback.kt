/*
 * Handles a tap on a picture-clock background: it records the choice in the shared AppState and
 * then opens the single-picture customization screen with the forAOD flag. An entry with
 * wallpaper_drawable 0 has no bundled resource and is stored as a custom selection in
 * selectedBackground. Any other entry is rendered to a bitmap and saved through the fragment, and
 * its path is written to AppState and to either WallpaperConfig or ClockSettings.
 */
package app.clock.customize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.dalletro.WallpaperConfig
import app.dalletro.ClockSettings
import app.dalletro.WallpaperUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.listeners.WallpaperAdapter3
import state.AppState
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureSelectionPictureClockFragment

class PictureSelectionCallback(
    private val fragment: PictureSelectionPictureClockFragment,
) : WallpaperAdapter3.OnItemSelectedListener {

    override fun onItemClick(i: Int) {
        fragment.logEvent("picture_clock_image_selected")
        // 0 is never a valid resource id, so it marks entries without a bundled drawable.
        if (fragment.backgroundImages[i].wallpaper_drawable == 0) {
            AppState.hasImage = false
            AppState.hasBitmap = false
            AppState.sourcePath = ""
            AppState.imagePath = ""
            AppState.isCustom = true
            AppState.selectedBackground = fragment.backgroundImages[i]
            AppState.lastBackground = fragment.backgroundImages[i]
            val bundle = Bundle().apply {
                putBoolean("forAOD", fragment.forAod)
            }
            fragment.findNavController().navigate(
                R.id.pictureClockSingleCustomizationFragment,
                bundle
            )
        } else {
            val drawable = ContextCompat.getDrawable(fragment.requireContext(), fragment.backgroundImages[i].wallpaper_drawable)
            val path = fragment.saveFinalImage(drawable?.let { toBitmap(it) })
            AppState.hasImage = false
            AppState.hasBitmap = true
            AppState.imagePath = path
            AppState.isCustom = false
            AppState.lastBackground = fragment.backgroundImages[i]

            // The saved image path goes to whichever settings holder is currently in use.
            if (!WallpaperUtils.liveWallpaperSet) {
                WallpaperConfig.backgroundColorChanged = false
                WallpaperConfig.backgroundPicChanged = true
                // The saved path is stored in clockLabel here and in customText in the other
                // branch.
                WallpaperConfig.clockLabel = path
                AppState.isCustom = false
            } else {
                ClockSettings.backgroundColorChanged = false
                ClockSettings.backgroundPicChanged = true
                ClockSettings.customText = path
                AppState.isCustom = false
            }
            val bundle = Bundle().apply {
                putBoolean("forAOD", fragment.forAod)
            }
            fragment.findNavController().navigate(
                R.id.pictureClockSingleCustomizationFragment,
                bundle
            )
        }
    }

    /**
     * Gets a bitmap in one of three ways: it reuses the drawable's own bitmap, draws a size-less
     * drawable into a 1x1 bitmap, or draws the drawable at its intrinsic size.
     */
    private fun toBitmap(drawable: Drawable): Bitmap? {
        return when {
            drawable is BitmapDrawable && drawable.bitmap != null -> drawable.bitmap
            // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, cannot
            // size a bitmap, so a 1x1 bitmap takes their color.
            drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 ->
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).also {
                    val canvas = Canvas(it)
                    // Bounds match the canvas, so the drawable fills the whole bitmap.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            else -> Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            ).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
    }
}
