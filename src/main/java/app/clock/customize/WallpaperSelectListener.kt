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
        // FIT_XY, flagged as isPresetBackground, and selectedColor is cleared.
        if (emoji.backgroundList[position].wallpaper_drawable == 0) {
            Glide.with(emoji.binding.backgroundImage).load(emoji.backgroundList[position].wallpaper_path.toUri())
                    .placeholder(ClockCatalog.createShimmer())
                    .into(emoji.binding.backgroundImage)
            AppState.isColorBackground = false
            AppState.isImageBackground = false
            AppState.selectedColor = ""
            emoji.selectedBackground = emoji.backgroundList[position]
            AppState.isOnlineBackground = false
            AppState.isPresetBackground = true
            emoji.binding.backgroundImage.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            Glide.with(emoji.binding.backgroundImage)
                    .load(emoji.backgroundList[position].wallpaper_drawable)
                    .placeholder(ClockCatalog.createShimmer())
                    .into(emoji.binding.backgroundImage)
            // A resource wallpaper is drawn to a bitmap and saved, so later code reads it through
            // imagePath as a saved image. If the drawable is null, null is passed on to
            // saveFinalImage.
            val icon = ContextCompat.getDrawable(emoji.requireContext(),
                    emoji.backgroundList[position].wallpaper_drawable)
            val path: String = emoji.saveFinalImage(icon?.let { emoji.drawableToBitmap(it) })
            AppState.isColorBackground = false
            AppState.isImageBackground = true
            AppState.imagePath = path
            AppState.isOnlineBackground = false
            AppState.isPresetBackground = false
        }
        // Either choice deselects the black background card.
        emoji.binding.tick.visibility = View.GONE
        emoji.binding.selectedCard.strokeColor = ContextCompat.getColor(emoji.requireContext(), R.color.unselectedcardviewborder)

    }
}
