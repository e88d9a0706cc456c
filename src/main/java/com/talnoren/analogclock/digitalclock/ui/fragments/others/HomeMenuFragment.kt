/*
 * Shows the home menu as a two-column grid of eight clock and wallpaper categories. Each item
 * carries a raw resource, a title, a card drawable and the value 1. onCreate requests a banner ad
 * into the binding's background card, and onCreateView returns a cached root. onViewCreated
 * rebuilds the item list, attaches MainMenuAdapter and wires the header's settings and pro
 * buttons, and item clicks go to HomeMenuItemListener with this fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.NavContentBinding
import app.clock.customize.ClickActionListener
import app.clock.customize.CustomizationClickListener
import app.dialogs.HiltHomeMenuFragment
import app.dialogs.HomeMenuItemListener
import app.listeners.MainMenuAdapter
import com.talnoren.analogclock.digitalclock.R
import app.model.MenuItem
import state.AppState

class HomeMenuFragment : HiltHomeMenuFragment() {
    /**
     * Cached so that repeated onCreateView calls return the same view.
     */
    private var rootView: ConstraintLayout? = null
    /**
     * Rebuilt in onViewCreated; it is cleared first so that recreating the view does not duplicate
     * the items.
     */
    private val menuItems = ArrayList<MenuItem>()
    private lateinit var mainMenuAdapter: MainMenuAdapter
    lateinit var binding: NavContentBinding

    /**
     * The banner request uses the binding's background card containers and runs once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadBannerAd(
            binding.backgroundCard.admobNativeContainer,
            binding.backgroundCard.clAdsContainer,
            getString(R.string.banner_ad_home),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (rootView == null) {
            rootView = binding.root
        }

        return rootView!!
    }

    override fun onResume() {
        super.onResume()
        logEvent("home_onResume")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the shared menu-refresh flag each time the view is built.
        AppState.isMenuRefreshed = false

        // The insertion order is the grid order, read two per row: analogue clocks and wallpapers
        // in the first row, emoji clocks last.
        menuItems.clear()
        menuItems.add(
            MenuItem(
                R.raw.analog_clocks, getString(R.string.analogue_clocks_home),
                R.drawable.analogcards, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.live_wallpaper,
                getString(R.string.wallpapers),
                R.drawable.livewalalpcards_5, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.digital_clocks, getString(R.string.digital_clocks_home),
                R.drawable.digitsalcards_1, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.neon_clocks, getString(R.string.neonclocksHome),
                R.drawable.neonclockcard, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.text_clocks, getString(R.string.textClockhome),
                R.drawable.textclockcards, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.edge_clocks, getString(R.string.edge_clocks_home),
                R.drawable.edgecard, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.pictue_clocks, getString(R.string.picture_clocks_home),
                R.drawable.picutecards_4, 1
            )
        )
        menuItems.add(
            MenuItem(
                R.raw.emoji_clocks, getString(R.string.emoji_clocks_home),
                R.drawable.emjicards_3, 1
            )
        )


        // The adapter is assigned only when an activity is attached; the RecyclerView setup below
        // relies on that assignment.
        activity?.let {
            mainMenuAdapter = MainMenuAdapter(it)
        }
        val gridlayoutmanager = GridLayoutManager(context, 2)
        binding.recyclerView.layoutManager = gridlayoutmanager
        binding.recyclerView.adapter = mainMenuAdapter
        // Items are handed over after the adapter is attached, and the click listener follows.
        mainMenuAdapter.setItems(menuItems)
        mainMenuAdapter.listener = HomeMenuItemListener(this)

        // The settings and pro buttons each get a listener built with this fragment and the
        // numbers 8 and 6.
        binding.headerBinding.settingsImage.setOnClickListener(ClickActionListener(this, 8))

        binding.headerBinding.proText.setOnClickListener(CustomizationClickListener(this, 6))

        // The pro button is only hidden here and never made visible again, so a reused view keeps
        // it hidden.
        if (AppState.isPremium) {
            binding.headerBinding.proText.visibility = View.GONE
        }
    }

    companion object {
        const val MENU_INDEX = 0
    }
}
