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
        // This returns the stored instance itself, not a new one. Its arguments are replaced with
        // the paired bundle on every call.
        val fragment = items[position].first
        fragment.arguments = items[position].second
        return fragment
    }
}
