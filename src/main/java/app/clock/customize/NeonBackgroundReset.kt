/*
 * Function object that resets the neon clock to a plain black color background. It loads a fixed
 * remote image into the background view and rewrites the shared AppState background fields. It
 * then shows the black card's check mark and border and clears the adapter selection.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import state.AppState
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonBackgroundReset(private val fragment: NeonClockCustomizationFragment) : () -> Unit  {
    override fun invoke() {
        // Glide loads the image asynchronously, so the AppState flags below are set before the
        // image appears.
        Glide.with(fragment.binding.backgroundImage)
            .load("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg")
            .apply(ClockCatalog.glideOptions())
            .into(fragment.binding.backgroundImage)
        // Only the color-background flag stays true, and the image path is emptied, so no other
        // background source remains recorded as active.
        AppState.isColorBackground = true
        AppState.isImageBackground = false
        AppState.backgroundColor = "#000000"
        AppState.imagePath = ""
        AppState.isGalleryBackground = false
        AppState.isGradientBackground = false
        fragment.binding.blackBackgroundCheck.visibility = View.VISIBLE
        fragment.binding.blackBackgroundCard.setStrokeColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.selectedcardviewborder
            )
        )
        // Clearing the adapter keeps any previously chosen background item from staying
        // highlighted next to the black card.
        fragment.backgroundAdapter.clearSelection()
    }
}
