/*
 * Shows the screen reached after a wallpaper is applied. It inflates the layout, checks that its
 * required views exist, and wraps four of them in a FrameContainerBinding that lives only between
 * onCreateView and onDestroyView. onViewCreated reads the isShowNative argument and either hides
 * the ad area or asks NativeAdLoader to fill it. It also sets dark status bar icons on the
 * MainActivity window and clears AppState.isFromApply. A back press goes through openHome to the
 * home fragment.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication
import ads.LoadingDialogHolder
import ads.NativeAdLoader
import app.binding.FrameContainerBinding
import app.dalletro.addBackPressedCallback
import app.ui.clicks.SettingsClickListener
import app.wallpaper.coroutine.ItemAdapter
import state.AppState

class ApplyWallpaperFragment : ItemAdapter() {

    /**
     * Non-null only while the view exists; the binding!! uses in onViewCreated depend on
     * onCreateView having set it first.
     */
    private var binding: FrameContainerBinding? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("ApplyFragmentTAG", "onCreate: onViewCreatedOfApplyFragmentCalled")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView =
            inflater.inflate(R.layout.fragment_apply_wallpaper, container, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        // All eight lookups run even though only four views go into the binding, so the layout
        // must contain every one of these IDs or view creation throws.
        val frameContainer: FrameLayout = requireChild(R.id.admob_native_container)
        val backgroundCard: CardView = requireChild(R.id.background_card)
        val contentLayout: ConstraintLayout = requireChild(R.id.clAdsContainer)
        val loadingAdText: TextView = requireChild(R.id.loading_ad)
        val mainImgText: LottieAnimationView = requireChild(R.id.lottiePermisison)
        val text1: TextView = requireChild(R.id.textView10)
        val text2: TextView = requireChild(R.id.textView11)
        val tvBackToHome: TextView = requireChild(R.id.tvBackToHome)

        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        binding = FrameContainerBinding(
            rootView as ConstraintLayout,
            frameContainer,
            contentLayout,
            tvBackToHome
        )
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("OnDestroyOFAPPLY", "onDestroy: called")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance may live on.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Comparing with true treats a null answer as not showing, so a leftover loading dialog is
        // dismissed whenever this screen returns to the foreground.
        if (LoadingDialogHolder.isLoadingDialogShowing() == true) {
            LoadingDialogHolder.dismissLoadingDialog()
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ApplyFragmentTAG", "onViewCreated: onViewCreatedOfApplyFragmentCalled")

        // requireArguments throws when the fragment has no arguments, and a missing isShowNative
        // key reads as false, which hides the ad area.
        val bundle = requireArguments()
        val isShowNative = bundle.getBoolean("isShowNative")

        if (!isShowNative) {

            Log.d("ApplyFragmentTAG", "onViewCreated: false")
            binding!!.contentLayout.visibility = View.GONE
        }else if (isShowNative){
            Log.d("ApplyFragmentTAG", "onViewCreated: true")
            binding!!.contentLayout.visibility = View.VISIBLE
            Log.d("native_ad_log", "apply fragment native ad called")
            // When no activity is attached, the ad load is skipped, but the content layout stays
            // visible.
            activity?.let { activity ->
                val nativeAdLoader = NativeAdLoader(activity)
                nativeAdLoader.showNativeAdIfOnline(
                    binding!!.contentLayout,
                    binding!!.frameContainer,
                    9,
                    getString(R.string.admob_native_sucess_screen),
                    "applyWallpaperFragment",
                    false
                )
            }
        }


        if (activity != null) {
            // The host activity must be MainActivity, or this cast throws.
            val window = (activity as MainActivity).window
            val decorView = window.decorView

            // The insets controller is only used on Android 11+
            val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(decorView)
            } else null

            // Below Android 11, the light status bar flag is OR-ed into the existing flags, so
            // other system UI flags stay set.
            if (controller != null) {
                controller.isAppearanceLightStatusBars = true  // icons dark
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Fallback for older API levels
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            AppState.isFromApply = false
        }
        val settingsClickListener = SettingsClickListener(this, 6)
        binding!!.titleText.setOnClickListener(settingsClickListener)
        addBackPressedCallback{
            openHome()
        }
    }

    /**
     * MyApplication.isWallpaperFlowActive is cleared while the bundle is built, so it is already
     * false before navigateToFragment runs.
     */
    fun openHome() {
        val args = Bundle().apply {
            putBoolean("fromBottomNav", true)
            putBoolean("forAOD", false)
            putBoolean("isFromApply", true)
            MyApplication.isWallpaperFlowActive = false
        }

        navigateToFragment(null, R.id.homeFragment, args)
    }

}
