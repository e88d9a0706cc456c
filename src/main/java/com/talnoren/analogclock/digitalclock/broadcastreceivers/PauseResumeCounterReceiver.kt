/*
 * Handles the pause and resume buttons of the counter notification. Pause stops the shared
 * CounterService timer, and resume restarts the service through ClockCatalog. Both set
 * AppState.counterPaused, write the same flag to preferences on an IO coroutine, and repost the
 * notification with updateNotification. The reposted notification shows AppState.remainingMillis
 * through formatTime. Its toggle button is wired to send the opposite action back to this
 * receiver, so each press flips between the two states. Cancel is routed to CancelCounterReceiver.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.counterservice.CounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferencesSetBooleanCoroutine
import state.AppState
import app.dalletro.ClockCatalog

class PauseResumeCounterReceiver : BroadcastReceiver() {
    /**
     * These views and the builder are rebuilt from scratch by every updateNotification call; they
     * carry nothing over between broadcasts.
     */
    private var expandedViews: RemoteViews?= null
    private var collapsedViews: RemoteViews?= null
    private var notificationBuilder: NotificationCompat.Builder?= null
    private var notificationId = ""
    /**
     * Must name a channel that already exists on Android 8 and later, or the system does not show
     * the notification.
     */
    private val channelId = "counter_service"

    override fun onReceive(context: Context?, intent: Intent?) {


        // A missing intent or any action other than pause or resume does nothing.
        when (intent?.getStringExtra("action")) {
            "pause" -> {

                // Pause cancels the shared timer, and the reposted notification shows the frozen
                // AppState.remainingMillis.
                CounterService.countDownTimer?.cancel()
                AppState.counterPaused = true

                // Throws when context is null and otherwise smart-casts it to non-null for the
                // rest of this branch.
                context!!
                CoroutineScope(Dispatchers.IO).launch {
                    MyPreferencesSetBooleanCoroutine(context,"counterPaused",true)
                }

                // The extra is required. It is the notification id and also the request code of
                // the button PendingIntents, so it must parse as an Int.
                notificationId = intent.getStringExtra("notificationIDCounter")!!

                notificationId.let { updateNotification(context, it.toInt(),"pause"
                ) }

            }
            "resume" -> {

                // The !! here also smart-casts context to non-null for the lines that follow.
                ClockCatalog.restartCounterService(context!!)


                AppState.counterPaused = false

                CoroutineScope(Dispatchers.IO).launch {
                    MyPreferencesSetBooleanCoroutine(context,"counterPaused",false)
                }

                notificationId = intent.getStringExtra("notificationIDCounter")!!
                val notiManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager

                // cancelAll also removes any other notification of the app before the refreshed
                // counter notification is posted.
                if (notificationId !=""){
                    notiManager.cancel(notificationId.toInt())
                    notiManager.cancelAll()
                }

                // Reusing the same id makes the new notification take the place of the old one.
                notificationId.let { updateNotification(context, it.toInt(),"resume") }

            }
        }
    }

    /**
     * Builds expanded and collapsed RemoteViews, colours them for day or night, and fills in the
     * time and labels. It wires the toggle and cancel buttons, then posts under notificationId.
     * status decides the toggle's label and which action it sends next.
     */
    private fun updateNotification(context: Context,notificationId:Int, status:String) {

        val args = Bundle()
        args.putBoolean("fromNotificationToCounter", true)

        // A tap on the notification body opens counterFragment in nav_graph with
        // fromNotificationToCounter set to true.
        val pendingIntent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.counterFragment).setArguments(args)
            .createPendingIntent()

        val packageName = context.packageName
        expandedViews = RemoteViews(packageName, R.layout.notification_counter_layout)
        collapsedViews = RemoteViews(context.packageName, R.layout.notification_counter_small_layout)

        // Masking keeps only the night bits. Any value other than UI_MODE_NIGHT_NO, including
        // undefined, gets the light-on-dark colours.
        when (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            // Night mode is not active
            Configuration.UI_MODE_NIGHT_NO -> {

                expandedViews?.setTextColor(R.id.counter_topause, context.getColor(R.color.dayselectedalalrm))
                expandedViews?.setTextColor(R.id.noti_tvheader, context.getColor(R.color.ad_background))
                expandedViews?.setTextColor(R.id.counter_time, context.getColor(R.color.black))
                expandedViews?.setTextColor(R.id.counter_cancel, context.getColor(R.color.black))
                collapsedViews?.setTextColor(R.id.counter_time, context.getColor(R.color.black))
                collapsedViews?.setTextColor(R.id.noti_tvheader, context.getColor(R.color.ad_background))

            }

            else -> {

                expandedViews?.setTextColor(R.id.counter_topause, context.getColor(R.color.dayselectedalalrm))
                expandedViews?.setTextColor(R.id.noti_tvheader, context.getColor(R.color.colorpremieumtext))
                expandedViews?.setTextColor(R.id.counter_time, context.getColor(R.color.white))
                expandedViews?.setTextColor(R.id.counter_cancel, context.getColor(R.color.white))
                collapsedViews?.setTextColor(R.id.counter_time, context.getColor(R.color.white))
                collapsedViews?.setTextColor(R.id.noti_tvheader, context.getColor(R.color.colorpremieumtext))
            }

        }

        expandedViews?.setImageViewResource(
            R.id.noti_icon,
            R.drawable.liveclock_notification_icon
        )
        expandedViews?.setTextViewText(R.id.noti_tvheader, context.getString(R.string.app_name))
        // Read once at build time. After a pause the text stays frozen at that value, for example
        // 3725000 ms shows 01:02:05.
        expandedViews?.setTextViewText(R.id.counter_time,formatTime(AppState.remainingMillis))
        expandedViews?.setTextViewText(R.id.counter_cancel,context.getString(R.string.cancel))

        collapsedViews?.setTextViewText(R.id.counter_time,formatTime(AppState.remainingMillis))
        collapsedViews?.setTextViewText(R.id.noti_tvheader, context.getString(R.string.app_name))

        collapsedViews?.setImageViewResource(
            R.id.noti_icon,
            R.drawable.liveclock_notification_icon
        )

        // After a pause the button reads resume and sends "resume". After a resume it reads pause
        // and sends "pause".
        if (status == "pause"){
            expandedViews?.setTextViewText(R.id.counter_topause,context.getString(R.string.resume))
            val pauseIntent = Intent(context, PauseResumeCounterReceiver::class.java)
            pauseIntent.putExtra("notificationIDCounter", notificationId.toString())
            pauseIntent.putExtra("action", "resume")


            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
            // request code and component. That is how the button's action flips on each repost.
            val pendingPauseIntent = PendingIntent.getBroadcast(context, notificationId,
                pauseIntent,  PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            expandedViews?.setOnClickPendingIntent(R.id.counter_topause, pendingPauseIntent)
            // On pause, the start string is also passed to
            // CounterService.counterInterface.updateDisplay.
            CounterService.counterInterface.updateDisplay(context.getString(R.string.start))
        }else if (status == "resume"){
            expandedViews?.setTextViewText(R.id.counter_topause,context.getString(R.string.pause))
            val pauseIntent = Intent(context, PauseResumeCounterReceiver::class.java)
            pauseIntent.putExtra("notificationIDCounter", notificationId.toString())
            pauseIntent.putExtra("action", "pause")


            val pendingPauseIntent = PendingIntent.getBroadcast(context, notificationId,
                pauseIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


            expandedViews?.setOnClickPendingIntent(R.id.counter_topause, pendingPauseIntent)
        }


        // This uses the same request code as the toggle but targets a different receiver class, so
        // the two PendingIntents stay separate.
        val cancelIntent = Intent(context, CancelCounterReceiver::class.java)
        cancelIntent.putExtra("notificationIDCounter", notificationId.toString())


        val pendingCancelIntent = PendingIntent.getBroadcast(context, notificationId,
            cancelIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


        expandedViews?.setOnClickPendingIntent(R.id.counter_cancel, pendingCancelIntent)


        notificationBuilder = NotificationCompat.Builder(context, channelId)

        // Up to Android 11 the expanded layout alone is set with setContent. Newer versions get
        // separate collapsed and big custom views.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {

            notificationBuilder?.setContentIntent(pendingIntent)
                ?.setContent(expandedViews)
            notificationBuilder!!.setSmallIcon(R.drawable.liveclock_notification_icon)
            notificationBuilder!!.setShowWhen(false)
        } else {
            notificationBuilder?.setContentIntent(pendingIntent)
                ?.setCustomContentView(collapsedViews)
                ?.setCustomBigContentView(expandedViews)
            notificationBuilder!!.setSmallIcon(R.drawable.liveclock_notification_icon)
            notificationBuilder!!.setShowWhen(false)

        }

        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        // Notify the user

        notificationManager.notify(notificationId, notificationBuilder?.build())
    }


    companion object {

        /**
         * Convert milliseconds to a hh:mm:ss format**/
        fun formatTime(millis: Long): String {

            // Integer division truncates, so sub-second parts are dropped and hours are not
            // capped. For example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s.
            val seconds = millis / 1000
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            return "${twoDigits(hours)}:${
                twoDigits(minutes)
            }:${twoDigits(remainingSeconds)}"
        }

        /**
         * Pad a number to two digits**/
        fun twoDigits(n: Long): String {
            // Values below 10 get a leading zero. Values of 100 or more keep all their digits, so
            // 100 hours prints as 100.
            return if (n == 0L) {
                "00"
            } else "%02d".format(n)
        }
    }
}
