/*
 * Declares the queries on the downloads table: a live list of all rows, one-shot suspend reads of
 * all rows or of the rows with a given title, and deletion by path.
 */
package downloads

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Download records, kept in the alarm database file (AlarmDatabase.downloadDao()).
 */
@Dao
interface DownloadDao {
    @Query("SELECT * FROM downloads")
    fun getAll(): LiveData<List<DownloadRecord>>

    @Query("SELECT * FROM downloads")
    suspend fun getAllDownloads(): List<DownloadRecord>

    @Query("SELECT * FROM downloads WHERE title = :title")
    suspend fun getByTitle(title: String): List<DownloadRecord>

    /**
     * A record whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(download: DownloadRecord)

    @Query("DELETE FROM downloads WHERE path = :path")
    suspend fun deleteByPath(path: String)
}
