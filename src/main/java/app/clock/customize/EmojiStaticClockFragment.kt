/*
 * Shows the emoji clock catalogue as a list and passes item taps to an EmojiClockItemListener
 * bound to this fragment. It logs screen and lifecycle events, and it works out whether the list
 * is for the always-on display before the adapter is filled.
 */
package app.clock.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.EmojiStaticClockBinding
import app.listeners.ClockAdapter
import app.dalletro.ClockCatalog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiTypeFragment
import state.AppState

/**
 * Lists the clocks from ClockCatalog.clockEmojiItems in a recycler view.
 */
class EmojiStaticClockFragment : InjectableFragmentBase() {
    lateinit var binding: EmojiStaticClockBinding
    lateinit var adapter: ClockAdapter
    var forAod = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("emoji_static_screen")
        logEvent("emoji_static_screen_oncreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = binding.root
        return view
    }

    override fun onResume() {
        super.onResume()
        logEvent("static_clocks_list_onresume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The static value from EmojiTypeFragment is the default, and a "forAOD" argument replaces
        // it whenever arguments exist; a missing key gives false.
        forAod = EmojiTypeFragment.forAod
        arguments?.let { forAod = it.getBoolean("forAOD") }
        if (activity != null) adapter = ClockAdapter()
        binding.clocksRecyclerView.adapter = adapter
        adapter.setItems(ClockCatalog.clockEmojiItems)
        adapter.listener = EmojiClockItemListener(this)
        // The shared selection flag is cleared each time the view is created, so the list starts
        // with nothing selected.
        AppState.itemSelected = false
    }
}
