/*
 * Implements AlarmDao over a Room database. Each write borrows a reusable compiled statement from
 * one of the adapter or statement objects built in the constructor, binds its arguments, runs it
 * inside a transaction and hands the statement back. Each read borrows a pooled RoomSQLiteQuery,
 * opens a cursor, maps rows to Alarm objects, and closes the cursor and releases the query in a
 * finally block. The two batch writes run through CoroutinesRoom on the caller's continuation.
 * Every other method except getAll runs on the calling thread after checking that it is not the
 * main thread; getAll instead returns LiveData that re-runs its query when the Alarm table
 * changes. All methods share the one RoomDatabase held in the database field.
 */
package alarm.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmDao2 implements AlarmDao {
    /**
     * Shared by every method: write transactions are begun and ended on it, and every query and
     * cursor runs against it.
     */
    public final RoomDatabase database;
    /**
     * Supplies the compiled INSERT for insert. One statement is acquired per call and reused for
     * every alarm in the batch.
     */
    public final AlarmInsertAdapter insertAdapter;
    /**
     * Supplies the compiled UPDATE for update, acquired once per batch just like the insert
     * adapter.
     */
    public final AlarmUpdateAdapter updateAdapter;
    /**
     * Shared statement for deleteByAlarmId. Acquiring and releasing it around each call lets the
     * compiled SQL be reused across calls.
     */
    public final DeleteByAlarmIdStatement deleteByAlarmIdStatement;
    /**
     * Shared statement for updateEnabled, acquired and released around each call in the same way.
     */
    public final UpdateEnabledStatement updateEnabledStatement;

    public AlarmDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AlarmInsertAdapter(database);
        // The delete adapter is built but never kept.
        new AlarmDeleteAdapter(database);
        this.updateAdapter = new AlarmUpdateAdapter(database);
        this.deleteByAlarmIdStatement = new DeleteByAlarmIdStatement(database);
        this.updateEnabledStatement = new UpdateEnabledStatement(database);
    }

    /**
     * Inserts all given alarms inside one c()/p()/l() bracket, run through CoroutinesRoom.execute with the
     * caller's continuation. An empty array binds nothing but still reaches p().
     */
    @Override // alarm.data.AlarmDao
    public Object insert(Alarm[] alarms, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passing true tells CoroutinesRoom that the block writes in a transaction. The call
        // suspends the caller and completes with Unit, or with the exception the block throws.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                AlarmInsertAdapter alarmInsertAdapter;
                RoomDatabase db;
                RoomDatabase db2;
                RoomDatabase db3;
                db = AlarmDao2.this.database;
                db.beginTransaction();
                try {
                    alarmInsertAdapter = AlarmDao2.this.insertAdapter;
                    Alarm[] entities = alarms;
                    // One compiled statement serves the whole batch. Each bind call overwrites all
                    // 18 placeholders, so no value carries over from the previous alarm.
                    SupportSQLiteStatement statement = alarmInsertAdapter.acquire();
                    try {
                        for (Alarm alarm : entities) {
                            alarmInsertAdapter.bind(statement, alarm);
                            // The insert runs as INSERT OR ABORT, so a constraint conflict throws
                            // here. That skips setTransactionSuccessful, and endTransaction then
                            // rolls back every alarm already inserted in this batch.
                            statement.executeInsert();
                        }
                    } finally {
                        // Runs even when an insert throws, and before the transaction ends, so the
                        // adapter's statement is free for the next call.
                        alarmInsertAdapter.release(statement);
                    }
                    db2 = AlarmDao2.this.database;
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db3 = AlarmDao2.this.database;
                    // Commits only if setTransactionSuccessful ran. Otherwise the whole batch is
                    // undone and the exception propagates to the coroutine.
                    db3.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // alarm.data.AlarmDao
    public void deleteByAlarmId(String alarmId) {
        RoomDatabase db;
        DeleteByAlarmIdStatement deleteByAlarmIdStatement;
        DeleteByAlarmIdStatement deleteByAlarmIdStatement2;
        RoomDatabase db2;
        RoomDatabase db3;
        db = this.database;
        // Fails fast on the main thread before the statement is acquired, so nothing needs
        // releasing on that path.
        db.assertNotMainThread();
        deleteByAlarmIdStatement = this.deleteByAlarmIdStatement;
        SupportSQLiteStatement statement = deleteByAlarmIdStatement.acquire();
        // A null id binds SQL NULL. Because alarmId = NULL is never true, that call deletes
        // nothing.
        if (alarmId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, alarmId);
        }
        db2 = this.database;
        db2.beginTransaction();
        try {
            // Deletes every row carrying this alarmId, so if several rows share it they all go.
            statement.executeUpdateDelete();
            db3 = this.database;
            db3.setTransactionSuccessful();
        } finally {
            db3 = this.database;
            db3.endTransaction();
            deleteByAlarmIdStatement2 = this.deleteByAlarmIdStatement;
            // Comes after endTransaction and runs even when the delete throws, returning the
            // shared statement for reuse.
            deleteByAlarmIdStatement2.release(statement);
        }
    }

    @Override // alarm.data.AlarmDao
    public boolean alarmExists(String time, String label) {
        RoomDatabase db;
        Cursor cursor;
        // EXISTS yields a single row holding 1 or 0. A row counts only when both time and label
        // match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Alarm WHERE time = ? And label= ?)", 2);
        // Null arguments bind NULL, and = NULL never matches, so a null time or a null label
        // always gives false.
        if (time == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, time);
        }
        if (label == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, label);
        }
        db = this.database;
        db.assertNotMainThread();
        // No transaction is opened for this read. The cursor is closed and the query returned to
        // its pool in finally, even when reading fails.
        cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            if (cursor.moveToFirst()) {
                // For example, one or more matching rows give 1, so true; no match gives 0, so
                // false.
                return cursor.getInt(0) != 0;
            }
            return false;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // alarm.data.AlarmDao
    public Alarm getByAlarmId(String alarmId) {
        RoomDatabase db;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Alarm WHERE alarmId = ?", 1);
        query.bindString(1, alarmId);
        db = this.database;
        db.assertNotMainThread();
        Alarm alarm = null;
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            // Column indices are looked up by name once, before any row is read, so the SELECT *
            // column order does not matter. A missing column throws here.
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int hourIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min");
            int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int monIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mon");
            int tuesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tues");
            int wedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wed");
            int thursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thurs");
            int friIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fri");
            int satIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sat");
            int sunIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sun");
            int isEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_enabled");
            int snoozeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "snooze");
            int vibrationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vibration");
            int deleteAlarmIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteAlarm");
            int toneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tone");
            int alarmIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Only the first row is mapped; if several rows share the alarmId, the rest are
            // ignored. With no row, alarm stays null and null is returned.
            if (cursor.moveToFirst()) {
                String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                String hour = cursor.isNull(hourIndex) ? null : cursor.getString(hourIndex);
                String min = cursor.isNull(minIndex) ? null : cursor.getString(minIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                String mon = cursor.isNull(monIndex) ? null : cursor.getString(monIndex);
                String tues = cursor.isNull(tuesIndex) ? null : cursor.getString(tuesIndex);
                String wed = cursor.isNull(wedIndex) ? null : cursor.getString(wedIndex);
                String thurs = cursor.isNull(thursIndex) ? null : cursor.getString(thursIndex);
                String fri = cursor.isNull(friIndex) ? null : cursor.getString(friIndex);
                String sat = cursor.isNull(satIndex) ? null : cursor.getString(satIndex);
                String sun = cursor.isNull(sunIndex) ? null : cursor.getString(sunIndex);
                String isEnabled = cursor.isNull(isEnabledIndex) ? null : cursor.getString(isEnabledIndex);
                String snooze = cursor.isNull(snoozeIndex) ? null : cursor.getString(snoozeIndex);
                // vibration is stored as an integer: NULL stays null, 0 becomes false, and any
                // other value, such as 1 or 2, becomes true.
                Integer vibrationValue = cursor.isNull(vibrationIndex) ? null : Integer.valueOf(cursor.getInt(vibrationIndex));
                Boolean vibration = vibrationValue == null ? null : Boolean.valueOf(vibrationValue.intValue() != 0);
                Integer deleteAlarmValue = cursor.isNull(deleteAlarmIndex) ? null : Integer.valueOf(cursor.getInt(deleteAlarmIndex));
                // Arguments follow the Alarm constructor's order, not the cursor's column order.
                // deleteAlarm gets the same NULL/0/non-zero mapping as vibration.
                alarm = new Alarm(time, hour, min, label, mon, tues, wed, thurs, fri, sat, sun, isEnabled, snooze, vibration, deleteAlarmValue == null ? null : Boolean.valueOf(deleteAlarmValue.intValue() != 0), cursor.isNull(toneIndex) ? null : cursor.getString(toneIndex), cursor.isNull(alarmIdIndex) ? null : cursor.getString(alarmIdIndex));
                // id is not a constructor argument, so it is set on the field after construction.
                alarm.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
            }
            return alarm;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // alarm.data.AlarmDao
    public String getTone(String alarmId) {
        RoomDatabase db;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT tone FROM Alarm WHERE alarmId = ?", 1);
        query.bindString(1, alarmId);
        db = this.database;
        db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            // Returns null both when no alarm has this alarmId and when its tone column is NULL.
            // If several rows match, the first row's tone is returned.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // alarm.data.AlarmDao
    public Object update(Alarm[] alarms, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                AlarmUpdateAdapter alarmUpdateAdapter;
                RoomDatabase db;
                RoomDatabase db2;
                RoomDatabase db3;
                db = AlarmDao2.this.database;
                db.beginTransaction();
                try {
                    alarmUpdateAdapter = AlarmDao2.this.updateAdapter;
                    Alarm[] entities = alarms;
                    SupportSQLiteStatement statement = alarmUpdateAdapter.acquire();
                    try {
                        for (Alarm alarm : entities) {
                            alarmUpdateAdapter.bind(statement, alarm);
                            // Each alarm is matched by its id. An id that matches no row changes
                            // nothing and raises no error, while an ABORT conflict throws and
                            // rolls back the whole batch.
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        // Released in finally before endTransaction, for the same reason as in
                        // insert.
                        alarmUpdateAdapter.release(statement);
                    }
                    db2 = AlarmDao2.this.database;
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db3 = AlarmDao2.this.database;
                    db3.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads every alarm, highest id first. The query object goes to AlarmQueryCallable, which
     * receives the Alarm table name alongside it.
     */
    @Override // alarm.data.AlarmDao
    public LiveData<List<Alarm>> getAll() {
        // The query is not run here. It goes to AlarmQueryCallable and runs when the LiveData
        // becomes active.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Alarm ORDER BY id DESC", 0);
        // Listing Alarm makes Room's invalidation tracker re-run the query after writes to that
        // table, including the writes in this class. false means the read is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Alarm"}, false, new AlarmQueryCallable(this, query));
    }

    @Override // alarm.data.AlarmDao
    public int updateEnabled(int alarmId, String isEnabled) {
        RoomDatabase db;
        RoomDatabase db2;
        RoomDatabase db3;
        UpdateEnabledStatement updateEnabledStatement;
        UpdateEnabledStatement updateEnabledStatement2;
        int updatedRows;
        db = this.database;
        db.assertNotMainThread();
        updateEnabledStatement = this.updateEnabledStatement;
        SupportSQLiteStatement statement = updateEnabledStatement.acquire();
        // A null isEnabled writes NULL into is_enabled rather than skipping the update.
        if (isEnabled == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, isEnabled);
        }
        // The int parameter goes to the second placeholder, which UpdateEnabledStatement compares
        // against the alarmId column.
        statement.bindLong(2, alarmId);
        db2 = this.database;
        db2.beginTransaction();
        try {
            // The count of changed rows: 0 when no row matches, and more than 1 when several rows
            // match.
            updatedRows = statement.executeUpdateDelete();
            db3 = this.database;
            db3.setTransactionSuccessful();
            return updatedRows;
        } finally {
            db3 = this.database;
            db3.endTransaction();
            updateEnabledStatement2 = this.updateEnabledStatement;
            updateEnabledStatement2.release(statement);
        }
    }

    @Override // alarm.data.AlarmDao
    public ArrayList getAlarmList() {
        RoomDatabase db;
        // Same SQL as getAll, but run once, synchronously, returning a plain list instead of
        // observing changes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Alarm ORDER BY id DESC", 0);
        db = this.database;
        db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int hourIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "min");
            int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int monIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mon");
            int tuesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tues");
            int wedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wed");
            int thursIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thurs");
            int friIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fri");
            int satIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sat");
            int sunIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sun");
            int isEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_enabled");
            int snoozeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "snooze");
            int vibrationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vibration");
            int deleteAlarmIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteAlarm");
            int toneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tone");
            int alarmIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Sized to the row count so the list does not grow while it is being filled.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Starting before the first row, moveToNext visits every row in id-descending order.
            // An empty table yields an empty list, never null.
            while (cursor.moveToNext()) {
                String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                String hour = cursor.isNull(hourIndex) ? null : cursor.getString(hourIndex);
                String min = cursor.isNull(minIndex) ? null : cursor.getString(minIndex);
                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                String mon = cursor.isNull(monIndex) ? null : cursor.getString(monIndex);
                String tues = cursor.isNull(tuesIndex) ? null : cursor.getString(tuesIndex);
                String wed = cursor.isNull(wedIndex) ? null : cursor.getString(wedIndex);
                String thurs = cursor.isNull(thursIndex) ? null : cursor.getString(thursIndex);
                String fri = cursor.isNull(friIndex) ? null : cursor.getString(friIndex);
                String sat = cursor.isNull(satIndex) ? null : cursor.getString(satIndex);
                String sun = cursor.isNull(sunIndex) ? null : cursor.getString(sunIndex);
                String isEnabled = cursor.isNull(isEnabledIndex) ? null : cursor.getString(isEnabledIndex);
                String snooze = cursor.isNull(snoozeIndex) ? null : cursor.getString(snoozeIndex);
                Integer vibrationValue = cursor.isNull(vibrationIndex) ? null : Integer.valueOf(cursor.getInt(vibrationIndex));
                // deleteAlarm starts as true and is then narrowed: a NULL column gives null and 0
                // gives false, while anything else stays true. For example, 1 and 5 both give
                // true, matching getByAlarmId.
                Boolean deleteAlarm = true;
                Boolean vibration = vibrationValue == null ? null : Boolean.valueOf(vibrationValue.intValue() != 0);
                Integer deleteAlarmValue = cursor.isNull(deleteAlarmIndex) ? null : Integer.valueOf(cursor.getInt(deleteAlarmIndex));
                if (deleteAlarmValue == null) {
                    deleteAlarm = null;
                } else if (deleteAlarmValue.intValue() == 0) {
                    deleteAlarm = false;
                }
                Alarm alarm = new Alarm(time, hour, min, label, mon, tues, wed, thurs, fri, sat, sun, isEnabled, snooze, vibration, deleteAlarm, cursor.isNull(toneIndex) ? null : cursor.getString(toneIndex), cursor.isNull(alarmIdIndex) ? null : cursor.getString(alarmIdIndex));
                // id is filled after construction, as in getByAlarmId.
                alarm.id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                arrayList.add(alarm);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // alarm.data.AlarmDao
    public String getAlarmId(int id) {
        RoomDatabase db;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select alarmId from Alarm where id=?", 1);
        // Looks up by the numeric id column, the reverse direction of the alarmId-keyed methods.
        query.bindLong(1, id);
        db = this.database;
        db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            String alarmId = null;
            // Stays null both when no row has this id and when that row's alarmId is NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                alarmId = cursor.getString(0);
            }
            return alarmId;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
