package app.listeners

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<Pair<Fragment, Bundle>>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows the list; positions index straight into it.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // This returns a new instance of the stored fragment's class on every call, with the
        // paired bundle as its arguments.
        val fragment = items[position].first.javaClass.getDeclaredConstructor().newInstance()
        fragment.arguments = items[position].second
        return fragment
    }
}
