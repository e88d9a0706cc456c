/*
 * Sets up the Always On Display screen as a two-page ViewPager2 linked to a TabLayout, with
 * MainPagerAdapter supplying the pages. The view is built once from binding and cached in
 * rootView, so every later onCreateView returns that same view. After the pager is wired, a single
 * page-change callback logs an analytics event for whichever page is shown. Long-press listeners
 * go on each tab view, and click listeners go on the settings image and the pro text. The pro text
 * is hidden when AppState.isPremium is set.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.aod

import app.listeners.MainPagerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.listeners.AlwaysOnLongClickListener
import app.ui.listeners.BaseAlwaysOnDisplayFragment
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.MultiClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.talnoren.analogclock.digitalclock.R
import app.binding.TabsBinding
import state.AppState

class AlwaysOnDisplayFragment : BaseAlwaysOnDisplayFragment() {

    lateinit var binding: TabsBinding
    var rootView: ConstraintLayout? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = getString(R.string.admob_banner_ad_aod_frag)
        loadBannerAd(binding.toolbarBinding.admobContainer, binding.toolbarBinding.adsContainer, id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because rootView is only filled when null, a recreated view hierarchy reuses the first
        // view instead of inflating a new one.
        if (rootView == null) {
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("hs_aod_tab_on_create")
        binding.run {
            // With saving disabled, ViewPager2 does not restore its own state, such as the current
            // page, after recreation.
            viewPager.isSaveEnabled = false

            if (AppState.isPremium) contentBinding.proText.visibility = View.GONE

            contentBinding.homeText.text = getString(R.string.Always_On_Display)
            tabLayout.setTabIndicatorFullWidth(false)
            val mediatorStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            }
            viewPager.adapter = MainPagerAdapter(this@AlwaysOnDisplayFragment)
            // Keeps one page on each side of the current page created and attached while it is off
            // screen.
            viewPager.offscreenPageLimit = 1
            TabLayoutMediator(tabLayout, viewPager, mediatorStrategy).attach()

            // Logs the shown page once scrolling has settled
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            // The unregister just above and the also block that stores the new callback keep at
            // most one callback registered, even when onViewCreated runs again for the reused
            // view.
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        // Only the settled state triggers logging, so a swipe logs once rather
                        // than for each drag or settle step. Page 0 logs the clocks event, page 1
                        // logs the settings event, and any other index logs nothing.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            if (binding.viewPager.currentItem == 0) {
                                logEvent("hs_aod_tab_aod_clocks")
                                Log.i("ANALYTICS", "aod_base_frag_clock_clk")
                            } else if (binding.viewPager.currentItem == 1) {
                                logEvent("hs_aod_tab_aod_settings")
                                Log.i("ANALYTICS", "aod_base_frag_settings_clk")
                            }

                        }
                    }
                }
            }.also { pageChangeCallback = it })

            contentBinding.homeText.isSelected = true

            // The tab strip is taken as the TabLayout's first child; each of its children gets a
            // long-click listener with haptic feedback turned off. If that child is not a
            // ViewGroup, no tab gets these listeners.
            if (tabLayout.getChildAt(0) is ViewGroup) {
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    tabView.setOnLongClickListener(AlwaysOnLongClickListener())
                    tabView.isHapticFeedbackEnabled = false
                }
            }

            contentBinding.settingsImage.setOnClickListener(MultiClickListener(this@AlwaysOnDisplayFragment, 1))

            contentBinding.proText.setOnClickListener(
                DispatchClickListener(
                    this@AlwaysOnDisplayFragment,
                    2
                )
            )
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
