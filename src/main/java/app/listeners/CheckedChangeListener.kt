/*
 * Handles on/off changes for three kinds of switch, chosen by mode: 0 turns an alarm on or off
 * from an AlarmAdapter row, 1 rebuilds the date pattern for the analog clock customization, and
 * any other value rebuilds it for the text clock customization. The three untyped constructor
 * values are cast differently in each mode, so their kinds and order must match the mode or a
 * ClassCastException is thrown. In both date modes the pattern lives in a shared Ref.ObjectRef, so
 * each change updates the string its creator holds and then pushes the whole pattern to the clock
 * view.
 */
package app.listeners

import alarm.data.Alarm
import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.widget.CompoundButton
import android.widget.Toast
import app.binding.DialogDateFormatBinding
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import kotlin.jvm.internal.Ref
import state.AppState

class CheckedChangeListener(
    val owner: Any?,
    val target: Any?,
    val extra: Any?,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Generics are erased, so the casts to Ref.ObjectRef<String> check only the Ref type at
     * runtime; the suppression covers those unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // In mode 0, owner is the AlarmAdapter, target is the row's Alarm and extra is
                // that row's AlarmViewHolder.
                val adapter = owner as AlarmAdapter
                val alarm = target as Alarm
                val holder = extra as AlarmAdapter.AlarmViewHolder
                // Returns unless the button is pressed when the change happens, so checked states
                // set from code are ignored here.
                if (!buttonView.isPressed) return

                // Without notification permission the switch is put back to off and the permission
                // request is started; the alarm is not scheduled or cancelled.
                if (!AppState.notificationPermissionGranted) {
                    holder.binding.btnToggle.isChecked = false
                    adapter.alarmFragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    return
                }

                val context = adapter.context
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val buildVersion = Build.VERSION.SDK_INT
                val onToggle = adapter.onToggle
                val alarmHour = alarm.hour
                val alarmMinute = alarm.minute
                val uniqueId = alarm.alarmId

                // From API 31 (S), scheduling runs only when canScheduleExactAlarms is true, but
                // turning an alarm off never needs that grant. Below 31 the lower branches
                // schedule or cancel at once.
                if (buildVersion >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        if (isChecked) {
                            // Hour and minute are nullable and forced with !!, which throws if
                            // either is null. The id goes to scheduleAlarm as a string and to
                            // cancelAlarm as an Int, where !! throws if it is null.
                            adapter.scheduleAlarm(alarmHour!!.toInt(), alarmMinute!!.toInt(), uniqueId.toString())
                            AlarmAdapter.showTimeUntilAlarm(alarmHour.toInt(), context, alarmMinute.toInt())
                            onToggle(uniqueId, true)
                        } else {
                            adapter.cancelAlarm(uniqueId?.toInt()!!)
                            onToggle(uniqueId, false)
                            Toast.makeText(context, context.resources.getString(R.string.alarm_off), Toast.LENGTH_SHORT).show()
                        }
                    } else if (isChecked) {
                        // No grant yet: the fragment starts the request and keeps two action
                        // objects, built from this row's adapter, alarm and holder, for the
                        // granted and denied outcomes. Nothing is scheduled at this point.
                        val onGranted = EnableAlarmAction(true, adapter, alarm)
                        val onDenied = CheckboxToggleAction(true, holder)
                        val fragment = adapter.alarmFragment
                        if (buildVersion >= Build.VERSION_CODES.S) {
                            fragment.requestExactAlarmPermission()
                            fragment.onPermissionGranted = onGranted
                            fragment.onPermissionDenied = onDenied
                        }
                    } else {
                        adapter.cancelAlarm(uniqueId?.toInt()!!)
                        onToggle(uniqueId, false)
                        Toast.makeText(context, context.resources.getString(R.string.alarm_off), Toast.LENGTH_SHORT).show()
                    }
                } else if (isChecked) {
                    adapter.scheduleAlarm(alarmHour!!.toInt(), alarmMinute!!.toInt(), uniqueId.toString())
                    AlarmAdapter.showTimeUntilAlarm(alarmHour.toInt(), context, alarmMinute.toInt())
                    onToggle(uniqueId, true)
                } else {
                    adapter.cancelAlarm(uniqueId?.toInt()!!)
                    onToggle(uniqueId, false)
                    Toast.makeText(context, context.resources.getString(R.string.alarm_off), Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                val formatRef = owner as Ref.ObjectRef<String>
                val binding = target as DialogDateFormatBinding
                val fragment = extra as AnalogCustomizationFragment

                // Each of the four steps appends its token if it is missing or removes it, so
                // tokens keep the order in which they were switched on. Example: from an empty
                // pattern, with month and day on, day name off and this button checked, the steps
                // give " MM ", then " MM  dd ", then no change, then " MM  dd  yyyy ". Switching
                // month off later gives " dd  yyyy ".
                formatRef.element = if (binding.showMonthSwitch.isChecked) {
                    if (formatRef.element.contains(" MM ")) formatRef.element else formatRef.element + " MM "
                } else {
                    formatRef.element.replace(" MM ", "")
                }

                formatRef.element = if (binding.showDaySwitch.isChecked) {
                    if (formatRef.element.contains(" dd ")) formatRef.element else formatRef.element + " dd "
                } else {
                    formatRef.element.replace(" dd ", "")
                }

                formatRef.element = if (binding.showDayNameSwitch.isChecked) {
                    if (formatRef.element.contains(" EEEE ")) formatRef.element else formatRef.element + " EEEE "
                } else {
                    formatRef.element.replace(" EEEE ", "")
                }

                // The year token follows isChecked of whichever button this listener is attached
                // to, not a switch read from the binding.
                formatRef.element = if (isChecked) {
                    if (formatRef.element.contains(" yyyy ")) formatRef.element else formatRef.element + " yyyy "
                } else {
                    formatRef.element.replace(" yyyy ", "")
                }

                fragment.binding.myclockView.setDateFormat(formatRef.element)
            }

            else -> {
                // Here owner and target are swapped relative to mode 1: owner is the dialog
                // binding, target is the pattern holder and extra is the text clock fragment.
                val binding = owner as DialogDateFormatBinding
                val formatRef = target as Ref.ObjectRef<String>
                val fragment = extra as TextClockCustomizationFragment

                // These are the same add-or-remove steps as mode 1, but in the order year, day,
                // day name, month. Year is read from showYearSwitch, and month follows isChecked.
                if (binding.showYearSwitch.isChecked) {
                    if (!formatRef.element.contains(" yyyy ")) {
                        formatRef.element += " yyyy "
                    } else {
                        formatRef.element = formatRef.element
                    }
                } else {
                    formatRef.element = formatRef.element.replace(" yyyy ", "")
                }

                if (binding.showDaySwitch.isChecked) {
                    if (!formatRef.element.contains(" dd ")) {
                        formatRef.element += " dd "
                    } else {
                        formatRef.element = formatRef.element
                    }
                } else {
                    formatRef.element = formatRef.element.replace(" dd ", "")
                }

                val tempStr = if (binding.showDayNameSwitch.isChecked) {
                    if (!formatRef.element.contains(" EEEE ")) formatRef.element + " EEEE " else formatRef.element
                } else {
                    formatRef.element.replace(" EEEE ", "")
                }
                formatRef.element = tempStr

                formatRef.element = if (isChecked) {
                    if (!tempStr.contains(" MM ")) {
                        formatRef.element + " MM "
                    } else {
                        formatRef.element
                    }
                } else {
                    tempStr.replace(" MM ", "")
                }

                fragment.binding.textClock.setDateFormat(formatRef.element)
                fragment.binding.textClock.isEditable = false
            }
        }
    }
}
