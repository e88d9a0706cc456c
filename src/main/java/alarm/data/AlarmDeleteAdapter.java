package alarm.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Its single parameter matches the id column.
 */
public final class AlarmDeleteAdapter extends EntityDeletionOrUpdateAdapter<Alarm> {
    public AlarmDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Alarm` WHERE `id` = ?";
    }
}
