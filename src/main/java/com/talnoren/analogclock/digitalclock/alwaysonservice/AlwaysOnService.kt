/*
 * Keeps a foreground service alive so that a BatteryScreenReceiver can listen for headset, power,
 * screen and battery broadcasts. onCreate registers the receiver and onDestroy unregisters that
 * same instance. Each start command makes sure the low-importance channel exists and posts a
 * notification that opens MainActivity. It then stops the service if overlay drawing is not
 * allowed. START_REDELIVER_INTENT asks the system to restart the service with its last intent
 * after the process is killed.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import alarm.receivers.BatteryScreenReceiver
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity

class AlwaysOnService : Service() {

    /**
     * Used both to create the channel and by the notification builders, so all three places must
     * name the same id.
     */
    private val channelId = "service_channel"
    /**
     * A single instance is kept because unregisterReceiver in onDestroy must get the exact object
     * that onCreate registered.
     */
    private val screenStateReceiver = BatteryScreenReceiver()


    /**
     * Binding is not supported; the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate() {
        super.onCreate()
        // Screen on and off broadcasts reach only receivers registered at runtime.
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered as soon as
        // the receiver is registered.
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG).apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        registerReceiver(screenStateReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(screenStateReceiver)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        BitmapFactory.decodeResource(resources, R.drawable.liveclock_notification_icon)
        // On Android 8 and later a notification must name an existing channel. Creating a channel
        // again with the same id on every start does not change the importance the user already
        // has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                channelId, "service channel", NotificationManager.IMPORTANCE_LOW
            )
            serviceChannel.setShowBadge(false)

            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(serviceChannel)
        }
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        // Request code 0 with FLAG_IMMUTABLE. A tap opens MainActivity and its intent cannot be
        // altered by the notification.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent,PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val notification = NotificationCompat.Builder(this, channelId).apply {

                setSmallIcon(R.drawable.liveclock_notification_icon)
                setContentTitle(resources.getString(R.string.always_on_service))
                setShowWhen(false)
                setDefaults(Notification.DEFAULT_ALL)
                setContentIntent(pendingIntent)

            }.build()
            // startForeground needs a non-zero id, and the same id 1 is reused, so later starts
            // replace the one notification.
            startForeground(1, notification)

        } else {

            val notification = NotificationCompat.Builder(this, channelId).apply {

                setSmallIcon(R.drawable.liveclock_notification_icon)
                setContentTitle(resources.getString(R.string.always_on_service))
                setShowWhen(false)
                setDefaults(Notification.DEFAULT_ALL)
                setContentIntent(pendingIntent)

            }.build()
            startForeground(1, notification)
        }


        // This check runs after startForeground, so the foreground requirement is met even when
        // the service stops itself right away.
        if (!Settings.canDrawOverlays(this)) {
            stopSelf()
        }
        return START_REDELIVER_INTENT
    }
}
