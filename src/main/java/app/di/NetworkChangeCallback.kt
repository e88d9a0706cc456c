/*
 * Reacts to connectivity changes for MainActivity by calling loadWallpapers in a coroutine. A
 * gained network does so only while MyApplication.appFlag is false, while a lost network always
 * does.
 */
package app.di

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.lifecycleScope
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.activities.MyApplication
import kotlinx.coroutines.launch

class NetworkChangeCallback(
    private val activity: MainActivity
): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Network callbacks arrive off the main thread, and lifecycleScope runs this work on the
        // main dispatcher and cancels it once the activity is destroyed.
        activity.lifecycleScope.launch {
            if (!MyApplication.appFlag) {
                activity.loadWallpapers()
            }

        }

    }

    override fun onLost(network: Network) {
        activity.lifecycleScope.launch {
            activity.loadWallpapers()
        }
    }

}
