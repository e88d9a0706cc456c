/*
 * Switches the analog clock to a plain color background. Glide loads a fixed remote image into the
 * background preview, with a shimmer placeholder. AppState is set to color-wallpaper mode with
 * "#000000", and the image path and the image, custom-image and fit-XY flags are cleared.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import state.AppState
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogSetBlackBackgroundAction(private val fragment: AnalogCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        Glide.with(fragment.binding.backgroundImage)
            .load("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg")
            .placeholder(ClockCatalog.createShimmer())
            .into(fragment.binding.backgroundImage)

        AppState.isColorWallpaper = true
        AppState.isImageWallpaper = false
        AppState.wallpaperColor = "#000000"
        AppState.wallpaperPath = ""
        AppState.isCustomImage = false
        AppState.isFitXy = false


        // The transparent-color card gets the selected border, and clearing the adapter's
        // selection leaves no image item marked alongside it.
        val color = ContextCompat.getColor(fragment.requireContext(), R.color.selectedcardviewborder)
        fragment.binding.transparentColor.setStrokeColor(color)

        fragment.backgroundAdapter.clearSelection()
    }
}
