/*
 * Drives the splash progress bar as a self-rescheduling tick on the fragment's handler. Each tick
 * adds 20 to the bar and shows the percentage. The bar's max is timeoutMillis when a network is
 * available and retryDelayMillis when not. Once the bar is finished, the tick enables the bar,
 * wires the fragment's listeners and may auto-click the bar, depending on a stored flag and the
 * device country. It then removes its pending tick.
 */
package app.dialogs

import app.assetpack.CountryLookup
import app.dalletro.isNetworkAvailable
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SplashFragment
import android.content.Context
import android.util.Log
import java.util.Locale
import ads.AdDefaults
import ads.InterstitialAdHelper

class SplashProgressRunnable(private var fragment: SplashFragment) :
        Runnable {
    override fun run() {

        // With no activity the tick returns before reposting, so the loop ends.
        val context = fragment.activity ?: return

        // Reposting comes first, so the removeCallbacks calls below cancel this very post when the
        // splash finishes.
        fragment.handler.postDelayed(this, 10)

        val isOnline = isNetworkAvailable(context)

        if (isOnline) {
            fragment.binding.progressBar.max = fragment.timeoutMillis
        } else {
            fragment.binding.progressBar.max = fragment.retryDelayMillis
        }

        // The bar keeps progress within 0..max, so a step past max stops at max.
        fragment.binding.progressBar.progress += 20

        if (isNetworkAvailable(context)) {

            // Integer percentage: progress 1000 with timeoutMillis 4000 shows 25%.
            fragment.binding.messageText.text =
                "${((fragment.binding.progressBar.progress) * 100 / fragment.timeoutMillis)}%"

            // An exact match is reachable because progress is held at max, which is timeoutMillis
            // while online.
            if (fragment.binding.progressBar.progress == fragment.timeoutMillis) {
                fragment.binding.progressBar.progress = fragment.binding.progressBar.max
                fragment.binding.messageText.text =
                    "${((fragment.binding.progressBar.progress) * 100 / fragment.timeoutMillis)}%"

                if (!context.getSharedPreferences(
                        "TalnoRenPref", Context.MODE_PRIVATE
                    ).getBoolean("splashFirstTimeClick", false)
                ) {

                    fragment.initListeners()
                    fragment.binding.progressBar.isEnabled = true
                    Log.i("splashfrag", "if")
                } else {

                    // On later launches the bar is clicked automatically first, unless the
                    // lowercased device country is in countryNames.
                    val i = CountryLookup().getCountry().lowercase(Locale.ROOT)

                    if (fragment.countryNames.contains(i)) {
                        fragment.initListeners()
                    } else {
                        fragment.binding.progressBar.performClick()
                        fragment.initListeners()
                    }

                    fragment.binding.progressBar.isEnabled = true

                }
                fragment.handler.removeCallbacks(this)
            }

            if (!context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).getBoolean(
                    "NotShowLanguagesFragment", false
                )
            ) {
                if (InterstitialAdHelper.interstitialAd != null) {
                    val newVer = AdDefaults.defaultValue
                    when (newVer) {

                        1 -> {
                        }

                        2 -> {
                        }

                        else -> {
                        }

                    }

                }
            } else {
                if (InterstitialAdHelper.interstitialAd != null) {
                    // Jumping to timeoutMillis makes the next tick finish: the added 20 is clamped
                    // back to timeoutMillis, which meets the equality check.
                    fragment.binding.progressBar.progress = fragment.timeoutMillis
                }
            }

        } else {
            fragment.binding.messageText.text =
                "${((fragment.binding.progressBar.progress) * 100 / fragment.retryDelayMillis)}%"

            // Offline, finishing needs progress above 3800, compared directly rather than against
            // retryDelayMillis.
            if (fragment.binding.progressBar.progress > 3800) {
                fragment.binding.progressBar.progress = fragment.binding.progressBar.max
                fragment.binding.messageText.text =
                    "${((fragment.binding.progressBar.progress) * 100 / fragment.retryDelayMillis)}%"
                if (!context.getSharedPreferences(
                        "TalnoRenPref", Context.MODE_PRIVATE
                    ).getBoolean("splashFirstTimeClick", false)
                ) {
                    fragment.initListeners()
                } else {

                    val i = CountryLookup().getCountry().lowercase(Locale.ROOT)
                    if (fragment.countryNames.contains(i)) {
                        fragment.initListeners()
                    } else {
                        fragment.binding.progressBar.performClick()
                        fragment.initListeners()
                    }
                }

                fragment.binding.progressBar.isEnabled = true
                fragment.handler.removeCallbacks(this)
            }
        }
    }
}
