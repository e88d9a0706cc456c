/*
 * Serves as a shared parent for fragments and bundles several jobs. It runs Navigation component
 * calls on the main thread, falling back to the activity's host controller. It formats and logs
 * Firebase Analytics events, writes WallpaperConfig values through SaveValue, and checks or
 * requests permission to read images. A denied request leads to a custom dialog guarded by
 * dialogShowing, whose allow path can open app settings through AppSettingsOnAllow. It also loads
 * native ads and adaptive banner ads, and skips the banner for premium users.
 */
package app.dialogs

import android.Manifest
import android.app.Dialog
import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication
import com.talnoren.analogclock.digitalclock.ui.activities.PermissionActivity
import ads.BannerAdConfig
import ads.BannerAdListener
import ads.NativeAdLoader
import app.binding.PermissionDialogBinding
import app.clock.customize.CustomizationClickListener3
import app.dalletro.ClockConfig
import app.dalletro.WallpaperConfig
import app.ui.clicks.StyleClickListener
import sharedpref.SaveValue
import state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

open class BaseFragment : Fragment() {
    /**
     * Set true once the permission dialog is shown and cleared by its cancel listener; while it is
     * true, showPermissionDialog returns at once, so repeated denials never stack dialogs.
     */
    var dialogShowing = false
    /**
     * Stays null until onCreate runs with an attached activity; every logging call goes through ?.
     * on it, so events logged before then are silently dropped.
     */
    var analyticsHolder: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Initialize Firebase Analytics
            analyticsHolder = FirebaseAnalytics.getInstance(it)
        }
    }

    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun NavigateTo(activity: BaseFragment, bundle: Int?, des: Int) {
            activity.navigateToFragment(bundle,des, Bundle(0))
        }

        @JvmStatic
        fun dismissSafely(myDialog: Dialog) {
            try {
                if (myDialog.isShowing) {
                    myDialog.dismiss()
                }
            } catch (e: Exception) {
            }
        }

        // Spaces become underscores; names over 40 chars lose underscores and are cut to 40
        private fun formatEventName(label: String): String {
            var value = label.replace(" ", "_")
            // Example: a 45-character label with 5 spaces is still 45 long after the spaces become
            // underscores, so the underscores are removed, leaving 40 characters, and it is not
            // cut.
            if (value.length > 40) {
                value = value.replace("_", "")
                value = if (value.length > 40) value.substring(0, minOf(value.length, 40)) else value
            }
            // Lowercasing uses Locale.ROOT, so the event name does not change with the device
            // language; "Theme Saved" becomes "theme_saved".
            return value.lowercase(Locale.ROOT)
        }
    }
    /**
     * Work is launched on Dispatchers.Main in a new scope that is not tied to this fragment's
     * lifecycle, so navigation runs on the UI thread whatever thread calls it, and it may run
     * after the fragment has lost its NavController.
     */
    fun navigateToFragment(layout: Int?, currentLayOut: Int, bundle: Bundle = Bundle(0)) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Find the navigation controller of this fragment
                val navController = findNavController()

                // Check if we're currently on the destination fragment, and avoid re-navigation
                if (navController.currentDestination?.id != currentLayOut) {
                    // Replace the current fragment with the new fragment
                    try {
                        // A null layout makes currentLayOut the target; either way the same bundle
                        // is passed as arguments.
                        if (layout != null) {
                            if (isAdded) Log.i("navTag","1")
                            navController.navigate(layout,bundle)
                        } else {
                            if (isAdded) Log.i("navTag","2")
                            navController.navigate(currentLayOut,bundle)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        Log.e("navTag", "navigateToFragment 1: $exception ")
                    }
                }
            }catch (e : IllegalStateException){
                Log.i("navTag", "navigateToFragment: 2",e)
                val activity = activity
                if (activity is MainActivity) {
                    try {
                        val navController : NavController = activity.findNavController(R.id.nav_host_fragment)
                        navController.navigate(layout ?: currentLayOut, bundle)
                    } catch (exception: Exception) {
                        Log.e("navTag", "navigateToFragment 2: $exception ")
                    }
                }
            } catch (exception: Exception) {
                Log.i("navTag", "navigateToFragment 3: ",exception)
            }
        }
    }
    /**
     * getBackStackEntry throws when home is not on the back stack, so the inner try works as a
     * probe: if home is missing it is navigated to, otherwise the stack is popped back to home
     * while keeping home itself (inclusive = false).
     */
    fun onBackPressed() {
        try {
            val navController = findNavController()
            val homeNotInBackStack = try {
                navController.getBackStackEntry(R.id.homeFragment)
                false
            } catch (e: Exception) {
                Log.i("MyTestingTag", "navigateToFragment: called exception ", e)
                true
            }
            if (homeNotInBackStack) {
                NavigateTo(this,null,R.id.homeFragment)
                // NavigateTo navigates in a coroutine, so this flag is cleared before that
                // navigation has actually run.
                MyApplication.isAwayFromHome = false
            }else{
                navController.popBackStack(R.id.homeFragment, false)
                MyApplication.isAwayFromHome = false
            }
        }catch (e : Exception){
            Log.d("myException", "onBackPress: $e")
        }

    }
    fun logEvent(label: String) {
        // The formatted name is used as the event name and also as both the key and the value of
        // its single parameter, e.g. event "theme_saved" with theme_saved="theme_saved".
        val eventValues = Bundle()
        val value = formatEventName(label)

        eventValues.putString(value, value)
        analyticsHolder?.logEvent(value, eventValues)
    }

    fun logScreenView(label: String) {
        // Sends the standard screen_view event with the formatted label as SCREEN_NAME; any
        // exception while building or logging it is swallowed.
        try {
            val eventValues = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, formatEventName(label))
            }
            analyticsHolder?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventValues)
        } catch (_: Exception) {
        }
    }

    fun saveWallpaperSettings() {
        // requireContext throws if the fragment is detached; columnCount is stored under the key
        // "backgroundImage", and the other two values under their own keys.
        val sv = SaveValue(requireContext())
        sv.setIntAsync(requireContext(), WallpaperConfig.columnCount, "backgroundImage")
        sv.setStringAsync(requireContext(), "backgroundcolor", WallpaperConfig.backgroundColorHex)
        sv.setStringAsync(requireContext(), "picPath", WallpaperConfig.picPath)
    }
    /**
     * Resets the mode value to 5, which applyAodBackground leaves untouched, and the color to
     * black; picPath is not changed but is written again as it stands.
     */
    fun resetBackgroundDefaults() {
        WallpaperConfig.columnCount = 5
        WallpaperConfig.backgroundColorHex = "#000000"
        saveWallpaperSettings()
    }
    /**
     * Only bitmaps with both sides at most 2000 are rescaled, larger ones come back unchanged; the
     * longer side becomes maxSize and the other keeps the aspect ratio, so smaller images can also
     * be enlarged. Example: 1600x900 with maxSize 1080 gives ratio 1.78, width 1080 and height
     * 1080/1.78 = 607; a square uses the else branch, so both sides become maxSize.
     */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        if (width <= 2000 && height <= 2000) {
            val aspectRatio = width.toFloat() / height
            val newWidth: Int
            val newHeight: Int

            if (aspectRatio > 1) {
                newWidth = maxSize
                newHeight = (newWidth / aspectRatio).toInt()
            } else {
                newHeight = maxSize
                newWidth = (newHeight * aspectRatio).toInt()
            }

            return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        }

        return bitmap
    }

    fun hasStoragePermission(): Boolean {
        // On Android 13 and later this checks READ_MEDIA_IMAGES, and on earlier versions
        // READ_EXTERNAL_STORAGE; the first two branches check the same permission.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
    fun applyAodBackground() {
        // Any mode other than 5 is replaced from AppState: a color background sets mode 1 and
        // copies the hex color, otherwise mode 2 and the picture path are set. The save at the end
        // runs in every case, including mode 5.
        if (WallpaperConfig.columnCount != 5){
            Log.i("sddjnjnsdd",WallpaperConfig.columnCount.toString() )
            if (AppState.useColorBackground) {
                Log.i("sddjnjnsdd","1" )
                WallpaperConfig.columnCount = 1
                WallpaperConfig.backgroundColorHex = AppState.backgroundColorHex
            } else {
                Log.i("sddjnjnsdd","2" )
                WallpaperConfig.columnCount = 2
                WallpaperConfig.picPath = AppState.picPath
                Log.d("WhatIsPicPath", "settingBackgroundForAOD: "+AppState.picPath)
            }
        }

        Log.i("asfsadinsdvn", "settingBackgroundForAOD: "+ ClockConfig.customLabel)
        saveWallpaperSettings()
    }
    fun getOverlayPermissionBaseFrag() {
        // The manufacturer is lowercased with Locale.ROOT before the comparison, so the match does
        // not depend on the device language.
        if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", requireActivity().packageName)
                startActivity(intent)
                // About 500 ms after the settings screen opens, PermissionActivity is started on
                // top with a perType extra that differs between the two branches; lifecycleScope
                // cancels this if the fragment's lifecycle is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        val intent = Intent(requireContext(),PermissionActivity::class.java)
                        intent.putExtra("perType",11)
                        startActivity(intent)
                    }
                }
                Log.i("MyTesting", "xiomi devices")
            } catch (e: ActivityNotFoundException) {
                Log.d("MyTesting", "showGetPermissionDialog: $e")
            }
        } else {
            // Standard overlay permission
            try {
                // Opens the system overlay-permission screen for this package, identified by a
                // package: URI.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireActivity().packageName}")

                )
                startActivity(intent)
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        val intent = Intent(requireContext(),PermissionActivity::class.java)
                        intent.putExtra("perType",12)
                        startActivity(intent)
                    }
                }
                Log.i("MyTesting", "orthre devices")
            } catch (e: ActivityNotFoundException) {
                Log.d("MyTesting", "showGetPermissionDialog: $e")
            }
        }
    }
    fun openAppSettings() {
        // Opens the system details screen for this app, built from a package URI with no fragment
        // part.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }.also { startActivity(it) }
    }
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created; a grant does nothing, and a denial shows the permission
     * dialog, whose allow answer opens app settings.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
        } else {
            showPermissionDialog(
                getString(R.string.storage_permission),
                getString(R.string.please_allow_storage_permission_to_change_background),
                AppSettingsOnAllow(this)
            )
        }
    }

    val secondPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
        } else {
            showPermissionDialog(
                getString(R.string.storage_permission),
                getString(R.string.please_allow_storage_permission_to_change_background),
                AppSettingsOnAllow(this)
            )
        }
    }
    fun requestMediaPermission() {
        // Chooses the permission by the same version rule as hasStoragePermission; the result
        // arrives in the permissionLauncher callback, not as a return value.
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> Manifest.permission.READ_MEDIA_IMAGES
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }

        permissionLauncher.launch(permission)
    }
    /**
     * Used as the dialog callback: true opens app settings through the fragment, and false does
     * nothing.
     */
    class AppSettingsOnAllow(private val fragment : BaseFragment) : (Boolean) -> Unit {
        override fun invoke(allow : Boolean) {
            if (allow) {
                fragment.openAppSettings()
            }
        }
    }
    class AppSettingsOpener(private val fragment: BaseFragment) : () -> Unit {
        override fun invoke() {
            fragment.openAppSettings()  // Calls the function on the fragment
        }
    }
    /**
     * Returns at once while a dialog is marked as showing. The window has no title and a
     * transparent background, so the layout's own shape shows, and it is stretched to full width
     * after the content is set.
     */
    fun showPermissionDialog(title: String?, description: String?, allowCallBack: (Boolean) -> Unit) {
            if (dialogShowing) return
            val binding= PermissionDialogBinding.inflate(layoutInflater)
            val permissionDialog = Dialog(requireContext()).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(binding.root)
                it.setCancelable(true)
                it.setCanceledOnTouchOutside(true)
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            permissionDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.cameraText.text = title
            binding.camera2Text.text = description
            permissionDialog.show()
            // The flag is set only after show(); the cancel listener below clears it when the
            // dialog is cancelled by back or by an outside touch.
            dialogShowing = true
            val allowClicked =CustomizationClickListener3(permissionDialog,this,allowCallBack)
            binding.allowButton.setOnClickListener(allowClicked)
            val cancelClicked = StyleClickListener(permissionDialog, this, allowCallBack, 8)
                    binding.cancelButton.setOnClickListener(cancelClicked)
            // The object implements two cancel interfaces, but Dialog calls only the
            // DialogInterface one, which clears the flag.
            permissionDialog.setOnCancelListener(object : DialogInterface.OnCancelListener, SearchManager.OnCancelListener {
                    override fun onCancel() {
                        dialogShowing = false
                        Log.i("ffsd", "onCancel: ${1}")
                    }
                    override fun onCancel(dialog: DialogInterface?) {
                        dialogShowing = false
                    }
            })
    }
    fun loadNativeAd(shimmerFrameLayout: ConstraintLayout,frameLayout: FrameLayout,largenativeid : String,mediumnativeid : String){
        // Does nothing when the fragment has no activity; otherwise NativeAdLoader receives both
        // ad unit ids and the containers.
        activity?.let {
            NativeAdLoader(it).showNativeAdIfOnline(shimmerFrameLayout, frameLayout,3,largenativeid,mediumnativeid,false)
        }

    }
    fun loadBannerAd(adContainer : FrameLayout, shimmerLayout : ConstraintLayout, id : String) {
        // Returns when detached. Premium users skip loading, and only the shimmer placeholder is
        // hidden.
        val activity = activity ?: return
        if (!AppState.isPremium) {
            val bannerAdConfig = BannerAdConfig(activity)
            bannerAdConfig.adView?.destroy()
            bannerAdConfig.adView = null
            Log.i("banner_ad_log", "loadBannerAd: Loading Banner Ad")
            // A new AdView with the given unit id replaces everything in the container before
            // sizing.
            val newAdView = AdView(activity)
            newAdView.adUnitId = id
            bannerAdConfig.adView = newAdView
            adContainer.removeAllViews()
            adContainer.addView(bannerAdConfig.adView)
            val baseGfx : Display = activity.windowManager.defaultDisplay
            val outMetrics : DisplayMetrics = DisplayMetrics()
            baseGfx.getMetrics(outMetrics)
            val densityValue : Float = outMetrics.density
            // The adaptive width in dp is the container width in pixels divided by density, or the
            // screen width if the container has not been laid out yet (width 0); for example 1080
            // px at density 2.75 gives 392 dp.
            var adWidthPixel : Float = adContainer.width.toFloat()
            if (adWidthPixel == 0f) {
                adWidthPixel = outMetrics.widthPixels.toFloat()
            }
            val adWidth : Int = (adWidthPixel/densityValue).toInt()
            val adSize : AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            bannerAdConfig.adView?.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            bannerAdConfig.adView?.loadAd(adRequest)
            // BannerAdListener gets the config, shimmer and container so it can react to the load
            // result.
            bannerAdConfig.adView?.adListener = BannerAdListener(
                bannerAdConfig,
                shimmerLayout,
                adContainer
            )
            return
        }
        shimmerLayout.visibility = View.GONE
        return
    }
}
