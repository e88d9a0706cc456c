package com.talnoren.analogclock.digitalclock

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.provider.FirebaseInitProvider
import com.liulishuo.filedownloader.services.FileDownloadService
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the Android host does that Robolectric leaves out: the manifest's FirebaseInitProvider runs
 * before any screen (Robolectric creates no manifest provider by itself), and a bindService to the
 * downloader's service connects to that service's binder (Robolectric hands out none by itself).
 * The device is on Wi-Fi (Robolectric's network has no capabilities by default).
 * Android runs the services that the app starts (runStartedServices), one instance each.
 * Android gives every process a default uncaught-exception handler (Crashlytics hands on to it, and
 * exits the JVM when there is none): here it prints what a background thread threw.
 * Unless [firstRunDone] is false, the first run's language screen and how-to-use count as passed, so the start goes home.
 */
object Host {
    fun startProviders(firstRunDone: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        if (firstRunDone) app.getSharedPreferences("TalnoRenPref", 0).edit()
            .putBoolean("NotShowLanguagesFragment", true).putBoolean("SeenFullTutorialAOD", true).commit()
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val downloader = Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SharedMainProcessService::class.java), downloader.onBind(Intent()))
    }

    private var downloader: ServiceController<FileDownloadService.SharedMainProcessService>? = null
    private var starts = 0

    /** The downloader's service connects on its start command: each start reaches the app's one instance. */
    fun runStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className != FileDownloadService.SharedMainProcessService::class.java.name) continue
            downloader = (downloader?.takeIf { it.get().application === app }?.withIntent(intent)
                ?: Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create())
                .startCommand(0, ++starts)
        }
    }

    /**
     * Runs the main looper (background work posts back to it, and with [services] the started services run) until
     * done() holds; without done(), a second.
     */
    fun settle(steps: Int = 40, services: Boolean = true, done: (() -> Boolean)? = null) {
        repeat(if (done == null) 4 else steps) {
            if (done?.invoke() == true) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (services) runStartedServices()
            Thread.sleep(20)
        }
        if (done != null) assertTrue("condition not reached", done())
    }

    /** Runs the main looper, 100 ms at a time with real time for background work, until until(what()) holds; gives the last value. */
    fun <T> waitFor(what: () -> T, until: (T) -> Boolean): T {
        var value = what()
        repeat(50) {
            if (until(value)) return value
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); value = what()
        }
        return value
    }

    fun nav(activity: FragmentActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The screen the nav host shows. */
    fun current(activity: FragmentActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}
