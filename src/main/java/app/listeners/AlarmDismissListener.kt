/*
 * Handles the confirm button of an alarm delete dialog. If the adapter holds exactly three alarms,
 * it refuses. Otherwise it cancels the alarm's scheduled broadcast, reports the id through
 * onDelete, removes the row and refreshes the list. It then compares the alarm with the id stored
 * under MyAlarmId in shared preferences. On a match it clears the notification, vibration and
 * ringtone player, and in every case that reaches this step it blanks both stored keys.
 */
package app.listeners

import alarm.data.Alarm
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.dalletro.RingtonePlayer
import com.talnoren.analogclock.digitalclock.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmDismissListener(
    val adapter: AlarmAdapter,
    val dialog: AlertDialog,
    val position: Int,
    val alarm: Alarm
) : View.OnClickListener {

    /**
     * With exactly three alarms the delete is refused: a toast explains why and the dialog closes
     * with the list untouched.
     */
    override fun onClick(view: View) {
        if (adapter.alarms.size == 3) {
            Toast.makeText(
                adapter.context, adapter.context.resources.getString(
                    R.string.atleast_three_alarms_required), Toast.LENGTH_SHORT
            ).show()
            dialog.dismiss()
        } else {
            try {
                if (position >= 0) {
                    Log.d("Swiped", "onSwiped: $position")
                    // n and id hold the same parsed value. A non-numeric alarmId throws here, and
                    // the catch below ends the handler with nothing deleted and no cleanup done.
                    val n = alarm.alarmId.toString().toInt()
                    val id = alarm.alarmId.toString().toInt()
                    adapter.cancelAlarm(id)
                    // The scheduled broadcast is cancelled for any id, but onDelete is only told
                    // about positive ids.
                    if (id > 0) {
                        adapter.onDelete(n.toString().trim())
                    }
                    // Removal uses the position captured when the dialog was built, so it must
                    // still point at this alarm. notifyDataSetChanged then rebinds every row,
                    // which also renews the positions captured by the row listeners.
                    adapter.alarms.removeAt(position)
                    adapter.notifyDataSetChanged() // Just refresh the UI
                    dialog.dismiss()
                } else {
                    // A negative position only shows an error toast. The notification and
                    // preference cleanup below still runs.
                    Toast.makeText(
                        adapter.context, adapter.context.getString(R.string.some_error_occurred),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // The Vibrator lookup is nullable, and v?.cancel() below simply skips when no
                // service is returned.
                val v = adapter.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                val notificationKey = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                    .getString("NotificationKey", "")
                val myAlarmId = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                    .getString("MyAlarmId", "")
                Log.d("AlarmAdapter", "AlarmAdapter: Notification ID $notificationKey")
                Log.d("AlarmAdapter", "AlarmAdapter: Alarm ID $myAlarmId")
                Log.d("AlarmAdapter", "AlarmAdapter: Alarm Adapter ID ${alarm.alarmId}")
                // Only when the id stored under MyAlarmId equals this alarm's id are the
                // notification, vibration and sound touched.
                if (myAlarmId.equals(alarm.alarmId, ignoreCase = false)) {
                    Log.d("AlarmAdapter", "AlarmAdapter: Alarm ID EQUAL ${alarm.alarmId}")

                    val notificationManager =
                        ContextCompat.getSystemService(adapter.context, NotificationManager::class.java) as NotificationManager
                    // A stored key cancels just that notification and must parse as an Int. With
                    // no key, every notification of the app is cancelled.
                    if (notificationKey != "") {
                        notificationManager.cancel(notificationKey.toString().toInt())
                        // Both keys are cleared with apply() from separate background coroutines,
                        // so the writes are asynchronous and not ordered against each other.
                        CoroutineScope(Dispatchers.Default).launch {
                            val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            preferences.edit().putString("NotificationKey", "").apply()
                        }
                        CoroutineScope(Dispatchers.Default).launch {
                            val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            preferences.edit().putString("MyAlarmId", "").apply()
                        }
                        Log.d("DismissAlarmId", "$notificationKey+1")
                    } else {
                        // if id is empty then cancel all notifications
                        notificationManager.cancelAll()
                        Log.d("DismissAlarmId", "$notificationKey+2")
                        CoroutineScope(Dispatchers.Default).launch {
                            val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            preferences.edit().putString("NotificationKey", "").apply()
                        }
                        CoroutineScope(Dispatchers.Default).launch {
                            val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            preferences.edit().putString("MyAlarmId", "").apply()
                        }
                    }
                    v?.cancel()
                    // The shared player is stopped, reset and released, then set to null, so later
                    // checks treat it as absent instead of touching a released MediaPlayer.
                    if (RingtonePlayer.mediaPlayer != null && RingtonePlayer.mediaPlayer!!.isPlaying) {
                        // Stop the sound
                        RingtonePlayer.mediaPlayer?.stop()
                        RingtonePlayer.mediaPlayer?.reset()
                        RingtonePlayer.mediaPlayer?.release()

                        RingtonePlayer.mediaPlayer = null
                    }
                } else {
                    // With no match, the stored keys are still blanked, and any notification or
                    // sound is left as it is.
                    CoroutineScope(Dispatchers.Default).launch {
                        val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                        preferences.edit().putString("NotificationKey", "").apply()
                    }

                    CoroutineScope(Dispatchers.Default).launch {
                        val preferences = adapter.context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                        preferences.edit().putString("MyAlarmId", "").apply()
                    }
                    Log.d("AlarmAdapter", "else AlarmAdapter: Notification ID $notificationKey")
                }
            } catch (e: Exception) {
            }
        }
    }
}
