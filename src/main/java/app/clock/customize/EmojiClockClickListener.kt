/*
 * Opens the emoji clock customization screen for a tapped preview. The bundle carries the clock
 * name and the fragment's isSelectedEmojiType flag as forAOD. It also carries the fixed type
 * "ANIMATED", the wallpaper drawable id and the list position.
 */
package app.clock.customize

import android.os.Bundle
import app.clock.model.ClockPreview
import app.listeners.ClockAdapter.OnItemClickListener
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiListFragment

class EmojiClockClickListener(val emojiListFragment: EmojiListFragment) :
    OnItemClickListener {
    override fun onItemClick(i: Int, clockPreview: ClockPreview) {
        val bundle =Bundle().apply {
            putString("clockName", clockPreview.name)
            putBoolean("forAOD",emojiListFragment.isSelectedEmojiType )
            putString("clockType", "ANIMATED")
            // The !! throws NullPointerException when the preview has no background.
            putInt("offlineBackground", clockPreview.background!!.wallpaper_drawable)
            putInt("clockPosition", i)
        }
        emojiListFragment.navigateToFragment(
            null,
            R.id.emojiClockCustomizationFragment, bundle
        )

    }
}
