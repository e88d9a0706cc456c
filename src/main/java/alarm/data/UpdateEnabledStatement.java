/*
 * Holds one reusable UPDATE of is_enabled: placeholder 1 takes the new value, and placeholder 2
 * the value compared with alarmId.
 */
package alarm.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateEnabledStatement extends SharedSQLiteStatement {
    public UpdateEnabledStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE Alarm SET is_enabled = ?  WHERE alarmId = ? ";
    }
}
