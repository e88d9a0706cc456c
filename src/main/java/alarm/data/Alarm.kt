package alarm.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One alarm row. Day flags, isEnabled and snooze are stored as text ("true"/"false", "checked");
 * alarmId is the numeric text used as the AlarmManager request code, id the row key.
 */
@Entity(tableName = "Alarm")
class Alarm(
    @JvmField var time: String?,
    @JvmField var hour: String?,
    days_spinner_name: String?,
    name: String?,
    @JvmField @ColumnInfo(name = "mon") var monday: String?,
    @JvmField @ColumnInfo(name = "tues") var tuesday: String?,
    @JvmField @ColumnInfo(name = "wed") var wednesday: String?,
    @JvmField @ColumnInfo(name = "thurs") var thursday: String?,
    @JvmField @ColumnInfo(name = "fri") var friday: String?,
    @JvmField @ColumnInfo(name = "sat") var saturday: String?,
    @JvmField @ColumnInfo(name = "sun") var sunday: String?,
    @JvmField @ColumnInfo(name = "is_enabled") var isEnabled: String?,
    @JvmField var snooze: String?,
    @JvmField @ColumnInfo(name = "vibration") var vibrate: Boolean?,
    @JvmField var deleteAlarm: Boolean?,
    @JvmField var tone: String?,
    @JvmField var alarmId: String?
) {
    @JvmField @ColumnInfo(name = "min") var minute: String? = days_spinner_name
    @JvmField var label: String? = name
    @JvmField @PrimaryKey(autoGenerate = true) var id: Int? = null
}
