package com.talnoren.analogclock.digitalclock.downloaddatabase

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import downloads.DownloadRecord

import kotlinx.coroutines.launch
import java.io.File

class DownloadsListViewModel(val repository: DownloadRepository) : ViewModel() {

    var icon: Drawable? = null


    init {
        repository.downloadDao.getAll()
    }

    fun insert(download: DownloadRecord) {
        // The insert runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            repository.downloadDao.insert(download)

        }
    }

    suspend fun getDownloadItemByTitle(title: String): List<DownloadRecord> =
        repository.downloadDao.getByTitle(title)

    /** Drops the record of a downloaded file that is no longer on disk. */
    suspend fun deleteDownloadItem(path: String) = repository.downloadDao.deleteByPath(path)

    /** The downloaded files that are still on disk, newest record last. */
    suspend fun getDownloadsList(context: Context): List<File> =
        repository.downloadDao.getAllDownloads().map { File(it.path) }.filter { it.exists() }

}
