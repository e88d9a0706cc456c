package app.clock.customize

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.dalletro.ClockCatalog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import app.listeners.BackgroundImageAdapter
import state.AppState
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

/**
 * Applies the tapped background to the preview and records which kind of wallpaper it is in
 * AppState.
 */
class WallpaperSelectListener2(val fragment: EdgeClockCustomizationFragment) :
    BackgroundImageAdapter.OnItemSelectedListener {
    override fun onItemClick(position: Int) {
        val fragment = this.fragment
        // A drawable id of 0 is never a valid Android resource, so such items are loaded from
        // wallpaper_path instead; position must be a valid index or the list lookup throws.
        if (fragment.backgroundImages[position].wallpaper_drawable == 0) {
            val requestBuilder = Glide.with(fragment.binding.wallpaperView)
                .load(fragment.backgroundImages[position].wallpaper_path.toUri())
            requestBuilder.placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.wallpaperView)
            // Each branch leaves exactly one of appImageSelected or drawableWallpaperSelected
            // true, with customImageSelected and otherImageSelected false.
            AppState.customImageSelected = false
            AppState.drawableWallpaperSelected = false
            // The custom path is cleared only in this branch; the drawable branch leaves it as it
            // was.
            AppState.customImagePath = ""
            fragment.selectedBackground = fragment.backgroundImages[position]
            AppState.otherImageSelected = false
            AppState.appImageSelected = true
            fragment.binding.wallpaperView.setScaleType(ImageView.ScaleType.FIT_XY)
        } else {
            val requestBuilder = Glide.with(fragment.binding.wallpaperView)
                .load(fragment.backgroundImages[position].wallpaper_drawable)
            requestBuilder.placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.wallpaperView)
            val context = fragment.requireContext()
            val wallpaperDrawable = fragment.backgroundImages[position].wallpaper_drawable
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, wallpaperDrawable)
            // A drawable that cannot be resolved makes bitmapToString receive null instead of a
            // bitmap.
            val s = fragment.bitmapToString(if (drawable != null) fragment.drawableToBitmap(drawable) else null)
            AppState.customImageSelected = false
            AppState.drawableWallpaperSelected = true
            AppState.drawableWallpaperData = s
            AppState.otherImageSelected = false
            AppState.appImageSelected = false
        }
        // Runs after both branches: the card is hidden (8 is GONE) and the stroke reverts to the
        // unselected border colour.
        fragment.binding.cardView.setVisibility(8)
        val binding = fragment.binding
        val context = fragment.requireContext()
        val strokeColor = ContextCompat.getColor(
            context,
            R.color.unselectedcardviewborder
        )
        binding.strokeCard.setStrokeColor(strokeColor)
    }
}
