/*
 * Runs a prepared Room query for alarms and turns every result row into an Alarm, returning them
 * as a list. call() looks up each column position by name once, then walks the cursor row by row.
 * It reads text columns as nullable strings and two integer columns as nullable booleans, and
 * closes the cursor whether or not the mapping succeeds. The query object is kept for the
 * callable's lifetime and released only in finalize, so call() can run repeatedly until then.
 */
package alarm.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class AlarmQueryCallable implements Callable<List<Alarm>> {
    /**
     * Only its database field is used, as the connection the query runs against.
     */
    public final AlarmDao2 database;
    /**
     * Bound query owned by this callable; it is released back to Room once this object is
     * finalized.
     */
    public final RoomSQLiteQuery query;

    public AlarmQueryCallable(AlarmDao2 alarmDatabase, RoomSQLiteQuery sqlQuery) {
        this.database = alarmDatabase;
        this.query = sqlQuery;
    }

    @Override
    public final List<Alarm> call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(this.database.database, this.query, false);
        try {
            // Each lookup throws IllegalArgumentException if the result set lacks that column, so
            // a query that selects fewer columns fails here before any row is read.
            int m = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int m2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int m3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min");
            int m4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int m5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mon");
            int m6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tues");
            int m7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wed");
            int m8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thurs");
            int m9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fri");
            int m10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sat");
            int m11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sun");
            int m12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_enabled");
            int m13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "snooze");
            int m14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vibration");
            int m15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteAlarm");
            int m16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tone");
            int m17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
            int m18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // getCount() only sizes the list up front; an empty result gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(m) ? null : cursor.getString(m);
                String string2 = cursor.isNull(m2) ? null : cursor.getString(m2);
                String string3 = cursor.isNull(m3) ? null : cursor.getString(m3);
                String string4 = cursor.isNull(m4) ? null : cursor.getString(m4);
                String string5 = cursor.isNull(m5) ? null : cursor.getString(m5);
                String string6 = cursor.isNull(m6) ? null : cursor.getString(m6);
                String string7 = cursor.isNull(m7) ? null : cursor.getString(m7);
                String string8 = cursor.isNull(m8) ? null : cursor.getString(m8);
                String string9 = cursor.isNull(m9) ? null : cursor.getString(m9);
                String string10 = cursor.isNull(m10) ? null : cursor.getString(m10);
                String string11 = cursor.isNull(m11) ? null : cursor.getString(m11);
                String string12 = cursor.isNull(m12) ? null : cursor.getString(m12);
                String string13 = cursor.isNull(m13) ? null : cursor.getString(m13);
                // Stored as integers: any non-zero value maps to true, zero maps to false and SQL
                // NULL stays null, so 2 becomes true.
                Integer valueOf = cursor.isNull(m14) ? null : Integer.valueOf(cursor.getInt(m14));
                Boolean valueOf2 = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                Integer valueOf3 = cursor.isNull(m15) ? null : Integer.valueOf(cursor.getInt(m15));
                Boolean valueOf4 = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                String string14 = cursor.isNull(m16) ? null : cursor.getString(m16);
                String string15 = cursor.isNull(m17) ? null : cursor.getString(m17);
                // Argument order must match the Alarm constructor exactly, since all but the two
                // flags are plain strings and a swap would still compile.
                Alarm alarm = new Alarm(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, valueOf2, valueOf4, string14, string15);
                // The id column is not a constructor argument, so it is set afterwards; it is null
                // when the row has no id.
                alarm.id = cursor.isNull(m18) ? null : Integer.valueOf(cursor.getInt(m18));
                arrayList.add(alarm);
            }
            return arrayList;
        } finally {
            // Runs on the normal return and on any exception, so the cursor never outlives this
            // call.
            cursor.close();
        }
    }

    /**
     * release() hands the query object back to Room's shared pool, so it must not be used after
     * this runs.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
