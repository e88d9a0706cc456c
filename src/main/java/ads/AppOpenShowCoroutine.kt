package ads

import com.talnoren.analogclock.digitalclock.advertisement.AppOpenManager
import kotlinx.coroutines.delay

internal suspend fun showAppOpenAdAfterDelay(manager: AppOpenManager) {
    // Short pause before the app open ad is shown over the current activity
    delay(150L)
    // Does nothing when there is no current activity or no loaded ad.
    manager.currentActivity?.let { activity ->
        manager.appOpenAd?.show(activity)
    }
}
