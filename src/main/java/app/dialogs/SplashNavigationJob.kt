/*
 * After a 400 ms pause, chooses on the main thread whether to show a splash interstitial before
 * leaving the splash screen, and where to go next. A local lambda holds the routing: language
 * selection until NotShowLanguagesFragment is stored true, then the how-to-use wallpaper tutorial
 * when AppState.showHowToUse is set or SeenFullTutorialAOD is false, else the fragment's
 * navigateToNextScreen. The ad path runs only when no splash or interstitial ad is loading, a
 * Wi-Fi, cellular or Ethernet network is present and InterstitialAdHelper.interstitialAd is
 * non-null; it then shows a loading dialog and hands the lambda to SplashInterstitialCoroutine on
 * an IO scope. Every other case calls the lambda directly.
 */
package app.dialogs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import ads.InterstitialAdHelper
import ads.LoadingDialogHolder
import ads.SplashInterstitialCoroutine
import flags.AdStateFlags
import state.AppState
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashNavigationJob(
    private val fragment: SplashFragment
) {
    /**
     * The fragment is read only after the delay, so if it detaches during the wait, execute
     * returns without navigating.
     */
    suspend fun execute() {
        delay(400L)
        withContext(Dispatchers.Main) {
            val activity = fragment.activity ?: return@withContext
            // The lambda reads fragment.activity again when it is called rather than using the
            // outer value, so a call after the fragment detaches does nothing.
            val navigateToNextFragment = {
                val activity = fragment.activity
                if (activity != null) {
                    val sharedPreferences = activity.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                    val languageFlag = sharedPreferences.getBoolean("NotShowLanguagesFragment", false)
                    // With the default false, language selection is shown until true is stored
                    // under this key; languageOpenedFromSplash is set true only on this branch and
                    // reset to false on every other route.
                    if (!languageFlag) {
                        Log.d("navigateToNextFragment", "action_splashFragment_to_setLanguageFragment: called")
                        fragment.navigateToFragment(R.id.action_splashFragment_to_setLanguageFragment, R.id.setLanguageFragment)
                        AppState.languageOpenedFromSplash = true
                    } else {
                        fragment.requireContext()
                            .getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getString("showOnBoardScreenNum", "")

                        // showHowToUse wins over the stored tutorial flag and is cleared right
                        // after, so it forces the tutorial at most once until it is set again.
                        if (AppState.showHowToUse) {
                            val args = Bundle().apply {
                                putBoolean("fortutorialWallpaper", true)
                            }
                            fragment.navigateToFragment(R.id.action_splashFragment_to_howToUseWallpapaersFragment, R.id.howToUseWallpapaersFragment, args)
                            Log.d("navigateToNextFragment", "action_splashFragment_to_howToUseWallpapaersFragment: called")
                            AppState.showHowToUse = false
                        } else {
                            val fullTutorialSeen = fragment.requireContext()
                                .getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                                .getBoolean("SeenFullTutorialAOD", false)

                            // Both of these branches dismiss a showing loading dialog, which the
                            // ad path at the bottom may have opened; the showHowToUse branch above
                            // does not.
                            if (!fullTutorialSeen) {
                                // Dismiss loading dialog if showing
                                if (fragment.activity != null && LoadingDialogHolder.isLoadingDialogShowing() == true) {
                                    LoadingDialogHolder.dismissLoadingDialog()
                                }
                                val args = Bundle().apply {
                                    putBoolean("fortutorialWallpaper", true)
                                }
                                fragment.navigateToFragment(R.id.action_splashFragment_to_howToUseWallpapaersFragment, R.id.howToUseWallpapaersFragment, args)
                                Log.d("navigateToNextFragment", "action_splashFragment_to_howToUseWallpapaersFragment: called")
                            } else {
                                // Dismiss loading dialog if showing
                                if (fragment.activity != null && LoadingDialogHolder.isLoadingDialogShowing() == true) {
                                    LoadingDialogHolder.dismissLoadingDialog()
                                }
                                fragment.navigateToNextScreen()
                                Log.d("navigateToNextFragment", "action_splashFragment_to_homeFragment: called")
                            }
                        }
                        AppState.languageOpenedFromSplash = false
                    }
                }
            }
            // When any ad is already loading, the ad path is skipped and navigation happens at
            // once instead of waiting.
            if (!AppState.isSplashAdLoading && !AdStateFlags.isInterstitialLoading) {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetwork
                // hasNetwork is false when there is no active network, its capabilities are null,
                // or none of the three transports is reported.
                val hasNetwork = networkInfo != null && connectivityManager.getNetworkCapabilities(networkInfo)?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
                if (hasNetwork) {
                    Log.i("SplashInterstitialAd", "high splashshowAndLoadInterstitial: show  called")
                    LoadingDialogHolder.showLoadingDialog(activity, "Loading Ad")
                    // With no interstitial present, the dialog just shown is dismissed before
                    // navigating.
                    if (InterstitialAdHelper.interstitialAd != null) {
                        // This scope is not tied to the fragment's lifecycle, so leaving the
                        // splash screen does not cancel the launched work.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = SplashInterstitialCoroutine(activity, navigateToNextFragment)
                        )
                    } else {
                        LoadingDialogHolder.dismissLoadingDialog()
                        navigateToNextFragment()
                    }
                } else {
                    navigateToNextFragment()
                }
            } else {
                navigateToNextFragment()
            }
        }
    }
}
