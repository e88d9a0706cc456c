/*
 * Feeds ViewPager2 four alarm-section pages. Each position maps to a factory lambda, so every
 * createFragment call builds a new fragment, and the page count is the map size.
 */
package app.listeners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.EventFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.StopWatchFragment

class AlarmPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { AlarmFragment() },
        1 to { EventFragment() },
        2 to { StopWatchFragment() },
        3 to { CounterFragment() }
    )

    override fun getItemCount(): Int {
        return fragmentFactories.size
    }

    override fun createFragment(position: Int): Fragment {
        val factory = fragmentFactories[position]
        // Positions outside 0..3 find no factory, so the elvis throws IndexOutOfBoundsException.
        return factory?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
