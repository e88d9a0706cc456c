/*
 * Shows the text clock quotes from ClockCatalog as a two-column grid, with a native ad, a footer
 * back control and an add button. The binding must already be assigned when onCreateView runs.
 * onViewCreated then reads the forAOD argument, builds the adapter and grid, fills the adapter and
 * wires the click listeners. onCreate logs the screen view and two creation events.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.QuoteAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.clicks.ClickDispatcher2
import app.dalletro.ClockCatalog
import com.talnoren.analogclock.digitalclock.R
import app.clock.customize.HiltFragmentBase
import app.clock.customize.TextClockListSelectionListener
import app.binding.MainScreenBinding
import app.ui.listeners.ResetClickListener
import state.AppState

class TextClockListFragment : HiltFragmentBase() {
    /**
     * This must be assigned before onCreateView, which reads it and returns its root layout
     * without inflating anything.
     */
    lateinit var binding: MainScreenBinding

    private lateinit var textClockAdapter: QuoteAdapter
    private lateinit var gridLayout: GridLayoutManager

    /**
     * Defaults to false and is overwritten only from the arguments bundle in onViewCreated.
     */
    var isForAOD: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("text_clock_list_screen")
        logEvent("hs_text_clocks_appeared")
        logEvent("text_clock_on_create")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("native_ad_log", "showNativeAd: native ad text clock list screen call")
        // The ad goes into the empty-state containers of the existing binding, tagged with this
        // screen's name.
        loadNativeAd(
            binding.emptyStateBinding.clAdsContainer,
            binding.emptyStateBinding.admobNativeContainer,
            getString(R.string.admob_native_ad_analog_list),
            "textClockFragment"
        )
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle, the default is kept, and a bundle without the key also yields
        // false.
        arguments?.let {
            isForAOD = it.getBoolean("forAOD")
        }

        gridLayout = GridLayoutManager(context, 2)
        // The adapter needs the host activity, so this must run while the fragment is attached
        // before the adapter is used below.
        activity?.let {
            textClockAdapter = QuoteAdapter(it)
        }

        binding.itemsList.apply {
            adapter = textClockAdapter
            layoutManager = gridLayout
        }


        // The data is loaded before the click listener is set, so the listener is attached to an
        // already filled adapter.
        textClockAdapter.updateData(ClockCatalog.quoteTexts)

        textClockAdapter.clickListener = TextClockListSelectionListener(this)

         // The footer back button and the add button each get a dispatcher holding this fragment
         // and a code, 6 and 7.
         binding.footerBinding.backanalog.setOnClickListener(
             ClickDispatcher2(this, 6)
         )

        binding.addButton.setOnClickListener(
            ResetClickListener(this, 7)
        )

        // Clears the app-wide pending native ad flag once the list is set up.
        AppState.isNativeAdPending = false
    }
}
