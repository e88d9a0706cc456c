/*
 * Hosts a two-page ViewPager2 (still wallpapers, then downloaded wallpapers) tied to a TabLayout,
 * with a footer and a native ad card. onCreate builds the pager adapter, forwards the event
 * argument to the still page and sets the ad card's first visibility. onViewCreated reads
 * fromBottomNav from the arguments, loads an ad only when it is false, and wires the footer, back
 * press, tab long-clicks and a page callback. Each time a swipe settles, that callback adjusts the
 * ad card, logs events and stores the page in AppState.lastTabIndex. A pending restore then jumps
 * back to the stored page. binding is touched in onCreate, so it must be assigned before onCreate
 * runs.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabbedPagerBinding
import app.dalletro.addBackPressedCallback
import app.dalletro.isNetworkAvailable
import app.listeners.FragmentListPagerAdapter
import app.listeners.TabConfigCallback
import app.speech.ActionClickListener
import state.AppState
import app.ui.clicks.ClickDispatcher2
import app.wallpaper.coroutine.HiltFragmentBase
import app.wallpaper.coroutine.getListSize
import app.wallpaper.coroutine.WallpaperLongClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.downloaddatabase.DownloadsListViewModel
import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication
import kotlinx.coroutines.launch

class WallpaperFragment : HiltFragmentBase() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: TabbedPagerBinding
    private var eventArgs: String? = null
    /**
     * Read only by the downloads-page branch, which changes the ad card only when this is 2 or
     * more; at its default 0 that branch does nothing.
     */
    var currentTabIndex: Int = 0
    /**
     * Holds the Lazy delegate returned by activityViewModels, not the view model; .value yields
     * the shared instance.
     */
    val downloadsViewModel = activityViewModels<DownloadsListViewModel>()

    /**
     * True means the ad is neither loaded nor shown on the still page; onViewCreated overwrites it
     * from the arguments.
     */
    var fromBottomNav: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logEvent("hs_wallpaper_tab_on_create")

        logEvent("wallpaper_on_create")

        // Captured before the adapter is built so it can be copied into the still page's bundle.
        eventArgs = arguments?.getString("event_args_key")
        binding.wallpaperTabLayout.setTabIndicatorFullWidth(false)

        // List order sets the page index (0 still, 1 downloaded), which the when in the page
        // callback relies on.
        val dispatchHandler =FragmentListPagerAdapter(
            childFragmentManager,
            lifecycle,
            listOf(
                StillWallpaperFragment() to Bundle().apply {
                    // The key is put only when non-null, so the child's getString returns null
                    // when no event argument came in.
                    eventArgs?.let { putString("event_args_key", it) }
                },
                DownloadedWallpaperFragment() to Bundle()
            )
        )

        binding.viewPager.adapter = dispatchHandler

        // With only two pages, a limit of 2 keeps both fragments alive, so swiping never destroys
        // either one.
        binding.viewPager.offscreenPageLimit = 2

 // attach() reads the pager's adapter and throws if it is null, so this must follow the adapter
 // assignment above.
 TabLayoutMediator(
            binding.wallpaperTabLayout,
     binding.viewPager,
     TabConfigCallback(this, 7)
 ).attach()

        val adsInitialized = MyApplication.adsInitialized
        // With ads enabled, the card is shown only when online; offline it keeps its layout
        // visibility. With ads disabled, it is hidden.
        if (MyApplication.nativeAdsEnabled) {
            val applyContext: Context = requireContext()
            if (isNetworkAvailable(applyContext)) {
                binding.backgroundCard.clAdsContainer.setVisibility(View.VISIBLE)
            }
        } else {
            binding.backgroundCard.clAdsContainer.setVisibility(View.GONE)
        }






    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // The list size is refreshed on every resume, but only while storage permission is
        // granted.
        if (hasStoragePermission()) {
            getListSize()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent("hs_wallpapers_appeared")
        if (eventArgs == null)
            binding.footerBinding.homeText.setText(getString(R.string.wallpapers))
        else
            binding.footerBinding.homeText.setText(getString(R.string.wallpapers))

        // Bundle.getBoolean defaults to false, so an arguments bundle without "fromBottomNav" (for
        // example, an empty Bundle()) makes fromBottomNav false and the ad below loads.
        if (arguments != null) {
            val bundle = arguments
            fromBottomNav = if (bundle != null) {
                bundle.getBoolean("fromBottomNav")
            } else {
                true
            }
        } else {
            // only creates the lambda; fromBottomNav keeps its current value
            { fromBottomNav = true }
        }
        if (!fromBottomNav) {

            Log.d("native_ad_log", "native ad main wallpaper screen call")

            // The ad loads into the card's container using the analog list ad unit string.
            loadNativeAd(
                binding.backgroundCard.clAdsContainer,
                binding.backgroundCard.admobNativeContainer,
                getString(R.string.admob_native_ad_analog_list),
                "wallpaperFragment"
            )

        }

        addBackPressedCallback { onBackPressed() }

        // Turning off ViewPager2's own state saving leaves the AppState restore at the end of this
        // method to choose the page.
        binding.viewPager.setSaveEnabled(false)

        if (AppState.isPremium) binding.footerBinding.proText.visibility = View.GONE

        binding.footerBinding.settingsImage.setOnClickListener(ActionClickListener(this, 5))

        binding.footerBinding.proText.setOnClickListener (ClickDispatcher2(this, 9))

        // Acting only on SCROLL_STATE_IDLE handles each swipe once, after the page has settled,
        // instead of on every scroll step.
        val useExtra = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                when (binding.viewPager.currentItem) {
                    0 -> {

                        // From bottom nav, the card is hidden. Otherwise it is shown only when
                        // online, and offline it keeps its current visibility.
                        if (fromBottomNav) {
                            binding.backgroundCard.clAdsContainer.visibility = View.GONE
                        }

                        else
                        {
                            val applyContext: Context = requireContext()
                            if (isNetworkAvailable(applyContext)) {
                                binding.backgroundCard.clAdsContainer.visibility = View.VISIBLE
                            }
                        }


                        logEvent("wallpaper_static_appear")
                         logEvent("home_wallpaper_static_clicked")
                        logEvent("home_wallpaper_static_on_create")

                    }

                    1 -> {

                        lifecycleScope.launch {
                                val applyContext: Context
                                // The two tests reduce to currentTabIndex >= 2. For example, at 1
                                // the card is left unchanged.
                                if ((currentTabIndex != 0) && (currentTabIndex >= 2)) {
                                    if (fromBottomNav) {
                                        binding.backgroundCard.clAdsContainer.visibility = View.GONE
                                    } else {
                                        applyContext = requireContext()
                                        if (isNetworkAvailable(applyContext)) {
                                            binding.backgroundCard.clAdsContainer.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        logEvent("wallpaper_downloads_appear")
                        logEvent("home_wallpaper_downloads_clicked")
                        logEvent("wallpaper_downloads_on_create")


                    }
                }
                // This is saved after every settled swipe on either page, so the restore below
                // returns to the last page the user viewed.
                AppState.lastTabIndex = binding.viewPager.currentItem
                }

            }
        }

        binding.viewPager.registerOnPageChangeCallback(useExtra)

        val tabLayout = binding.wallpaperTabLayout
        // The TabLayout's first child is the strip that holds one view per tab. Tabs already exist
        // because the mediator attached in onCreate, so both tabs get the long-click listener with
        // haptic feedback off.
        val getChildAt = tabLayout.getChildAt(0)
        if (getChildAt is ViewGroup) {
            val viewGroup = getChildAt
            val childCount = viewGroup.childCount
            var i = 0
            while (i < childCount) {
                val tabView = viewGroup.getChildAt(i)
                tabView.setOnLongClickListener(WallpaperLongClickListener())
                tabView.setHapticFeedbackEnabled(false)
                i++
            }
        }

        if (AppState.restoreTabPending) {
            val saved = AppState.lastTabIndex
            binding.viewPager.setCurrentItem(saved, false)
            // Clearing the flag makes the restore happen once; later view creations keep whatever
            // page the pager shows.
            AppState.restoreTabPending = false
        }

    }

}
