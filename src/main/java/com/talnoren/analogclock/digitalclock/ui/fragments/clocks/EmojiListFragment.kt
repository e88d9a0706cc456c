/*
 * Shows ClockCatalog's emoji clock items in a two-column grid and hands item clicks to an
 * EmojiClockClickListener bound to this fragment. onCreate logs the screen view and a creation
 * event. onViewCreated records EmojiTypeFragment.forAod, builds the adapter, loads the items and
 * clears AppState.showingAd.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerListBinding2
import app.clock.customize.EmojiClockClickListener
import app.clock.customize.HiltEmojiListFragment
import app.dalletro.ClockCatalog
import app.listeners.ClockAdapter
import state.AppState

class EmojiListFragment : HiltEmojiListFragment() {
    lateinit var gridLayout: GridLayoutManager
    lateinit var binding: RecyclerListBinding2
    lateinit var emojiClockAdapter: ClockAdapter
    /**
     * Copied from EmojiTypeFragment.forAod each time the view is created; later changes to that
     * flag are not seen until then.
     */
    var isSelectedEmojiType = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logs under the SingleAdsStatus tag when the fragment attaches.
        Log.i("SingleAdsStatus", "animatedATTACHED")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        logScreenView("animated_clocks_list_screen")
        logEvent("animated_clocks_list_screen_oncreate")
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSelectedEmojiType = EmojiTypeFragment.forAod
        // Two columns, so the items fill rows of two.
        gridLayout = GridLayoutManager(context, 2)
        if (activity != null) { this.emojiClockAdapter = ClockAdapter() }
        this.binding.recyclerView.adapter = emojiClockAdapter
        this.binding.recyclerView.layoutManager = gridLayout
        // Items are set before the click listener is attached.
        emojiClockAdapter.setItems(ClockCatalog.emojiItems)
        this.emojiClockAdapter.listener = EmojiClockClickListener(this)
        // Clears the shared showingAd flag whenever this list's view is created.
        AppState.showingAd = false
    }
}
