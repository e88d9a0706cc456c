/*
 * Hosts four child screens (menu, alarms, always-on display, wallpapers) in one container and
 * switches between them by hiding the visible one and showing the chosen one, which is tracked in
 * currentFragment. The root view is inflated once and kept in rootView, so a recreated view reuses
 * it. isFirstCreate, set in onCreateView, tells onViewCreated whether to clear and re-add the
 * children and wire the bottom navigation. onCreate resets the shared interstitial and native ad
 * state, and onCreateView then requests a native ad and an interstitial. Argument flags and
 * AppState.showWallpaperTab pick the starting tab, and back press returns to the menu before it
 * offers an exit sheet.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.FragmentHomeBinding
import app.billing.EdgeCheckedListener
import app.clock.customize.ClockDialogClickListener
import app.dalletro.addBackPressedCallback
import app.dialogs.BaseFragment
import app.dialogs.BottomSheetShowListener
import app.dialogs.HiltHomeFragment
import app.dialogs.HomeLongClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.aod.AlwaysOnDisplayFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.WallpaperFragment
import ads.InterstitialAdHelper
import ads.NativeAdLoader
import flags.AdStateFlags
import actions.ActionClickListener
import state.AppState
import java.util.Calendar

class HomeFragment : HiltHomeFragment() {
    /**
     * Set only by the first onCreateView; later view creations keep this same binding because
     * rootView is reused.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Null until the first onCreateView and non-null after it, which makes later calls skip
     * inflation and the native ad request.
     */
    private var rootView: ConstraintLayout? = null
    /**
     * True only when the latest onCreateView inflated a new view; onViewCreated uses it to build
     * the child fragments once per inflation.
     */
    private var isFirstCreate = false
    /**
     * The child now visible; it starts as a placeholder Fragment until onViewCreated sets it to
     * homeMenuFragment.
     */
    private var currentFragment: Fragment = Fragment()
    private var isFromApply = false

    /**
     * The four children are created with the host and live as long as it does; they get their tags
     * "1" to "4" when added in onViewCreated.
     */
    val homeMenuFragment = HomeMenuFragment()
    val alarmFragment = AlarmViewPagerFragment()
    val aodFragment = AlwaysOnDisplayFragment()
    val wallpaperFragment = WallpaperFragment()

    /**
     * Fades from currentFragment to the given fragment in one transaction. commitAllowingStateLoss
     * lets the switch run even after state is saved. If the transaction throws, currentFragment is
     * left unchanged.
     */
    fun showFragment(fragment: BaseFragment) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            // Enter, exit, pop-enter and pop-exit all use the same fade pair.
            transaction.setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out,
            )
            transaction.hide(currentFragment).show(fragment).commitAllowingStateLoss()
            currentFragment = fragment
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the ready flags and any held interstitial and pending callback, so this screen
        // starts without ad state left from earlier.
        AppState.isInterstitialReady = false
        AppState.isNativeHomeReady = false
        InterstitialAdHelper.interstitialAd = null
        InterstitialAdHelper.pendingCallback = null
        logEvent("home_screen_on_create")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates the view and requests the home native ad only once; when the view is recreated,
        // the cached rootView is returned as it is.
        if (rootView == null) {
            binding = FragmentHomeBinding.inflate(layoutInflater)
            rootView = binding.root
            Log.d(
                "native_ad_log",
                "showNativeAd: native ad home screen call",
            )
            // Skipped when the fragment has no activity; the ad goes into the background card's
            // containers.
            activity?.let { ctx ->
                NativeAdLoader.showNativeAdIfOnline(
                    NativeAdLoader(ctx),
                    binding.backgroundCard.clAdsContainer,
                    binding.backgroundCard.admobNativeContainer,
                    3,
                    AppState.homeNativeAdId,
                    "home",
                    false,
                )
            }

            isFirstCreate = true
        } else {
            isFirstCreate = false
        }


        // Unlike the native ad, the interstitial attempt runs on every onCreateView, including
        // reuse of the cached view.
        activity?.let { activity ->
            Log.d("interstitial_ad_log", "onCreateView: show")
            // Stores the time 30 seconds before now; for example, at 1,000,000 ms it stores
            // 970,000 ms.
            AdStateFlags.lastInterstitialTime = Calendar.getInstance().timeInMillis - 30 * 1000L
            // A set isInterstitialSkipped suppresses exactly one attempt and is then cleared, so
            // the next view creation tries again.
            if (!AppState.isInterstitialSkipped) {
                InterstitialAdHelper.showInterstitial(
                    activity = activity,
                    adId = getString(R.string.interstitial),
                    adUniqueName = false,
                    callback = InterstitialListener()
                )
            } else {
                AppState.isInterstitialSkipped = false
            }
        }

        // Non-null here because the first branch above always assigns rootView before any reuse.
        return rootView!!
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. When a child other than the menu is showing, back returns to
        // the menu and syncs the bottom bar; otherwise it opens the exit sheet.
        addBackPressedCallback {
            Log.d("HomeBackPressed", "backPressed: called")
            if (currentFragment != homeMenuFragment) {
                showFragment(homeMenuFragment)
                binding.bottomNavigation.selectedItemId = R.id.homenav
            }else {
                exitDialogue()
            }
        }
        // isFromApply is read and then reset in the arguments bundle, so it forces the menu only
        // on the first resume after it is set; without arguments it is false.
        arguments?.let {
            isFromApply = it.getBoolean("isFromApply")
            it.putBoolean("isFromApply", false)
        } ?: run {
            isFromApply = false
        }

        if (isFromApply) {
            showFragment(homeMenuFragment)
            binding.bottomNavigation.selectedItemId = R.id.homenav
        }

    }

    /**
     * Builds a cancelable bottom sheet with exit and cancel actions and a native ad slot; it does
     * nothing when the fragment has no activity.
     */
    private fun exitDialogue() {
        activity?.let { activity ->
            val bottomSheetDialog = BottomSheetDialog(activity)
            val view = layoutInflater.inflate(R.layout.bottom_exit_sheet, null)
            val tvExit = view.findViewById<TextView>(R.id.tvExit)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val clAdsContainer = view.findViewById<ConstraintLayout>(R.id.clAdsContainer)
            val admobNativeContainer = view.findViewById<FrameLayout>(R.id.admob_native_container)
            val containerAdBG = view.findViewById<ConstraintLayout>(R.id.containerAdBG)
            Log.d("native_ad_log", "showNativeAd: native ad exit screen call")
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Counts as online only when the active network reports Wi-Fi, cellular or Ethernet
            // transport; a missing network or missing capabilities leaves it false.
            var isOnline = false
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    isOnline = true
                }
            }
            // No ad background when offline or for premium users
            if (!isOnline || AppState.isPremium) {
                containerAdBG.visibility = View.GONE
            }
            // The ad request is made regardless of the check above, which only controls
            // containerAdBG.
            NativeAdLoader.showNativeAdIfOnline(
                NativeAdLoader(activity),
                clAdsContainer,
                admobNativeContainer,
                4,
                getString(R.string.exit_native_new),
                "exit",
                false,
            )
            bottomSheetDialog.setCancelable(true)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, activity, this))
            bottomSheetDialog.show()
            tvExit.setOnClickListener(ClockDialogClickListener(10, bottomSheetDialog, this))
            tvCancel.setOnClickListener(ActionClickListener(bottomSheetDialog, 8))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The whole method is marked as requiring API 33 (Tiramisu).
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreatedHomeFragment", "onViewCreated: onHomeFragment called")
        // Children are rebuilt only after a fresh inflation, so a reused view keeps its existing
        // child fragments and listeners.
        if (isFirstCreate) {
            try {
                // Empties the container and removes every child fragment already registered before
                // adding fresh instances; a failure is printed and setup continues.
                binding.homeContainer.removeAllViews()
                val fragmentsList = childFragmentManager.fragments
                for (fragment in fragmentsList) {
                    childFragmentManager.beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                    childFragmentManager.popBackStackImmediate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // All four are added in one commit with only the menu left visible; the tags run from
            // "4" for wallpapers to "1" for the menu.
            childFragmentManager.beginTransaction()
                .add(binding.homeContainer.id, wallpaperFragment, "4").hide(wallpaperFragment)
                .add(binding.homeContainer.id, aodFragment, "3").hide(aodFragment)
                .add(binding.homeContainer.id, alarmFragment, "2").hide(alarmFragment)
                .add(binding.homeContainer.id, homeMenuFragment, "1").commit()

            currentFragment = homeMenuFragment
            binding.bottomNavigation.selectedItemId = R.id.homenav

            // Tab selection is handled by EdgeCheckedListener, which receives this fragment and
            // 12.
            binding.bottomNavigation.setOnItemSelectedListener(EdgeCheckedListener(this, 12))

        }
        // Argument flags are checked on every onViewCreated, and each is cleared after use so it
        // fires once. When several are set, the later checks win: gotoAOD and
        // fromNotificationToAlarms both true ends on the alarms tab.
        arguments?.let {
            if (it.getBoolean("gotoAOD")) {
                binding.bottomNavigation.selectedItemId = R.id.aodnav
                showFragment(aodFragment)
                it.putBoolean("gotoAOD", false)
            }
            if (it.getBoolean("fromNotificationToAlarms")) {
                binding.bottomNavigation.selectedItemId = R.id.alarmnav
                it.putBoolean("fromNotificationToAlarms", false)
                showFragment(alarmFragment)
            }
            if (it.getBoolean("fromNotificationToCounter")) {
                binding.bottomNavigation.selectedItemId = R.id.alarmnav
                it.putBoolean("fromNotificationToCounter", false)
                showFragment(alarmFragment)
                // Set after the switch so the alarm screen can open its counter part.
                AppState.openCounterOnStart = true
            }
        }
        // Checked after the argument flags, so it overrides them; the flag is not cleared here and
        // the bottom navigation selection is not changed.
        if (AppState.showWallpaperTab) {
            showFragment(wallpaperFragment)
        }

        val bottomNavView = binding.bottomNavigation
        // The first child of the bottom navigation is taken as the view that holds one child per
        // menu item; if it is not a ViewGroup, nothing changes.
        val menuView = bottomNavView.getChildAt(0) as? ViewGroup
        menuView?.let {
            for (i in 0 until it.childCount) {
                val itemView = it.getChildAt(i)

                // Each item gets the shared long-click listener and loses haptic feedback.
                itemView.setOnLongClickListener(HomeLongClickListener())

                itemView.isHapticFeedbackEnabled = false
            }
        }
    }

    /**
     * Forwards shown and dismissed events to DialogTracker; a failed ad triggers nothing.
     */
    class InterstitialListener : InterstitialAdHelper.DialogCallbacks {
        override fun onAdShown() {
            InterstitialAdHelper.DialogCallbacks.DialogTracker.trackShown()
        }

        override fun onAdDismissed() {
            InterstitialAdHelper.DialogCallbacks.DialogTracker.trackDismissed()
        }

        override fun onAdFailed() {}
    }



    companion object {
        const val HOME_INDEX = 0
    }

}
