/*
 * Turns an Alarm into the 19 parameters of an UPDATE OR ABORT that rewrites every column of the
 * row whose id matches. bind fills placeholders 1 to 18 the same way the insert adapter does, then
 * binds the id again at 19. Both id bindings read the same field, so the SET list writes back the
 * id the WHERE clause selected by.
 */
package alarm.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmUpdateAdapter extends EntityDeletionOrUpdateAdapter<Alarm> {
    public AlarmUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Every column is overwritten, so a field left null in the Alarm writes NULL over the
        // stored value; there is no partial update. An id that matches no row simply updates zero
        // rows.
        return "UPDATE OR ABORT `Alarm` SET `time` = ?,`hour` = ?,`min` = ?,`label` = ?,`mon` = ?,`tues` = ?,`wed` = ?,`thurs` = ?,`fri` = ?,`sat` = ?,`sun` = ?,`is_enabled` = ?,`snooze` = ?,`vibration` = ?,`deleteAlarm` = ?,`tone` = ?,`alarmId` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Alarm alarm) {
        String time = alarm.time;
        if (time == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, time);
        }
        String hour = alarm.hour;
        if (hour == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, hour);
        }
        // The minute field goes to column min at placeholder 3. Positions, not names, link fields
        // to columns.
        String min = alarm.minute;
        if (min == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, min);
        }
        String label = alarm.label;
        if (label == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, label);
        }
        String mon = alarm.monday;
        if (mon == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, mon);
        }
        String tues = alarm.tuesday;
        if (tues == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tues);
        }
        String wed = alarm.wednesday;
        if (wed == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, wed);
        }
        String thurs = alarm.thursday;
        if (thurs == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, thurs);
        }
        String fri = alarm.friday;
        if (fri == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fri);
        }
        String sat = alarm.saturday;
        if (sat == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, sat);
        }
        String sun = alarm.sunday;
        if (sun == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sun);
        }
        String isEnabled = alarm.isEnabled;
        if (isEnabled == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, isEnabled);
        }
        String snooze = alarm.snooze;
        if (snooze == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, snooze);
        }
        // For example, vibrate true binds 1, false binds 0 and null binds NULL.
        Boolean vibration = alarm.vibrate;
        Integer deleteAlarmValue = null;
        Integer vibrationValue = vibration == null ? null : Integer.valueOf(vibration.booleanValue() ? 1 : 0);
        if (vibrationValue == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, vibrationValue.intValue());
        }
        Boolean deleteAlarm = alarm.deleteAlarm;
        if (deleteAlarm != null) {
            deleteAlarmValue = Integer.valueOf(deleteAlarm.booleanValue() ? 1 : 0);
        }
        if (deleteAlarmValue == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, deleteAlarmValue.intValue());
        }
        String tone = alarm.tone;
        if (tone == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, tone);
        }
        String alarmId = alarm.alarmId;
        if (alarmId == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, alarmId);
        }
        // Placeholder 18 sets id in the SET list to the same value that placeholder 19 selects by.
        Integer id = alarm.id;
        if (id == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, id.intValue());
        }
        // The id is bound a second time for the WHERE clause.
        Integer whereId = alarm.id;
        // A null id binds NULL, and WHERE id = NULL matches no row, so an Alarm without an id
        // updates nothing.
        if (whereId == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, whereId.intValue());
        }
    }
}
