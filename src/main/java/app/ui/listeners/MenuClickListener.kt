/*
 * Sends taps on the always-on menu to the matching clock list screen. Each tap builds a bundle
 * with "forAOD" set to true, then picks a destination by list position. Positions 0 to 6 follow
 * the order in which AlwaysOnFragment adds its items, and most entries also log an analytics
 * event. A position outside 0 to 6 does nothing.
 */
package app.ui.listeners

import app.listeners.MainMenuAdapter
import android.os.Bundle
import com.talnoren.analogclock.digitalclock.R
import app.model.MenuItem

internal class MenuClickListener(val fragment: AlwaysOnFragment) : MainMenuAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: MenuItem) {
        val bundle = Bundle()
        val forAod = true
        bundle.putBoolean("forAOD", forAod)
        // Analog, digital, neon and edge all open the shared list screen. They differ only in the
        // fragmentName string written to the bundle and in the event name. Text, picture and emoji
        // each have their own destination.
        when (position) {
            AlwaysOnFragment.initialPosition -> {
                fragment.navigateToFragment(null, R.id.mutualListFragment, bundle)
                bundle.putString("fragmentName", fragment.requireContext().getString(R.string.analogclocks))
                fragment.logEvent("aod_analog_clocks")
            }

            1 -> {
                fragment.navigateToFragment(null, R.id.mutualListFragment, bundle)
                bundle.putString("fragmentName", fragment.requireContext().getString(R.string.digital_clocks))
                fragment.logEvent("aod_digital_clocks")
            }

            2 -> {
                fragment.navigateToFragment(null, R.id.mutualListFragment, bundle)
                bundle.putString("fragmentName", fragment.requireContext().getString(R.string.neonclocks))
                fragment.logEvent("aod_neon_clocks")
            }

            3 -> {
                fragment.navigateToFragment(null, R.id.textClockListFragment, bundle)
                bundle.putString("fragmentName", fragment.requireContext().getString(R.string.textClockhome))
                fragment.logEvent("aod_text_clocks")
            }

            4 -> {
                fragment.navigateToFragment(null, R.id.mutualListFragment, bundle)
                bundle.putString("fragmentName", fragment.requireContext().getString(R.string.edge_clocks))
                fragment.logEvent("aod_edge_clocks")
            }

            // Position 5 logs no event and writes no fragmentName.
            5 -> {
                fragment.navigateToFragment(null, R.id.pictureSelectionPictureClockFragment, bundle)
            }

            6 -> {
                fragment.navigateToFragment(null, R.id.emojiTypeFragment, bundle)
                fragment.logEvent("aod_emoji_clocks")
            }
        }
    }
}
