/*
 * Implements DownloadDao on Room's runtime classes. Reads acquire a RoomSQLiteQuery, run it
 * through CoroutinesRoom.execute and map the cursor with readRecords. Writes run inside a
 * transaction that is ended in a finally block. getAll gives its query to the invalidation tracker
 * instead.
 */
package downloads

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * DownloadDao over the "downloads" table, written in the form Room's generator gives (the build
 * runs no annotation processor). CREATE_TABLE is the table's schema for the database's open helper.
 */
class DownloadDao_Impl(private val database: RoomDatabase) : DownloadDao {

    /**
     * Binds path, title and id to the three placeholders in that order; OR REPLACE matches the
     * REPLACE strategy declared on insert.
     */
    private val insertAdapter = object : EntityInsertionAdapter<DownloadRecord>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `downloads` (`path`,`title`,`id`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: DownloadRecord) {
            statement.bindString(1, entity.path)
            statement.bindString(2, entity.title)
            statement.bindString(3, entity.id)
        }
    }

    override fun getAll(): LiveData<List<DownloadRecord>> {
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM downloads", 0)
        // Re-runs the block whenever the tracker reports a change to downloads, outside a
        // transaction because the flag is false.
        return database.invalidationTracker.createLiveData(arrayOf("downloads"), false) {
            query(database, roomQuery, false, null).use { readRecords(it) }
        }
    }

    override suspend fun getAllDownloads(): List<DownloadRecord> = select("SELECT * FROM downloads", null)

    override suspend fun getByTitle(title: String): List<DownloadRecord> =
        select("SELECT * FROM downloads WHERE title = ?", title)

    override suspend fun insert(download: DownloadRecord) {
        CoroutinesRoom.execute(database, true) {
            database.beginTransaction()
            // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // insert back.
            try {
                insertAdapter.insert(download)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    override suspend fun deleteByPath(path: String) {
        CoroutinesRoom.execute(database, true) {
            val statement = database.compileStatement("DELETE FROM downloads WHERE path = ?")
            statement.bindString(1, path)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                // The statement is closed and the transaction ended whether or not the delete
                // succeeds.
                statement.close()
                database.endTransaction()
            }
        }
    }

    private suspend fun select(sql: String, arg: String?): List<DownloadRecord> {
        // Sets the argument count to match the placeholders: getByTitle("x") acquires one slot and
        // binds "x" to it, while getAllDownloads passes null and acquires none.
        val roomQuery = RoomSQLiteQuery.acquire(sql, if (arg == null) 0 else 1)
        if (arg != null) roomQuery.bindString(1, arg)
        return CoroutinesRoom.execute(database, false, null) {
            try {
                query(database, roomQuery, false, null).use { readRecords(it) }
            } finally {
                // Returns the query object to Room's pool once use has closed the cursor.
                roomQuery.release()
            }
        }
    }

    private fun readRecords(cursor: Cursor): List<DownloadRecord> {
        // Looks up each column index once by name, so a missing column throws before any row is
        // read.
        val path = cursor.getColumnIndexOrThrow("path")
        val title = cursor.getColumnIndexOrThrow("title")
        val id = cursor.getColumnIndexOrThrow("id")
        // Sized to the row count; an empty cursor gives an empty list.
        val records = ArrayList<DownloadRecord>(cursor.count)
        while (cursor.moveToNext()) {
            records.add(DownloadRecord(cursor.getString(path), cursor.getString(title), cursor.getString(id)))
        }
        return records
    }

    companion object {
        /**
         * id is the primary key, so no two stored records share an id.
         */
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `downloads` (`path` TEXT NOT NULL, `title` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))"
    }
}
