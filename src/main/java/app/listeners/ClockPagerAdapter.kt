/*
 * Supplies the two pages of a ViewPager2 clock picker, building a fresh fragment for each page
 * from a position-keyed factory map and giving TabLayout tabs their titles.
 */
package app.listeners

import com.google.android.material.tabs.TabLayout
import com.talnoren.analogclock.digitalclock.R
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.clock.customize.EmojiStaticClockFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiListFragment

class ClockPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { EmojiStaticClockFragment() },
        1 to { EmojiListFragment() }
    )

    override fun createFragment(position: Int): Fragment {
        // A position with no factory throws, but the item count is the map size, so the pager only
        // asks for 0 and 1.
        return fragmentFactories[position]?.invoke()
            ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int = fragmentFactories.size

    /** Page 0 is the static list, page 1 the animated one. */
    fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.staticstring else R.string.animated)
    }
}
