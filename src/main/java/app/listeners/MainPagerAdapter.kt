/*
 * Supplies ViewPager2 with two pages, AlwaysOnFragment at 0 and AODSettingsFragment at 1, created
 * fresh by factory lambdas. The page count is the map size, and any unknown position throws
 * IndexOutOfBoundsException.
 */
package app.listeners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.listeners.AODSettingsFragment
import app.ui.listeners.AlwaysOnFragment

class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { AlwaysOnFragment() },
        1 to { AODSettingsFragment() }
    )
    override fun getItemCount() = fragmentFactories.size

    override fun createFragment(position: Int) =
        fragmentFactories[position]?.invoke()
            ?: throw IndexOutOfBoundsException()
}
