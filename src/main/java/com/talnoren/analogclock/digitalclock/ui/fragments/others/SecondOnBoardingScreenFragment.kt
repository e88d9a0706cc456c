/*
 * Shows an onboarding card that fills a progress bar over a few seconds and, for online
 * non-premium users, shows a native ad in the card. The ad comes from the shared NativeAdPopulator
 * cache if one is ready. If a load is still running, the fragment registers itself with the
 * populator and fills the containers in onNativeAdLoaded. While resumed, the fragment switches the
 * status-bar icon appearance and hands styling back to MainActivity on pause.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import ads.NativeAdCallback
import ads.NativeAdPopulator
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressCardBinding
import app.dalletro.addBackPressedCallback
import app.dalletro.isNetworkAvailable
import app.dialogs.BaseFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.AppState

class SecondOnBoardingScreenFragment : BaseFragment(), NativeAdCallback {
    /**
     * Assigned in onCreateView; any ad callback that arrives before then throws
     * UninitializedPropertyAccessException when it touches the containers.
     */
    lateinit var binding: ProgressCardBinding
    val listOfStyles = mutableListOf<String>()
    companion object {
        // Start value for the progress loop in onCreateView.
        const val DEFAULT_VALUE = 0
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        Log.i("TAG", "onAdLoaded: Native Ad Loaded")
        // Populates with the application context, so the ad view is not tied to this fragment's
        // activity instance.
        activity?.let { fragmentActivity ->
            NativeAdPopulator.populateNativeAd(
                nativeAd,
                fragmentActivity.applicationContext,
                binding.clAdsContainer,
                binding.admobNativeContainer,
                8
            )
        }
    }

    override fun onNativeAdFailed(error: String?) {
        Log.i("TAG", "onAdFailedToLoad: $error")
    }

    override fun onNativeAdClicked(nativeAd: NativeAd?) {
        Log.i("TAG", "onAdLoaded: Native Ad Loaded")

    }

    override fun onNativeAdError(error: String?) {
        Log.i("TAG", "onAdFailedToLoad: $error")
        // An error hides only the ad container, while the offline or premium path in onViewCreated
        // hides the whole card.
        binding.clAdsContainer.visibility = View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so recreating the view alone does not log again.
        logScreenView("how_to_use_frag")
        val event = "how_to_apply"
        logEvent(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressCardBinding.inflate(inflater, container, false)

        // Fill the progress bar step by step
        lifecycleScope.launch {
            // 650 steps of 10 ms each take about 6.5 seconds, and progress runs from 1 up to 650.
            // The loop runs in lifecycleScope, so it stops when the fragment is destroyed.
            for (i in DEFAULT_VALUE..649) {
                 delay(10)
                binding.progressBar.progress = i+1
            }
        }

        return binding.root
    }

    /**
     * The cast requires the host to be MainActivity. This undoes the status-bar change made in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).configureStatusBar()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onResume() {
        super.onResume()
        activity?.let {
            val windowInsetsController =
                WindowInsetsControllerCompat(it.window, it.window.decorView)
            // Setting this to false makes the status-bar icons light for as long as this screen is
            // in front.
            windowInsetsController.isAppearanceLightStatusBars = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cached secondAd is shown at once. With no cached ad, the container is hidden unless a
        // load is still running, in which case the fragment waits for the callback.
        if (isNetworkAvailable(requireContext()) && !AppState.isPremium) {
            if (NativeAdPopulator.secondAd != null) {
                activity?.let { fragmentActivity ->
                    NativeAdPopulator.populateNativeAd(
                        NativeAdPopulator.secondAd!!,
                        fragmentActivity.applicationContext,
                        binding.clAdsContainer,
                        binding.admobNativeContainer,
                        8
                    )
                }
            } else {
                if (!NativeAdPopulator.isAdLoading) {
                    binding.clAdsContainer.visibility = View.GONE
                }
                else {
                    // While a load is running, this fragment is stored here so that
                    // onNativeAdLoaded can fill the same containers once an ad arrives.
                    NativeAdPopulator.settingsActivity = this@SecondOnBoardingScreenFragment
                }
            }
        } else {
            // When offline or premium, the whole card is hidden, not just the ad container.
            binding.cardView.visibility = View.GONE
        }
        binding.messageText.setOnClickListener {
        }
        addBackPressedCallback {
        }
    }


}
