/*
 * Binds an Alarm's id into a DELETE keyed on the id column. A null id binds NULL, which matches no
 * row, so that Alarm deletes nothing.
 */
package alarm.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmDeleteAdapter extends EntityDeletionOrUpdateAdapter<Alarm> {
    public AlarmDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Alarm alarm) {
        Integer id = alarm.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.intValue());
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Alarm` WHERE `id` = ?";
    }
}
