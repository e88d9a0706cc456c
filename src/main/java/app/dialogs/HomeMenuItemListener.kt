/*
 * Turns taps on home menu positions 0 to 7 into navigation. Each tap builds a Bundle with
 * fromBottomNav and forAOD set to false, adds a fragmentName title for most targets, navigates
 * through the fragment's navigateToFragment and logs its own event name. Four categories share
 * mutualListFragment and differ only by the fragmentName string they pass. Positions outside 0..7
 * do nothing.
 */
package app.dialogs

import android.os.Bundle
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment
import app.listeners.MainMenuAdapter
import app.model.MenuItem

class HomeMenuItemListener(
    private val fragment: HomeMenuFragment
) : MainMenuAdapter.OnItemClickListener {
    /**
     * The branch is chosen by position alone; for example, position 3 opens mutualListFragment
     * with the neon clocks string as fragmentName and logs home_neon_clicked.
     */
    override fun onItemClick(position: Int, item: MenuItem) {
        // Every branch sends these two false flags; only the branches that add fragmentName put
        // anything more in the bundle.
        val args = Bundle().apply {
            putBoolean("fromBottomNav", false)
            putBoolean("forAOD", false)
        }
        when (position) {
            0 -> {
                // For mutualListFragment, this string is the only value that separates analog (0),
                // digital (2), neon (3) and edge (5) clocks.
                args.putString(
                    "fragmentName",
                    fragment.requireContext().getString(R.string.analogclocks)
                )
                fragment.navigateToFragment(
                    null,
                    R.id.mutualListFragment,
                    args
                )
                fragment.logEvent("home_analog_clocks_clicked")
            }
            1 -> {
                // Only position 1 sets MyApplication.wallpaperOpenedFromHome, and it does so before navigating.
                MyApplication.wallpaperOpenedFromHome = true
                // No fragmentName is added here, so wallpaperFragment gets only the two flags.
                fragment.navigateToFragment(
                    null,
                    R.id.wallpaperFragment,
                    args
                )
                fragment.logEvent("home_tab_wallpaper_clicked")
            }
            2 -> {
                args.putString(
                    "fragmentName",
                    fragment.requireContext().getString(R.string.digital_clocks)
                )
                fragment.navigateToFragment(
                    null,
                    R.id.mutualListFragment,
                    args
                )
                fragment.logEvent("home_digital_clocks_clicked")
            }
            3 -> {
                args.putString(
                    "fragmentName",
                    fragment.requireContext().getString(R.string.neonclocks)
                )
                fragment.navigateToFragment(
                    null,
                    R.id.mutualListFragment,
                    args
                )
                fragment.logEvent("home_neon_clicked")
            }
            4 -> {
                // Text clocks go to their own destination, textClockListFragment, yet still carry
                // fragmentName like the shared list.
                args.putString(
                    "fragmentName",
                    fragment.requireContext().getString(R.string.textClockhome)
                )
                fragment.navigateToFragment(
                    null,
                    R.id.textClockListFragment,
                    args
                )
                fragment.logEvent("home_text_clicked")
            }
            5 -> {
                args.putString(
                    "fragmentName",
                    fragment.requireContext().getString(R.string.edge_clocks)
                )
                fragment.navigateToFragment(
                    null,
                    R.id.mutualListFragment,
                    args
                )
                fragment.logEvent("home_edge_clocks_clicked")
            }
            6 -> {
                // As at position 1, picture clocks get no fragmentName.
                fragment.navigateToFragment(
                    null,
                    R.id.pictureSelectionPictureClockFragment,
                    args
                )
                fragment.logEvent("home_picture_clocks_clicked")
            }
            7 -> {
                // Fragment.getString resolves the same resource as requireContext().getString and
                // likewise throws if the fragment is detached.
                args.putString("fragmentName", fragment.getString(R.string.staticemojifragment))
                fragment.navigateToFragment(
                    null,
                    R.id.emojiTypeFragment,
                    args
                )
                fragment.logEvent("home_emoji_clocks_clicked")
            }
        }
    }
}
