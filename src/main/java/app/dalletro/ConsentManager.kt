package app.dalletro

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {

    /**
     * Fetched once, when this ConsentManager is built, from the given context.
     */
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    companion object {
        // Volatile makes a write to instance visible to all threads.
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConsentManager =
            instance ?: synchronized(this) { instance ?: ConsentManager(context).also { instance = it } }

    }

    /**
     * Updates the consent information, shows the form where one is required, and hands the
     * outcome (null or the error) to the callback either way.
     */
    fun checkForConsent(activity: Activity, callback: ConsentCallback) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentListenerAdapter(callback))
        }, { error -> ConsentListenerAdapter(callback).onConsentFormDismissed(error) })
    }

    interface ConsentCallback {

    }


}
