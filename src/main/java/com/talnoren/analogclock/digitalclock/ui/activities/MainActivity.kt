/*
 * Hosts the app's navigation host and sets up app-wide services around it: the locale from saved
 * preferences before the context attaches, wallpaper lists from a view model into the shared clock
 * catalog, an in-app update check, billing, download service binding and analytics events.
 * onCreate must run first, because it assigns navController, which configureStatusBar, onResume
 * and onPause all use, and it creates the analytics instance before the first event is logged. The
 * lifecycle callbacks keep the shared AppState flags (paused, in background, user left, premium)
 * in step with the activity. An update flow started with request code 1000 returns in
 * onActivityResult, which asks the user to update if the flow did not end with RESULT_OK.
 */
package com.talnoren.analogclock.digitalclock.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.databinding.ActivityMainBinding
import com.talnoren.analogclock.digitalclock.retrofit.WallpaperViewModel
import app.billing.BillingManager
import app.dalletro.ClockCatalog
import app.dalletro.isNetworkAvailable
import app.dalletro.withTryCatch
import app.dalletro.setLocale
import com.google.firebase.messaging.FirebaseMessaging
import com.liulishuo.filedownloader.FileDownloader
import app.di.ConfirmClickListener
import app.di.ExitClickListener
import app.di.InjectedActivity
import app.di.NavigationBarColorizer
import app.di.RegisterNetworkCallbackAction
import app.di.ScreenResumeLogger
import com.liulishuo.filedownloader.util.FileDownloadHelper
import preferences.setPrefsInt
import preferences.setPrefsString
import alarm.receivers.ClockWallpaperReceiver
import state.AppState
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MainActivity : InjectedActivity() {

    /**
     * Assigned in onCreate from the nav host fragment; because it is lateinit, any use before that
     * throws.
     */
    private lateinit var navController: NavController
    // Added on each resume, which logs the screen shown, and removed on pause.
    private val screenResumeLogger = ScreenResumeLogger(this)
    /**
     * Null until onCreate; the safe call in logAnalyticsEvent silently drops events logged while
     * it is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val wallpaperViewModel: WallpaperViewModel by viewModels()
    /**
     * Read in onDestroy to unregister the callback from the connectivity service.
     */
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    /**
     * Registered in onCreate for wallpaper-changed broadcasts.
     */
    private val receiver= ClockWallpaperReceiver()
    override fun attachBaseContext(newBase: Context?) {

        // A null newBase is passed to super unchanged. Failures inside withTryCatch skip the locale
        // setup.
        super.attachBaseContext(newBase?.let { context ->
            withTryCatch {
                Log.i("language", "from Helper Decided fault" + Locale.getDefault().language)
                val sharedPreferencesHelper =
                    context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)

                // An empty or missing value, or the "pd" marker, means the device locale is
                // followed; "pd" and index 0 are then saved again.
                val language = sharedPreferencesHelper.getString("language", "")
                Log.d("LanguagePreferences", "onAttach: $language")
                if (language.isNullOrEmpty() || language == "pd") {
                    setPrefsString(context, "language", "pd")
                    setPrefsInt(context, "languageIndex", 0)
                    val currentLanguage = Locale.getDefault().language
                    setLocale(context, currentLanguage)
                } else {
                    // A saved language is saved again and applied as it is.
                    setPrefsString(context, "language", language)
                    setLocale(context, language)
                }
            }
        })

    }

    /**
     * Starts the wallpaper fetch in the view model's scope and observes three lists, each writing
     * into the shared ClockCatalog as it emits; the observers are bound to this activity's
     * lifecycle.
     */
    fun loadWallpapers() {

        val viewModel = wallpaperViewModel
        viewModel.viewModelScope.launch {
            viewModel.fetchWallpapers(this@MainActivity)
        }

        wallpaperViewModel.wallpapers.observe(this) {
            // An empty result falls back to the numbered backgrounds instead of clearing the list.
            if (it.isEmpty()) {
                ClockCatalog.backgrounds = ClockCatalog.numberedBackgrounds
            } else {
                ClockCatalog.backgrounds = it
            }
        }
        wallpaperViewModel.favoriteWallpapers.observe(this) {

            // Favorites replace the initial backgrounds only when the list is non-empty and the
            // network is reachable; otherwise the previous value stays.
            if (it.isNotEmpty() && isNetworkAvailable(this)) {

                ClockCatalog.initialBackgrounds = it
            }
        }
        wallpaperViewModel.recentWallpapers.observe(this) {
            if (it.isNotEmpty()) {
                // Copies of the recents go in front of whatever the backgrounds hold at this
                // moment, e.g. recents [r1, r2] and backgrounds [b1, b2, b3] give [r1, r2, b1, b2,
                // b3], so the result depends on whether the wallpapers observer has already run.
                val temp = ClockCatalog.backgrounds
                val recentsWallpapers = it.map { data -> data.copy() }
                ClockCatalog.backgrounds = recentsWallpapers + temp
            }

            // Runs on every recents emission, including an empty one, so the catalog is rebuilt
            // even when nothing was prepended.
            ClockCatalog.populateCatalog(this, null)
        }
    }

    /**
     * Starts an update only when one is available and the immediate type is allowed; the result
     * comes back to onActivityResult under request code 1000.
     */
    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        1000
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // A failure to launch the flow is only printed, and no update result follows.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Exposed to Java callers under the name logEvent.
     */
    @JvmName("logEvent")
    fun logAnalyticsEvent(eventName: String) {
        val params = Bundle()
        // Event names are capped at 40 characters: spaces become underscores, any name still too
        // long loses its underscores, and then it is cut. E.g. "user tapped the premium
        // subscription banner now" has 47 characters, 41 without underscores, and is cut to
        // "usertappedthepremiumsubscriptionbannerno".
        var pName = eventName.replace(" ", "_")
        if (pName.length > 40) {
            pName = pName.replace("_", "")
            if (pName.length > 40) {
                pName = pName.substring(0, min(pName.length, 40))
            }
        }
        pName = pName.lowercase(Locale.ROOT)
        // The normalized name serves as the event name and as both key and value of its single
        // parameter.
        params.putString(pName, pName)
        Log.i("events", "postAnalytic: $pName")
        firebaseAnalytics?.logEvent(pName, params)

    }

    /**
     * Must run after navController is set, since it attaches the navigation bar colorizer to it.
     * Assigning systemUiVisibility replaces earlier flags with layout-fullscreen only, so content
     * draws under the transparent status bar, and a false light appearance keeps the status icons
     * light.
     */
    fun configureStatusBar() {
        Log.i("Fdsfvsd", "setStatusBarColorStart: main")
        val typedValue = TypedValue()
        theme?.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        navController.addOnDestinationChangedListener(
            NavigationBarColorizer(
                window
            )
        )
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate and the first event, so that event is not dropped by the
        // null check.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        super.onCreate(savedInstanceState)
        logAnalyticsEvent("oncreate_main_activity")
        Log.i("vdfv", "normal")
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController


        val appPackageName = applicationContext.packageName
        // subscribeToTopic returns a task that is not awaited, so this block ends once the request
        // has started.
        runBlocking {
            FirebaseMessaging.getInstance().subscribeToTopic(appPackageName)
        }
        checkForAppUpdate()
        val intentFilter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
        // Lets the receiver react when the system wallpaper changes.
        registerReceiver(receiver, intentFilter)
        loadWallpapers()
        configureStatusBar()
        // Runs off the main thread and only when the network is up at launch; the context goes to
        // the downloader helper before getImpl, and bindService is skipped if the service is
        // already connected.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (isNetworkAvailable(this@MainActivity)) {
                    FileDownloadHelper.holdContext(applicationContext)
                    delay(100)
                    val client = FileDownloader.getImpl()
                    if (!client.isServiceConnected) {
                        client.bindService()
                    }
                }
            } catch (e: Exception) {
                // connection failures are ignored here
            }
        }
        // Registers the subscription and one-time product keys and marks billing as connected;
        // when setup finishes, premium status is read into AppState within the activity's
        // lifecycle scope.
        BillingManager(this)
        BillingManager.subsKeys.value.addAll(arrayListOf("live_subs"))
        BillingManager.inAppKeys.value.addAll(arrayListOf("lclifetime"))
        BillingManager.connected = true
        BillingManager.connectionListener = object : BillingManager.ConnectionListener {
            override fun onSetupFinished() {
                lifecycleScope.launch {
                    AppState.isPremium = BillingManager(this@MainActivity).isPremium()
                }
            }

            // Disconnects are ignored, so AppState.isPremium keeps its last value.
            override fun onDisconnected() {
            }

        }

    }


    override fun onResume() {
        super.onResume()
        Log.d("MainActivityOnResume", "onResume: mainActivity OnResume")
        logAnalyticsEvent("app_onresume")
        withTryCatch(block = RegisterNetworkCallbackAction(this))
        // These flags are set again by onPause and onUserLeaveHint.
        AppState.isPaused = false
        AppState.isInBackground = false
        AppState.userLeftApp = false

        // Purchases are fetched on the IO dispatcher, and premium status is then read and stored
        // on the main thread; a failure in either step is only logged and leaves
        // AppState.isPremium unchanged.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                BillingManager(this@MainActivity).fetchActivePurchases()
                withContext(Dispatchers.Main) {
                    AppState.isPremium = BillingManager(this@MainActivity).isPremium()
                    Log.i("prmium", "1")
                }
            }.onFailure {
                Log.i(" ", "fetchActivePurchases Exception: " + it.message)
            }
        }
        // Paired with the removal in onPause, so the logger is registered only while the activity
        // is resumed.
        navController.addOnDestinationChangedListener(screenResumeLogger)


    }
    /**
     * Set when the user leaves by choice, such as by pressing home; onResume clears it, and
     * onDestroy sets it as well.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AppState.userLeftApp = true
        Log.i("AODGLOITCH", "onUserLeaveHint: MainAct")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code used in checkForAppUpdate. Any other result than
        // RESULT_OK, such as the user declining, shows a dialog that cannot be cancelled by back
        // or outside taps.
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
                val alterDialog: AlertDialog
                alertBuilder.setTitle("Update Required")
                alertBuilder.setIcon(R.drawable.ic_google_play__1_)
                alertBuilder.setMessage("Cool features and bug fixes are added in new version. Update is required")
                alertBuilder.setCancelable(false)
                alertBuilder.setPositiveButton(
                    "Ok",
                    ConfirmClickListener(
                        this
                    )
                ).setNegativeButton(
                    "Cancel",
                    ExitClickListener(this)
                )
                alterDialog = alertBuilder.create()
                alterDialog.show()
                // The buttons are fetched after show, once the dialog has created them, so their
                // text colors can be set.
                val cancelButton = alterDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                cancelButton.setTextColor(Color.BLACK)
                val okButton = alterDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                okButton.setTextColor(Color.GREEN)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Mirrors onResume: the flags are set to paused and in background, and screen logging
        // stops.
        logAnalyticsEvent("app_onpause")
        Log.i("AODGLOITCH", "onPause: Mainactt")
        AppState.isPaused = true
        AppState.isInBackground = true
        navController.removeOnDestinationChangedListener(screenResumeLogger)
    }

    override fun onStop() {
        // Only logs, including the current left-app flag.
        super.onStop()
        Log.i("AODGLOITCH", "onStop: MainAct")
        Log.i("AODGLOITCH", "onStop: MainAct" + AppState.userLeftApp)
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onDestroy() {
        // Resets the window's system bar flags, then unregisters networkCallback from the
        // connectivity service and marks the user as having left.
        super.onDestroy()
        val typedValue = TypedValue()
        theme?.resolveAttribute(R.attr.colorSurface, typedValue, true)
        val window = window
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                decorView.systemUiVisibility = View.STATUS_BAR_VISIBLE
            } else
                decorView.systemUiVisibility = View.STATUS_BAR_VISIBLE
        }
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        connectivityManager.unregisterNetworkCallback(networkCallback)
        AppState.userLeftApp = true

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
