/*
 * Backs a RecyclerView of alarms and does the AlarmManager work for them. Each row is bound from
 * an Alarm in the mutable alarms list: time, label, an enabled switch and seven weekday labels
 * colored by their stored flags. scheduleAlarm and cancelAlarm both build PendingIntents for
 * AlarmBroadcast keyed by the numeric alarm id, so a cancel only hits a scheduled alarm when both
 * use the same id. Row taps and long presses hand the alarm and its position to the fragment's
 * update and delete dialogs. onToggle and onDelete carry state changes back to whoever created the
 * adapter.
 */
package app.listeners

import alarm.data.Alarm
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlarmItemBinding
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
import java.util.Calendar

class AlarmAdapter(
    @JvmField val context: Context, @JvmField val alarmFragment: AlarmFragment,
    val onToggle: (String?, Boolean) -> Unit,
    val onDelete: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var isActive: Boolean = false
    /**
     * Rows in display order. Positions passed to the fragment dialogs and to AlarmDismissListener
     * index into this list, and the delete path changes this list in place instead of replacing
     * it.
     */
    @JvmField var alarms: MutableList<Alarm> = ArrayList()

    companion object {
        // Shows a long toast with the hours, minutes and seconds until the next time hour:minute
        // occurs. It uses today's time if that is still ahead and otherwise the same time
        // tomorrow.
        fun showTimeUntilAlarm(hour: Int, context: Context, minute: Int) {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = 0

            val currentTime = Calendar.getInstance().timeInMillis
            // Example: at 22:30:15 an alarm for 07:00 falls earlier today, so INTERVAL_DAY
            // (86,400,000 ms) is added and the difference is about 30,585,000 ms.
            val alarmTime = if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                calendar.timeInMillis + AlarmManager.INTERVAL_DAY
            } else {
                calendar.timeInMillis
            }
            val difference = alarmTime - currentTime
            // Each unit is taken modulo the next larger one, so 30,585,000 ms splits into 8 h, 29
            // min and 45 s.
            val seconds = (difference / 1000) % 60
            val minutes = (difference / (1000 * 60)) % 60
            val hours = (difference / (1000 * 60 * 60)) % 24
            Toast.makeText(
                context, context.resources.getString(R.string.ring_in) + " " + hours + " " +
                        context.resources.getString(R.string.hours) + " " + minutes + " " +
                        context.resources.getString(R.string.minutes) + " " + seconds + " " +
                        context.resources.getString(R.string.seconds), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Cancels the broadcast that scheduleAlarm set for this id. The PendingIntent matches because
     * the request code and target component agree, and Intent extras are not compared, so leaving
     * out alarmId here still finds it.
     */
    fun cancelAlarm(id: Int) {
        val alarmIntent = Intent(context, AlarmBroadcast::class.java).let { intent ->
            PendingIntent.getBroadcast(
                context, id, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun scheduleAlarm(hour: Int, minute: Int, id: String) {

        // Builds today's date at hour:minute:00. The milliseconds field keeps the value it had at
        // creation.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
        }

        Log.i("alarm", Calendar.getInstance().timeInMillis.toString() + "< "
                    + calendar.timeInMillis)
        // A time that has already passed moves to the same clock time tomorrow. For example,
        // scheduling 06:00 at 09:15 fires tomorrow at 06:00.
        if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        Log.i("alarm",
            "(non-repeating)$hour : $minute  alarm set for${calendar.time} ")


        val alarmManager = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBroadcast::class.java)
        intent.putExtra("alarmId", id)
        // id doubles as the request code, so it must parse as an Int or NumberFormatException is
        // thrown. With FLAG_UPDATE_CURRENT, scheduling the same id again reuses and updates the
        // earlier PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            context, id.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Sets a one-shot exact wakeup that may fire during Doze idle. Nothing here repeats it for
        // the weekday flags.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent
        )
    }


    /**
     * Holds the row binding so onBindViewHolder can reach its views directly.
     */
    inner class AlarmViewHolder(val binding: AlarmItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun getItemCount(): Int {
        return alarms.size
    }

    /**
     * Every value and listener is set again on each bind, because recycled holders still carry the
     * previous row's text, colors and listeners.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alarmViewHolder = holder as AlarmViewHolder
        val rtl = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
            .getString("language", "")
        Log.d("ArabicLan", "onCreateView: $rtl")

        with(alarmViewHolder.binding) {
            txtAlarmTime.text = alarms[position].time
            txtAlarmLabel.text = alarms[position].label
            txtAlarmLabel.isSelected = true
            // isEnabled matches "true" ignoring case, while each weekday flag below must equal
            // "true" exactly.
            var state: Boolean = alarms[position].isEnabled.equals("true", ignoreCase = true)
            btnToggle.isChecked = state

            // Both branches set a color, so a recycled row never keeps another alarm's highlight.
            val isSun = alarms[position].sunday == "true"
            if (isSun) {
                sunday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                sunday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isMon = alarms[position].monday == "true"
            if (isMon) {
                monday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                monday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isTue = alarms[position].tuesday == "true"
            if (isTue) {
                tuesday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                tuesday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isWed = alarms[position].wednesday == "true"
            if (isWed) {
                wednesday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                wednesday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isThu = alarms[position].thursday == "true"
            if (isThu) {
                thursday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                thursday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isFri = alarms[position].friday == "true"
            if (isFri) {
                friday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                friday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            val isSat = alarms[position].saturday == "true"
            if (isSat) {
                saturday.setTextColor(ContextCompat.getColor(context, R.color.dayselectedalalrm))
            } else {
                saturday.setTextColor(ContextCompat.getColor(context, R.color.alarmtextcolor))
            }

            holder.itemView.animation = AnimationUtils.loadAnimation(
                holder.itemView.context, R.anim.recyclerivew_anim_1
            )

            // A press on the row switch arms or cancels this row's alarm (CheckedChangeListener mode 0).
            btnToggle.setOnCheckedChangeListener(CheckedChangeListener(this@AlarmAdapter, alarms[position], alarmViewHolder, 0))

            // A tap opens the edit dialog. A non-empty tone is also copied into the static
            // ringtone fields of EditAlarmRingtoneAction and AlarmRingtoneAction, so those shared
            // fields hold this alarm's ringtone.
            holder.itemView.setOnClickListener {

                alarmFragment.showUpdateAlarmDialog(alarms[position], position)
                if (alarms[position].tone != "") {
                    EditAlarmRingtoneAction.ringtonePathUpdate = alarms[position].tone
                    AlarmRingtoneAction.RingtonePath = alarms[position].tone
                }
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            holder.itemView.setOnLongClickListener {
                alarmFragment.showDeleteDialog(alarms[position], position)
                return@setOnLongClickListener true
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself, while parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.alarm_item_list, parent, false)
        val itemBinding = AlarmItemBinding.bind(view)
        return AlarmViewHolder(itemBinding)
    }
}
