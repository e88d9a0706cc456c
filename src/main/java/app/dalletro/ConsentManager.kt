package app.dalletro

import android.content.Context
import com.google.android.ump.ConsentInformation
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


    }

    interface ConsentCallback {

    }


}
