/*
 * Registers the app's default notification channel at default importance, with its id and name
 * taken from string resources. Below Android O nothing happens, since channels do not exist there.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.talnoren.analogclock.digitalclock.R

object NotificationChannelHelper {
    @JvmStatic
    fun createDefaultNotificationChannel(context: Context?) {

        // context must be non-null on Android O and later. Calling again with the same id updates
        // the existing channel rather than adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The id of the channel.
            val id = context!!.getString(R.string.default_notification_channel_id);

            // The user-visible name of the channel.
            val name: CharSequence = context.getString(R.string.default_notification_channel_name);
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(mChannel)

            Log.i("TAG", "setupFCM: Channel Created Successfully");
        }
    }
}
