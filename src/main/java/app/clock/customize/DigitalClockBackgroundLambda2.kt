/*
 * Resets the digital clock background to plain black. It loads a fixed black image into the icon
 * with Glide and the shared ClockCatalog options, writes the matching background fields into
 * AppState, shows the preview, gives the card the selected stroke color and clears the adapter's
 * selection.
 */
package app.clock.customize

import android.view.View
import androidx.core.content.ContextCompat
import app.dalletro.ClockCatalog
import state.AppState
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import kotlin.jvm.internal.Lambda

internal class DigitalClockBackgroundLambda2(
    private val fragment: DigitalClockCustomizationFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val options = Glide.with(fragment.binding.iconImage).load("https://upload.wikimedia.org/wikipedia/commons/thumb/4/49/A_black_image.jpg/640px-A_black_image.jpg")
        options.apply(ClockCatalog.glideOptions()).into(fragment.binding.iconImage)
        // Every background field is written, not just the color, so no image path, lock,
        // transparency or blur flag from an earlier choice stays set.
        AppState.isCustomBackground = true
        AppState.isBackgroundLocked = false
        AppState.backgroundColor = "#000000"
        AppState.imagePath = ""
        AppState.isTransparent = false
        AppState.isBlurred = false
        fragment.binding.previewImage.setVisibility(View.VISIBLE)
        fragment.binding.cardView.setStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.selectedcardviewborder))
        fragment.backgroundAdapter.clearSelection()
    }
}
