package app.clock.customize

import android.graphics.drawable.Drawable
import android.view.View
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
        if (fragment.backgroundList[position].wallpaper_drawable == 0) {
            val requestBuilder = Glide.with(fragment.binding.backgroundImage)
                .load(fragment.backgroundList[position].wallpaper_path.toUri())
            requestBuilder.placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.backgroundImage)
            // Each branch leaves exactly one of isAppBackgroundChange or isPicChange true, with
            // isColorChange and isDownloadPending false.
            AppState.isColorChange = false
            AppState.isPicChange = false
            // The colour code is cleared only in this branch; the drawable branch leaves it as it
            // was.
            AppState.colorCode = ""
            AppState.selectedBackground = fragment.backgroundList[position]
            AppState.isDownloadPending = false
            AppState.isAppBackgroundChange = true
            fragment.binding.backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY)
        } else {
            val requestBuilder = Glide.with(fragment.binding.backgroundImage)
                .load(fragment.backgroundList[position].wallpaper_drawable)
            requestBuilder.placeholder(ClockCatalog.createShimmer())
                .into(fragment.binding.backgroundImage)
            val context = fragment.requireContext()
            val wallpaperDrawable = fragment.backgroundList[position].wallpaper_drawable
            val drawable: Drawable? =
                ContextCompat.getDrawable(context, wallpaperDrawable)
            // A drawable that cannot be resolved makes saveFinalImage receive null instead of a
            // bitmap.
            val s = fragment.saveFinalImage(if (drawable != null) fragment.drawableToBitmap(drawable) else null)
            AppState.isColorChange = false
            AppState.isPicChange = true
            AppState.picPath = s
            AppState.isDownloadPending = false
            AppState.isAppBackgroundChange = false
        }
        // Runs after both branches: the tick is hidden and the stroke reverts to the
        // unselected border colour.
        fragment.binding.tick.setVisibility(View.GONE)
        val binding = fragment.binding
        val context = fragment.requireContext()
        val strokeColor = ContextCompat.getColor(
            context,
            R.color.unselectedcardviewborder
        )
        binding.helpButton.setStrokeColor(strokeColor)
    }
}
