/*
 * Hosts a tabbed ViewPager2 of alarm-related pages, builds it all from a single TabsPagerBinding
 * that is kept and reused across view recreations, and logs analytics events when paging settles.
 * onCreate loads a banner ad, onCreateView returns the cached root, and onViewCreated wires the
 * adapter, the tab mediator, a page-change logger and the header clicks. onResume then adds
 * long-click handling to each tab view. AppState flags decide whether the pro text is hidden and
 * whether the counter page opens first.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import actions.ActionClickListener
import app.listeners.AlarmPagerAdapter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabsPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talnoren.analogclock.digitalclock.R
import app.ui.clicks.AlarmLongClickListener
import app.ui.clicks.InjectableFragment
import app.ui.clicks.SettingsClickListener
import app.dalletro.FragmentCallbackDispatcher
import state.AppState

class AlarmViewPagerFragment : InjectableFragment() {

    var rootView: ConstraintLayout? = null
    /**
     * Lateinit and read in onCreate, so it must already be assigned before onCreate runs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding: TabsPagerBinding
    /**
     * The binding outlives each view, so this stops a second page-change callback from being added
     * to the same ViewPager2 when the view is created again.
     */
    private var pageCallbackRegistered = false

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = getString(R.string.admob_banner_ad_alarms_frag)
        val rootAdsLinearLayout = binding.toolbarBinding.adsContainer
        val banner = binding.toolbarBinding.admobContainer
        loadBannerAd(banner, rootAdsLinearLayout, id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEvent("hs_Alarm_tab_on_create")
        // Returns the same root view on every call, caching it the first time, so the view keeps
        // its state instead of being inflated again.
        return rootView ?: binding.root.also { rootView = it }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onResume() {
        super.onResume()
        // The first child of the TabLayout is taken as the strip that holds one view per tab; if
        // it is missing or not a ViewGroup, nothing is attached.
        binding.tabLayout.getChildAt(0)?.let { tabStrip ->
            if (tabStrip is ViewGroup) {
                for (i in 0 until tabStrip.childCount) {
                    tabStrip.getChildAt(i).apply {
                        // Set Long Click Listener
                        setOnLongClickListener(AlarmLongClickListener())
                        isHapticFeedbackEnabled = false
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: TabsPagerBinding = this.binding

        binding.tabLayout.isTabIndicatorFullWidth = false
        this.binding.contentBinding.homeText.setText(getString(R.string.alarm))
//      Set the ViewPager adapter for the pager view
        val alarmHomePagerAdapter = AlarmPagerAdapter(this@AlarmViewPagerFragment)
        binding.viewPager.apply {
            adapter = alarmHomePagerAdapter
            // With pages 0 to 3, a limit of 3 keeps the other three pages alive around any current
            // page, so none of them is rebuilt while swiping.
            offscreenPageLimit = 3
            // ViewPager2 neither saves nor restores its own state, such as the current item.
            isSaveEnabled = false
            // FragmentCallbackDispatcher titles the tabs: alarm, event, stop watch and counter.
            TabLayoutMediator(binding.tabLayout, this, FragmentCallbackDispatcher(this@AlarmViewPagerFragment, 0)).attach()

        }

        // The callback captures the local binding, which is the same object as the field.
        if (!pageCallbackRegistered) binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

                // Log the tab once scrolling has settled
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Positions other than 0 to 3 log nothing.
                    when (binding.viewPager.currentItem) {
                        0 -> {
                            Log.i("hilt", "clock_frag_alarm_clk")
                            logEvent("alarm_tab_alarm_appeared")
                        }
                        1 -> {
                            Log.i("hilt", "clock_frag_event_clk")
                            logEvent("alarm_tab_event_appeared")
                            logEvent("alarm_tab_event_clicked")
                            logEvent("alarm_tab_event_screen_created")
                        }
                        2 -> {
                            Log.i("hilt", "clock_frag_stopwatch_clk")
                            logEvent("alarm_tab_stopwatch_appeared")
                            logEvent("alarm_tab_stopwatch_clicked")
                            logEvent("alarm_tab_stopwatch_screen_created")
                        }
                        3 -> {
                            Log.i("hilt", "clock_frag_counter_clk")
                            logEvent("alarm_tab_counter_appeared")
                            logEvent("alarm_tab_counter_clicked")
                            logEvent("alarm_tab_counter_screen_created")
                        }

                    }
                }

            }
        })
        pageCallbackRegistered = true

        if (AppState.hideCounterView) {
            this.binding.contentBinding.proText.visibility = View.GONE
        }

        if (AppState.openCounterOnStart) {
            // Jumps to the counter position, then clears the flag so that the jump happens only
            // once.
            binding.viewPager.currentItem = 3
            AppState.openCounterOnStart = false
        }
        this.binding.contentBinding.settingsImage.setOnClickListener(SettingsClickListener(this, 1))
        this.binding.contentBinding.proText.setOnClickListener(ActionClickListener(this, 3))
    }
}
