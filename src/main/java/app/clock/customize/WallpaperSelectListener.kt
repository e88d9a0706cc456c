package app.clock.customize

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import app.listeners.BackgroundImageAdapter
import state.AppState
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

/**
 * position must be a valid index into backgroundImages.
 */
class WallpaperSelectListener(private val emoji: EmojiClockCustomizationFragment) : BackgroundImageAdapter.OnItemSelectedListener {
    override fun onItemClick(position: Int) {
        // A wallpaper_drawable of 0 marks an item held as a file path; it is stretched with
        // FIT_XY, flagged as backgroundWall2, and icolor is cleared.
        if (emoji.backgroundImages[position].wallpaper_drawable == 0) {
            Glide.with(emoji.binding.backgroundImage).load(emoji.backgroundImages[position].wallpaper_path.toUri())
                    .placeholder(ClockCatalog.createShimmer())
                    .into(emoji.binding.backgroundImage)
            AppState.finalBackgroundImage = false
            AppState.savedBackgroundImage = false
            AppState.icolor = ""
            emoji.selectedBackground = emoji.backgroundImages[position]
            AppState.backgroundWall = false
            AppState.backgroundWall2 = true
            emoji.binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            Glide.with(emoji.binding.backgroundImage)
                    .load(emoji.backgroundImages[position].wallpaper_drawable)
                    .placeholder(ClockCatalog.createShimmer())
                    .into(emoji.binding.backgroundImage)
            // A resource wallpaper is drawn to a bitmap and saved, so later code reads it through
            // iphotoPath as a saved image. If the drawable is null, null is passed on to
            // saveFinalImage.
            val icon = ContextCompat.getDrawable(emoji.requireContext(),
                    emoji.backgroundImages[position].wallpaper_drawable)
            val path: String = emoji.saveFinalImage(icon?.let { emoji.drawableToBitmap(it) })
            AppState.finalBackgroundImage = false
            AppState.savedBackgroundImage = true
            AppState.iphotoPath = path
            AppState.backgroundWall = false
            AppState.backgroundWall2 = false
        }
        // Either choice deselects the black background card.
        emoji.binding.blackBackgroundCheck.visibility = View.GONE
        emoji.binding.blackBackgroundCard.strokeColor = ContextCompat.getColor(emoji.requireContext(), R.color.unselectedcardviewborder)

    }
}
