/*
 * When invoked with enabled true, it schedules the alarm, toasts the time remaining and reports it
 * enabled through onToggle. With false it does nothing.
 */
package app.listeners

import alarm.data.Alarm

class EnableAlarmAction(
    private val enabled: Boolean,
    private val adapter: AlarmAdapter,
    private val alarm: Alarm
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            adapter.scheduleAlarm(alarm.hour!!.toInt(), alarm.minute!!.toInt(), alarm.alarmId.toString())
            AlarmAdapter.showTimeUntilAlarm(alarm.hour!!.toInt(), adapter.context, alarm.minute!!.toInt())
            adapter.onToggle(alarm.alarmId, true) // Update alarm state
        }
    }
}
