/*
 * Snoozes a ringing alarm. onReceive stores notifyId and loads the alarm by id on a background
 * coroutine. scheduleSnooze then runs on the main thread: it schedules the same AlarmBroadcast
 * PendingIntent five minutes ahead, stops the sound and notification through stopAlarmSound, and
 * posts a silent notification showing the snooze time. notifyId has to be set before
 * scheduleSnooze runs, because stopAlarmSound reads it. If no alarm matches the id, only the sound
 * and notification are stopped.
 */
package com.example.liveclockwallpaper.broadcastreceivers

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.example.liveclockwallpaper.AlarmSoundPlayer
import com.example.liveclockwallpaper.room.Alarm
import com.example.liveclockwallpaper.room.AlarmDatabase
import com.talnoren.analogclock.digitalclock.R
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SnoozeBroadcast : BroadcastReceiver() {

    /**
     * Both lateinit fields are assigned before use: context in onReceive, and alarm only once the
     * lookup finds a row.
     */
    lateinit  var context: Context
    lateinit  var alarm: Alarm

    @SuppressLint("SimpleDateFormat")
    override fun onReceive(c: Context?, intent: Intent?) {
        val vibrator = c?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        Log.i("snooze","Snoozing..............................")
        this.context=c!!
        val alarmId= intent?.getStringExtra("alarmId")
        Log.d("DismissAlarmId", "onSnooze: $alarmId")

        // Kept on the receiver instance so stopAlarmSound can read it later.
        notifyId= intent?.getStringExtra("notifyId")
        // The database lookup runs off the main thread. The vibrator is cancelled only after
        // scheduleSnooze has returned.
        CoroutineScope(Dispatchers.Default).launch {
            val alaramDatabase= AlarmDatabase.getInstance(c)
            val alaramDao = alaramDatabase?.alarmDao()
            val alaram = alaramDao?.getAlarmById(alarmId.toString())
            withContext(Dispatchers.Main){
                this@SnoozeBroadcast.scheduleSnooze(alaram,c,alaramDatabase,alarmId)
            }
            vibrator?.cancel()
        }
    }
    /**
     * The default "" makes stopAlarmSound cancel all notifications.
     */
    var notifyId: String? = ""
    private fun stopAlarmSound(context: Context?) {
        val notificationManagerCompat = ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager
        if (notifyId != "")
            notificationManagerCompat.cancel(notifyId.toString().toInt())
        else notificationManagerCompat.cancelAll()
        try {
            // The alarm sound that is currently loaded, if any
            val mediaPlayer = AlarmSoundPlayer.mediaPlayer

            // Check if it's playing and stop it
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                    reset()
                    release()
                    AlarmSoundPlayer.mediaPlayer = null
                }
            }

        } catch (e: Exception) {

        }
    }
    /**
     * Runs on Main but moves the database write to Default. The alarm parameter may be null when
     * no row matches alarmId.
     */
    private suspend fun scheduleSnooze(alaram: Alarm?, context: Context, db: AlarmDatabase?, alarmId: String?){
        if(alaram!=null) {
            alarm = alaram
            val switches = listOf(
                alarm.monday,
                alarm.tuesday,
                alarm.wednesday,
                alarm.thursday,
                alarm.friday,
                alarm.saturday,
                alarm.sunday
            )

            // If at least one weekday flag is the string "false" (case-insensitive), the alarm row
            // is marked enabled with "true"; null flags don't count.
            if (switches.any { it?.equals("false", ignoreCase = true) == true }) {

                    withContext(Dispatchers.Default) {
                        db?.alarmDao()?.setAlarmEnabled(alarmId!!.toInt(), "true")
                    }
                }
            val c = Calendar.getInstance()
            // The trigger time is now plus five minutes; for example, a snooze at 7:00:30 fires at
            // 7:05:30.
            c.add(Calendar.MINUTE, 5)

            val alarmManager =
                context.applicationContext?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Set the alarm manager
            val intent1 = Intent(context, AlarmBroadcast::class.java)
            intent1.putExtra("alarmId", alarm.id)
            // The request code matches the one used to schedule and dismiss this alarm. The Intent
            // also targets AlarmBroadcast, so AlarmManager replaces the existing alarm for this
            // PendingIntent rather than adding a second one, and FLAG_UPDATE_CURRENT refreshes its
            // extras.
            val pendingIntent1 = PendingIntent.getBroadcast(
                context,
                alarm.id.toString().toInt(),
                intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The exact, idle-allowed variant lets the snooze fire at the set time even in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                c.timeInMillis,
                pendingIntent1
            )
            stopAlarmSound(context)
            // This calendar is read a moment after c, so the time shown matches the trigger to the
            // minute in nearly all cases.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, 5)
            // The random number serves as both the notification id and the channel id, so each
            // snooze posts a new notification on its own new channel.
            val id = (1..2234475).random()
            // Channels exist only from Android O on; on older versions the builder's channel id is
            // ignored.
            val notification = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                val name = context.resources.getString(R.string.alarm_snooze)
                val descriptionText = context.resources.getString(R.string.hi)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel(id.toString(), name, importance)
                mChannel.description = descriptionText
                // Register the channel with the system
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
                NotificationCompat.Builder(context, id.toString())

            }else  NotificationCompat.Builder(
                context, id.toString()
            )

            notification.setSmallIcon(R.drawable.alaram_icon)
            val contentText =
                context.resources.getString(R.string.snooze_until) + SimpleDateFormat("hh:mm aa").format(
                    calendar.timeInMillis
                ).toString()
            notification.setContentText(contentText)

            notification.priority =
                NotificationCompat.PRIORITY_DEFAULT

            // The notification is silent, and because it is not auto-cancelled it stays after a
            // tap.
            notification.setSilent(true)
            notification.setAutoCancel(false)

            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(id, notification.build())

            Log.i("alarm", alarm.toString())
        }
        else {
            // With no stored alarm nothing is rescheduled; only the sound and notification are
            // stopped.
            stopAlarmSound(context)
        }
    }

    companion object {
        val defaultId: Int=0
    }
}
