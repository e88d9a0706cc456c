/*
 * Keeps a counter running as a foreground service, with a custom notification that shows the
 * remaining time from AppState, pause/resume and cancel buttons wired to broadcast receivers, and
 * a tap that deep-links to the counter screen. Each start builds the channel, clears older
 * notifications, fills the RemoteViews, calls startForeground, and only then creates and starts a
 * CounterCountDownTimer, keeping it in the companion so other code can reach it. onDestroy cancels
 * that timer and, if AppState still marks the counter as running, resets the display through
 * counterInterface and clears the flag.
 */
package com.talnoren.analogclock.digitalclock.counterservice

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import state.AppState
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.broadcastreceivers.CancelCounterReceiver
import com.talnoren.analogclock.digitalclock.broadcastreceivers.PauseResumeCounterReceiver
import callbacks.CounterInterface
import timer.CounterCountDownTimer

class CounterService : Service() {

    companion object {
        /**
         * Picked once when the companion is first initialized, so it stays fixed for the process.
         * It serves as the foreground notification ID, as the request code of both PendingIntents
         * and as the ID string passed to the receivers.
         */
        val notificationId = (1..2234).random()
        var countDownTimer: CounterCountDownTimer? = null
        /**
         * onDestroy reads this inside a try block, so an unassigned value there ends in a
         * swallowed exception rather than a crash.
         */
        lateinit var counterInterface: CounterInterface


        /**
         * Truncates to whole seconds, and hours are not wrapped at 24. For example, 3,725,400 ms
         * gives 3725 s, which is 1 h, 2 min and 5 s, so the result is "01:02:05".
         */
        fun formatDuration(duration: Long): String {
            val seconds = duration / 1000
            val hours = seconds / 3600
            val minutes = (seconds / 60) % 60
            val remainingSeconds = seconds % 60
            return "${padTwoDigits(hours)}:${padTwoDigits(minutes)}:${padTwoDigits(remainingSeconds)}"
        }

        private fun padTwoDigits(value: Long): String {
            // Pads values below 10 with a leading zero; values of 100 or more print at full width,
            // so 125 hours shows as "125".
            return if (value == 0L) "00" else "%02d".format(value)
        }


        /**
         * ctx must be non-null, and any non-empty notifyId must be a decimal integer string
         * because it is parsed with toInt. cancelAll then removes every notification posted by the
         * app, not just the one with that ID.
         */
        fun cancelNotification(ctx: Context?, notifyId: String?) {
            Log.i("myTestingCounter", "cancel")
            val nMgr = ContextCompat.getSystemService(ctx!!, NotificationManager::class.java) as NotificationManager
            if (notifyId != "") {
                // do cancel here
                nMgr.cancel(notifyId.toString().toInt())
                nMgr.cancelAll()
            }
        }
    }

