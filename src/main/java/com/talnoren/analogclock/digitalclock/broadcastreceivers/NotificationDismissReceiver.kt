/*
 * Runs when an alarm notification action fires, after the base receiver's onReceive. It builds a
 * repository from the injected DAO. It may cancel the matching AlarmManager broadcast and delete
 * the alarm row on an IO coroutine. Then it removes one notification or all of them, stops
 * vibration, and releases the shared ringtone player. The companion cancelAlarm can also be called
 * on its own to unschedule an alarm by id.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import alarm.receivers.HiltNotificationDismissReceiver
import alarm.receivers.RemoveAlarmCoroutine
import app.alarm.repository.AlarmRepository
import app.dalletro.RingtonePlayer

/**
 * Dismisses an alarm notification. It unschedules and deletes the alarm when asked, removes the
 * notification, and stops vibration and the ringtone.
 */
class NotificationDismissReceiver : HiltNotificationDismissReceiver() {

    /**
     * A lateinit field: reading it before it has been set throws, so the base call at the start of
     * onReceive has to come before room.alarmDao().
     */
    @Inject
    lateinit var room: AlarmDatabase
    /**
     * A fresh repository is made on every receive, replacing any earlier one.
     */
    var alarmRepository: AlarmRepository?= null

    override fun onReceive(context: Context?, intent: Intent?) {

        super.onReceive(context, intent)

        // Null when context is null or the device gives no vibrator service; the later v?.cancel()
        // then does nothing.
        val v = (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)
        val notificationId = intent?.getStringExtra("notifyId")


        val dao = room.alarmDao()
        alarmRepository = AlarmRepository(dao)

        // Null when the intent is null, which is why the check below compares with true rather
        // than testing a plain Boolean.
        val dismissAlarm = intent?.getBooleanExtra("deleteAlarm",false)
        Log.d("DismissAlarmId", dismissAlarm.toString())
        val dismissAlarmId = intent?.getStringExtra("deletedAlarmId")

        // The alarm is unscheduled and its row removed only when deleteAlarm is true. Otherwise a
        // repeating alarm keeps the next time AlarmBroadcast armed.
        if (dismissAlarm==true ){
            Log.d("DismissAlarmId", "onReceiveAlarm: $dismissAlarm")
            Log.d("DismissAlarmId", "onReceiveAlarm: $dismissAlarmId")
            // Skipped when the extra is absent. The id text must be a decimal Int or parsing
            // throws.
            dismissAlarmId?.apply {

                val id = Integer.parseInt(this)
                val newId = this.toInt()
                // The schedule is cancelled for any parsed id. Row deletion happens only for
                // positive ids, so "0" unschedules but deletes nothing.
                cancelAlarm(newId,context)

                if (newId > 0) {
                    // The database delete runs on an IO-dispatched coroutine so the receiver's
                    // main-thread call returns without waiting for it.
                    val coroutineAlarmScope = CoroutineScope(Dispatchers.IO)
                    coroutineAlarmScope.launch {
                        RemoveAlarmCoroutine(this@NotificationDismissReceiver, id).run()
                    }
                }
            }
        }

        Log.d("DismissAlarmId", notificationId.toString())

        // context must not be null here, or the !! throws.
        val notificationManager = ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager

        // An empty id removes every notification of the app. Otherwise the string must parse as an
        // Int naming the one to remove.
        if (notificationId !="" ){
            notificationManager.cancel(Integer.parseInt(notificationId.toString()))
            Log.d("DismissAlarmId", "$notificationId"+"+1")

        }else{
            notificationManager.cancelAll()
            Log.d("DismissAlarmId", "$notificationId"+"+2")
        }

        v?.cancel()
        try {
            // Only a player that is still playing is stopped and released. Setting the field to
            // null afterwards makes the next ringtone build a new player. Any exception during
            // teardown is ignored so the dismissal still completes.
            if (RingtonePlayer.mediaPlayer != null && RingtonePlayer.mediaPlayer!!.isPlaying) {
                RingtonePlayer.mediaPlayer?.stop()
                RingtonePlayer.mediaPlayer?.reset()
                RingtonePlayer.mediaPlayer?.release()
                RingtonePlayer.mediaPlayer= null
            }
        } catch (_: Exception) {
        }

    }

    companion object {

        /**
         * AlarmManager.cancel matches on the intent's component and the request code, not on
         * extras. So id must be the request code the alarm was scheduled with for the same
         * AlarmBroadcast class.
         */
        fun cancelAlarm(id: Int, context: Context?) {

            val alarmIntent = Intent(context, AlarmBroadcast::class.java)

            // A null context makes this cast fail and throw.
            val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val pendingIntent = PendingIntent.getBroadcast(
                context, id,
                alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            alarmManager.cancel(pendingIntent)
        }

    }
}
