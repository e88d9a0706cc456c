/*
 * Hosts the app's main screen. It applies a saved or device-default language before inflating the
 * layout, wires four debounced bottom buttons to their click listeners, and takes the
 * NavController from the nav host fragment so a NavigationListener can follow destination changes.
 * It also starts Firebase, creates the default notification channel on Android 8.0 and later,
 * subscribes to a messaging topic named after the package, and asks the Play app-update service
 * for update info. An activity result with request code 1000 that is not RESULT_OK raises a
 * non-cancelable update dialog.
 */
package com.example.talnoren.ui.activities

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.talnoren.analogclock.digitalclock.R
import databinding.ActivityMainBinding
import listeners.AlarmClickListener
import listeners.AlwaysOnClickListener
import listeners.HomeClickListener
import listeners.NavigationListener
import listeners.UpdateDialogListener
import listeners.WallpaperClickListener
import update.UpdateInfoListener
import utils.ClickDebouncer
import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Both lateinit fields are set only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val languageCode = getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
            .getString("language", "")
        // A missing or empty stored language falls back to the device language, so a stored ""
        // yields Locale.getDefault().language.
        val language = if (languageCode.isNullOrEmpty()) {
            Locale.getDefault().language
        } else {
            languageCode
        }
        // The locale is applied before super.onCreate and before inflation, so the layout's
        // strings resolve in the chosen language.
        setLocale(this, language)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Bottom navigation buttons use the debounced click helper
        with(ClickDebouncer) {
            binding.btnHome.setOnSingleClickListener(onClick = HomeClickListener(this@MainActivity))
            binding.btnAlarm.setOnSingleClickListener(onClick = AlarmClickListener(this@MainActivity))
            binding.btnWallpaper.setOnSingleClickListener(onClick = WallpaperClickListener(this@MainActivity))
            binding.btnAlwaysOn.setOnSingleClickListener(onClick = AlwaysOnClickListener(this@MainActivity))
        }

        // The cast throws if R.id.nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        binding.txtAlwaysOn.isSelected = true
        binding.navHostFragment.isSelected = true
        binding.txtAlarm.isSelected = true
        binding.txtHome.isSelected = true
        val packageName = applicationContext.packageName
        //Firebase

        try {
            // Any exception here is only logged, so the rest of onCreate still runs.
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            Log.i("TAG", "onCreate: "+e.message)
        }

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a duplicate, so running this on every launch is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.default_notification_channel_name)
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }

        // Every install of the same package subscribes to the same topic.
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)

        checkForAppUpdate()

        // This is registered last, after navController has been assigned above.
        navController.addOnDestinationChangedListener(NavigationListener(this))
    }

    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only the success result is handed on. UpdateInfoListener receives both the manager and
        // this activity.
        appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(appUpdateManager, this))
    }

    fun setLocale(context: Context, language: String) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics

        val configuration = resources.configuration
        // This mutates the Configuration object held by resources, which updateConfiguration then
        // applies.
        configuration.setLocale(Locale(language))

        resources.updateConfiguration(configuration, displayMetrics)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // Any result other than RESULT_OK, including cancel, shows the dialog.
            if (resultCode != Activity.RESULT_OK) {
                val mBuilder = AlertDialog.Builder(this)
                // Because the dialog is non-cancelable, it closes only through one of its two
                // buttons. Both buttons use UpdateDialogListener, told apart only by the values 0
                // and 1.
                mBuilder
                    .setTitle("Update Required")
                    .setIcon(R.drawable.ic_google_play_store)
                    .setMessage("Cool features and bug fixes are added in new version. Update is required")
                    .setCancelable(false)
                    .setPositiveButton("Ok",
                        UpdateDialogListener(this, 0))
                    .setNegativeButton("Cancel",
                        UpdateDialogListener(this, 1))
                val mAlertDialog = mBuilder.create()
                mAlertDialog.show()
            }
        }
    }
}
