/*
 * Applies a wallpaper picked from the picture clock's list to the preview and to AppState. An
 * entry with wallpaper_drawable 0 is a stored file: it is loaded by path and stretched to fit. Any
 * other entry is a resource, which is shown in the preview and also rendered to a bitmap and
 * saved, so that AppState can record a file path.
 */
package app.clock.customize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import app.util.FileUriHelper
import app.listeners.BackgroundImageAdapter
import state.AppState
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class PictureWallpaperSelectListener(private val fragment: PictureClockSingleCustomizationFragment) : BackgroundImageAdapter.OnItemSelectedListener {

    override fun onItemClick(position: Int) {
        // Zero is never a valid Android resource id, so such entries are read from wallpaper_path
        // instead.
        if (fragment.wallpapers[position].wallpaper_drawable == 0) {

            Glide.with(fragment.binding.previewImage)
                .load(FileUriHelper.toUri(fragment.wallpapers[position].wallpaper_path))
                .placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.previewImage)

            AppState.isColorWallpaper = false
            AppState.isImageWallpaper = false
            AppState.wallpaperColor = ""
            // Only this branch records selectedWallpaper, and it leaves AppState.wallpaperPath
            // unchanged.
            fragment.selectedWallpaper = fragment.wallpapers[position]
            AppState.isCustomImage = false
            AppState.isFitXy = true

            fragment.binding.previewImage.scaleType = ImageView.ScaleType.FIT_XY
        } else {

            Glide.with(fragment.binding.previewImage)
                .load(fragment.wallpapers[position].wallpaper_drawable)
                .placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.previewImage)

            val context = fragment.requireContext()
            val drawable = ContextCompat.getDrawable(context, fragment.wallpapers[position].wallpaper_drawable)
            // Draws the drawable into a bitmap unless it already wraps one
            val bitmap = drawable?.let { dr ->
                if (dr is BitmapDrawable && dr.bitmap != null) {
                    dr.bitmap
                } else {
                    // Drawables such as plain colors report -1 for intrinsic size. The fallback to
                    // a 1x1 bitmap keeps createBitmap from receiving a non-positive size.
                    val bm = if (dr.intrinsicWidth > 0 && dr.intrinsicHeight > 0) {
                        Bitmap.createBitmap(dr.intrinsicWidth, dr.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    }
                    val canvas = Canvas(bm)
                    // A drawable's bounds start empty, so without this it would paint nothing.
                    // Here they match the bitmap, for example 1x1 in the fallback case.
                    dr.setBounds(0, 0, canvas.width, canvas.height)
                    dr.draw(canvas)
                    bm
                }
            }

            // The returned name becomes AppState.wallpaperPath below, with isImageWallpaper set to
            // true.
            val fileName = PictureClockSingleCustomizationFragment.saveBitmapToPath(fragment, bitmap)

            AppState.isColorWallpaper = false
            AppState.isImageWallpaper = true
            AppState.wallpaperPath = fileName
            AppState.isCustomImage = false
            AppState.isFitXy = false
        }

        // Runs after both branches, giving selectedCard the unselected border color.
        fragment.binding.selectedCard.setStrokeColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.unselectedcardviewborder)
        )
    }
}
