/*
 * Shows emoji clocks in a two-tab pager and logs analytics events when the fragment is created and
 * when a page is selected. onCreateView loads a native ad into the header and returns the
 * binding's root view. onViewCreated reads the forAOD argument into the shared companion flag,
 * wires the adapter and tab mediator, and registers the page callback once. When
 * AppState.pendingTabSwitch is set, it also moves to the second page. The binding has to be
 * assigned before onCreateView runs, because this class never sets it.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import app.listeners.ClockPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.talnoren.analogclock.digitalclock.R
import app.clock.customize.EmojiTypeFragmentBase
import app.clock.customize.EmojiTypeLongClickListener
import app.binding.MainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.AppState

class EmojiTypeFragment : EmojiTypeFragmentBase() {

    /**
     * Declared lateinit and never assigned in this class, so reading it before something else sets
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    /**
     * Set after the first onViewCreated and never reset, so any later view built by the same
     * fragment instance gets no page callback.
     */
    private var pageCallbackRegistered = false


    companion object{
        /**
         * Lives in the companion, so every instance shares it. It is overwritten only when
         * arguments exist; without them it keeps the value from an earlier instance.
         */
        var forAod = false

        @JvmField
        var longPressEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("hs_emoji_clocks_appeared")
        logEvent("emoji_clock_on_create")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        loadNativeAd(
            binding.header.clAdsContainer,
            binding.header.admobNativeContainer,
            getString(R.string.admob_native_ad_analog_list) ,
            "emojiTypeFragment"
        )

        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AppState.nativeAdPending = false

        arguments?.let {
            // getBoolean returns false when the key is absent.
            forAod = it.getBoolean("forAOD")
        }
        binding.content.analogtv.setText(getString(R.string.emoji_clocks))

        // With state saving off, the pager does not restore its page and comes back on page 0
        // after recreation.
        binding.viewPager.isSaveEnabled = false
        binding.tabLayout.setTabIndicatorFullWidth(false)
        val adapter = ClockPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1

        // attach() calls adapter.setTabTitle for each tab and needs the adapter already set on the
        // pager, so it must come after the assignment above.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, adapter::setTabTitle).attach()

        if (!pageCallbackRegistered) binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 logs the static events and page 1 the animated ones. Any other position
                // logs nothing.
                if (position == binding.viewPager.currentItem) {
                    when (binding.viewPager.currentItem) {
                        0 -> {
                            logEvent("hs_emoji_clock_static_appear")
                            logEvent("emoji_clock_static_on_create")
                        }
                        1 -> {
                            logEvent("hs_emoji_clock_animated_appear")
                            logEvent("emoji_clock_animated_on_create")
                        }

                    }
                }
            }
        })
        pageCallbackRegistered = true


        // Waits 50 ms off the main thread, then clears the flag and selects page 1 on the main
        // thread, so the switch happens once per pending request. lifecycleScope cancels the job
        // if the fragment is destroyed first.
        if (AppState.pendingTabSwitch) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(50)


                withContext(Dispatchers.Main) {
                    AppState.pendingTabSwitch = false
                    binding.viewPager.setCurrentItem(1)
                }
            }
        }




        binding.content.backanalog.setOnClickListener {
            // Pop the current fragment from the back stack
            findNavController().popBackStack()
        }

        // Tabs get no long-click tooltip and no haptic feedback
        val tabStrip = binding.tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            for (index in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(index)
                // Each tab view gets its own listener instance. This covers only the tabs already
                // created by the mediator above.
                tabView.setOnLongClickListener(EmojiTypeLongClickListener())
                tabView.isHapticFeedbackEnabled = false
            }
        }


    }


}
