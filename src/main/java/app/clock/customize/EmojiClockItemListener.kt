package app.clock.customize

import android.os.Bundle
import app.clock.model.ClockPreview
import app.listeners.ClockAdapter
import com.talnoren.analogclock.digitalclock.R

/**
 * Opens the clock editor for the tapped static emoji clock, passing its name, its background
 * drawable, the "STATIC" type and whether the list was opened for the always-on display.
 */
class EmojiClockItemListener(private val fragment: EmojiStaticClockFragment) : ClockAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: ClockPreview) {
        val bundle = Bundle().apply {
            putString("clockName", item.name)
            putBoolean("forAOD", fragment.forAod)
            putString("clockType", "STATIC")
            putInt("offlineBackground", item.background?.wallpaper_drawable ?: 0)
        }
        fragment.navigateToFragment(null, R.id.analogCustomizationFragment, bundle)
    }
}
