package app.listeners

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment

/**
 * Titles the wallpaper pager's tabs: page 0 the still wallpapers, page 1 the downloaded ones.
 * kind is the task id the fragment passes (7, the wallpaper tabs).
 */
class TabConfigCallback(private val fragment: WallpaperFragment, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.staticstring else R.string.downloads)
    }
}
