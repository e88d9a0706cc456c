/*
 * Opens the analog customization screen for a tapped static clock, passing in a bundle its name,
 * the parent's forAod flag, the STATIC type and its background's wallpaper_drawable.
 */
package app.clock.customize

import android.os.Bundle
import app.clock.model.ClockPreview
import app.listeners.ClockAdapter
import com.talnoren.analogclock.digitalclock.R

internal class StaticClockSelectCallback(
    private val parentFragment: EmojiStaticClockFragment
) : ClockAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, item: ClockPreview) {
        val bundle = Bundle().apply {
            putString("clockName", item.name)
            putBoolean("forAOD", parentFragment.forAod)
            putString("clockType", "STATIC")
            // item.background must be non-null here, or the !! throws.
            putInt("offlineBackground", item.background!!.wallpaper_drawable)
        }
        parentFragment.navigateToFragment(
            null,
            R.id.analogCustomizationFragment, bundle
        )
    }
}
