/*
 * Holds one reusable DELETE keyed on alarmId. The caller binds placeholder 1, runs the statement,
 * then releases it.
 */
package alarm.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByAlarmIdStatement extends SharedSQLiteStatement {
    public DeleteByAlarmIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE  FROM Alarm WHERE alarmId = ?";
    }
}
