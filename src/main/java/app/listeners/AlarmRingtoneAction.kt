package app.listeners

/**
 * The ringtone of the alarm row last opened for editing.
 */
object AlarmRingtoneAction {
    @JvmField var RingtonePath: String? = null
}

object EditAlarmRingtoneAction {
    @JvmField var ringtonePathUpdate: String? = null
}
