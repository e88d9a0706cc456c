package app.billing

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment

/**
 * The home screen's bottom navigation (kind 12): each item shows its tab in place of the current
 * one and stays selected.
 */
class EdgeCheckedListener(private val fragment: HomeFragment, private val kind: Int) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homenav -> fragment.showFragment(fragment.homeMenuFragment)
            R.id.alarmnav -> fragment.showFragment(fragment.alarmFragment)
            R.id.aodnav -> fragment.showFragment(fragment.aodFragment)
            R.id.wallpapernav -> fragment.showFragment(fragment.wallpaperFragment)
        }
        return true
    }
}
