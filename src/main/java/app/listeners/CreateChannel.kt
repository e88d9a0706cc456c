package app.listeners

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.talnoren.analogclock.digitalclock.R

/**
 * Makes sure the alarm notification channel exists, then runs the given action.
 */
object CreateChannel {
    @RequiresApi(Build.VERSION_CODES.O)
    fun channel(channelId: String, activity: Activity, action: () -> Unit) {
        val manager = activity.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(channelId, activity.getString(R.string.alarm), NotificationManager.IMPORTANCE_HIGH)
        )
        action()
    }
}
