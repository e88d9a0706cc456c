/*
 * Registers a NetworkChangeCallback for MainActivity with the system ConnectivityManager, limited
 * to networks offering internet. The class is itself a no-argument function, so calling the
 * instance performs the registration, and each call creates and registers a new callback.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity

class RegisterNetworkCallbackAction(
    private val activity: MainActivity
): () -> Unit {
    override fun invoke() {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        val networkCallback = NetworkChangeCallback(activity)

        // Keep the callback on the activity
        activity.networkCallback = networkCallback

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }
}
