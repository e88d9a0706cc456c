/*
 * Room generates the SQL behind each method. getAll returns LiveData that re-emits when the table
 * changes, while getAlarmList is a one-time read of the same ordered rows; the other methods look
 * up or change rows by alarmId, except getAlarmId, which goes from the row key id to alarmId.
 */
package alarm.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Room DAO of the Alarm table; AlarmDao2 is its implementation.
 */
@Dao
interface AlarmDao {
    @Insert
    suspend fun insert(vararg alarms: Alarm)

    /**
     * Removes every row carrying that alarmId; if none match, nothing happens.
     */
    @Query("DELETE  FROM Alarm WHERE alarmId = :alarmId")
    fun deleteByAlarmId(alarmId: String?)

    /**
     * Matches on both time and label, so the same time with a different label does not count as
     * existing.
     */
    @Query("SELECT EXISTS(SELECT * FROM Alarm WHERE time = :time And label= :label)")
    fun alarmExists(time: String?, label: String?): Boolean

    @Query("SELECT * FROM Alarm WHERE alarmId = :alarmId")
    fun getByAlarmId(alarmId: String): Alarm?

    @Query("SELECT tone FROM Alarm WHERE alarmId = :alarmId")
    fun getTone(alarmId: String): String?

    @Update
    suspend fun update(vararg alarms: Alarm)

    /**
     * Ordered by descending id, so the row inserted most recently comes first.
     */
    @Query("SELECT * FROM Alarm ORDER BY id DESC")
    fun getAll(): LiveData<List<Alarm>>

    /**
     * Returns the number of rows changed, which is 0 when no row has that alarmId.
     */
    @Query("UPDATE Alarm SET is_enabled = :isEnabled  WHERE alarmId = :alarmId ")
    fun updateEnabled(alarmId: Int, isEnabled: String?): Int

    @Query("SELECT * FROM Alarm ORDER BY id DESC")
    fun getAlarmList(): List<Alarm>

    /**
     * Returns null when no row has that id.
     */
    @Query("Select alarmId from Alarm where id=:id")
    fun getAlarmId(id: Int): String?
}