    /**
     * Computed once, when the service instance is created, and later used as the content title, so
     * the title does not follow the timer.
     */
    var timeText = formatDuration(AppState.remainingMillis)
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    var notificationView: RemoteViews? = null
    var smallNotificationView: RemoteViews? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notificationManager: NotificationManager? = null
    /**
     * The channel creation and the builder must use this same ID, or the notification would target
     * a channel that does not exist.
     */
    private val channelId = "counter_service"

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks before the running flag is cleared, so no update arrives after the
        // service is gone.
        countDownTimer?.cancel()
        if (AppState.isCounterRunning) {
            try {
                counterInterface.resetDisplay()
            } catch (e: Exception) {
            }

            AppState.isCounterRunning = false
        }
        Log.i("myTestingCunter", "destrio")

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // notification channel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "service channel"
            // Low importance posts without sound. Creating a channel whose ID already exists
            // leaves its user-visible settings unchanged, so this can safely run on every start.
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.setShowBadge(false)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(notificationChannel)
            this.notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        }

        // Clears the previous notification before the same ID is reused by startForeground below.
        cancelNotification(applicationContext, notificationId.toString())

        val bundle = Bundle()
        bundle.putBoolean("fromNotificationToCounter", true)

        // Tapping the notification opens counterFragment in nav_graph with the bundle above as its
        // arguments.
        val pendingIntent = NavDeepLinkBuilder(applicationContext)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.counterFragment)
            .setArguments(bundle)
            .createPendingIntent()

        notificationView =
            RemoteViews(packageName, R.layout.notification_counter_layout)

        smallNotificationView =
            RemoteViews(packageName, R.layout.notification_counter_small_layout)

        val currentNightMode =
            applicationContext.resources.configuration.uiMode

        notificationView?.setImageViewResource(
            R.id.noti_icon,
            R.drawable.liveclock_notification_icon
        )

        notificationView?.setTextViewText(R.id.counter_topause, getString(R.string.pause))
        notificationView?.setTextViewText(
            R.id.noti_tvheader,
            resources.getString(R.string.app_name)
        )
        notificationView?.setTextViewText(R.id.counter_time, formatDuration(AppState.remainingMillis))
        notificationView?.setTextViewText(R.id.counter_cancel, getString(R.string.cancel))

        smallNotificationView?.setTextViewText(
            R.id.counter_time,
            formatDuration(AppState.remainingMillis)
        )
        smallNotificationView?.setTextViewText(
            R.id.noti_tvheader,
            resources.getString(R.string.app_name)
        )
        smallNotificationView?.setImageViewResource(
            R.id.noti_icon,
            R.drawable.liveclock_notification_icon
        )


        val pauseIntent = Intent(this, PauseResumeCounterReceiver::class.java)
        pauseIntent.putExtra("notificationIDCounter", notificationId.toString())
        pauseIntent.putExtra("action", "pause")
        // FLAG_UPDATE_CURRENT refreshes the extras on each start. The pause and cancel intents
        // share a request code but target different receiver classes, so they stay separate
        // PendingIntents.
        val pausePendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            notificationId,
            pauseIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val cancelIntent = Intent(this, CancelCounterReceiver::class.java)
        cancelIntent.putExtra("notificationIDCounter", notificationId.toString())
        val cancelPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            notificationId,
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        notificationView?.setOnClickPendingIntent(R.id.counter_topause, pausePendingIntent)

        notificationView?.setOnClickPendingIntent(R.id.counter_cancel, cancelPendingIntent)

        notificationBuilder = NotificationCompat.Builder(this, channelId)
        // Up to API 30, the large layout is the only custom view. Newer versions get separate
        // collapsed and expanded views.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {

            notificationBuilder!!
                .setContentTitle(timeText)
            notificationBuilder!!
                .setContentIntent(pendingIntent)
            notificationBuilder!!.setContent(notificationView)

            notificationBuilder!!.setSmallIcon(R.drawable.liveclock_notification_icon)


            notificationBuilder!!.setShowWhen(false)


        } else {

            notificationBuilder!!
                .setContentTitle(timeText)

            notificationBuilder!!
                .setContentIntent(pendingIntent)


            notificationBuilder!!.setCustomContentView(smallNotificationView)

            notificationBuilder!!.setCustomBigContentView(notificationView)
            notificationBuilder!!.setSmallIcon(R.drawable.liveclock_notification_icon)

            notificationBuilder!!.setShowWhen(false)


        }


// Build notification
        val notification: Notification = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            notificationBuilder!!.build()
        } else {
            notificationBuilder!!.build()
        }
        // Must run after build, and uses the same ID that cancelNotification cleared and that the
        // receivers were given.
        startForeground(notificationId, notification)

        Log.i("myTestingCunter", "defineTimer: ${AppState.remainingMillis}")
        // Starts from the saved remainingMillis, so a restart resumes from the last remaining
        // time, and receives the service as its context.
        countDownTimer =
            CounterCountDownTimer(AppState.remainingMillis, this@CounterService)
        countDownTimer!!.start()

        // If the system kills the service, it restarts it and redelivers the last intent, so this
        // method runs again and rebuilds the notification and timer from AppState.
        return START_REDELIVER_INTENT
    }
}
