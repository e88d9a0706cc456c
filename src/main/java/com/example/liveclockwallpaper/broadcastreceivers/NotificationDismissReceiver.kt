/*
 * Handles the dismiss action of an alarm notification. When the intent asks for it, the alarm's
 * scheduled broadcast is cancelled and its database row is deleted on a background coroutine. The
 * receiver then clears the notification, stops the vibration and tears down the shared player held
 * in AlarmSoundPlayer.
 */
package com.example.liveclockwallpaper.broadcastreceivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import androidx.core.content.ContextCompat
import com.example.liveclockwallpaper.AlarmSoundPlayer
import com.example.liveclockwallpaper.room.AlarmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        val notifyId = intent?.getStringExtra("notifyId")
        val deleteAlarm = intent?.getBooleanExtra("deleteAlarm",false)
        val deleteAlarmId = intent?.getStringExtra("deletedAlarmId")
        // deleteAlarm is a nullable Boolean, so a null intent counts the same as false here.
        if(deleteAlarm == true){
            Log.d("DismissAlarmId", "onReceiveAlarm: $deleteAlarm")
            Log.d("DismissAlarmId", "onReceiveAlarm: $deleteAlarmId")
            deleteAlarmId?.let {
                val alarmIdInt = deleteAlarmId.toInt()
                val intent = Intent(context, AlarmBroadcast::class.java)
                val alarmManager: AlarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // This rebuilds the PendingIntent that scheduled the alarm: the same request code
                // (the alarm id) and an Intent aimed at AlarmBroadcast. Extras play no part in
                // PendingIntent matching, so this one matches the scheduled one and cancel removes
                // it.
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, alarmIdInt, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent)
                // Only positive ids delete the row; an id of 0 still cancels the pending broadcast
                // but keeps the stored alarm.
                if (alarmIdInt > 0) {
                    CoroutineScope(Dispatchers.Default).launch {
                        AlarmDatabase.getInstance(context!!)?.alarmDao()?.deleteAlarm(alarmIdInt)
                    }
                }
            }
        }
        Log.d("DismissAlarmId", "$notifyId")

        val notificationManagerCompat = ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager

        // Only the empty string takes the cancelAll branch, which clears every notification of the
        // app, not just the alarm's.
        if (notifyId != "") {
            notificationManagerCompat.cancel(notifyId.toString().toInt())
            Log.d("DismissAlarmId", "$notifyId+1")

        } else {
            notificationManagerCompat.cancelAll()
            Log.d("DismissAlarmId", "$notifyId+2")

        }
        vibrator?.cancel()


        // The player is torn down only while it is playing; an idle player stays in
        // AlarmSoundPlayer. Any exception from the player is swallowed.
        try {
            // The alarm sound that is currently loaded, if any
            val mediaPlayer = AlarmSoundPlayer.mediaPlayer

            // Check if it's playing and stop it
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                    reset()
                    release()
                    // Clearing the shared reference keeps later receivers from touching a released
                    // player.
                    AlarmSoundPlayer.mediaPlayer = null
                }
            }

        } catch (e: Exception) {

        }

    }


}
