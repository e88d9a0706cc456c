package com.talnoren.analogclock.digitalclock.downloaddatabase

import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope

import downloads.DownloadDao
import downloads.DownloadRecord

import kotlinx.coroutines.launch

class DownloadsListViewModel(val repository: u_2) : ViewModel() {

    var icon: Drawable? = null


    init {
        (repository.a as DownloadDao).getAll()
    }

    fun insert(download: DownloadRecord) {
        // The insert runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            (repository.a as DownloadDao).insert(download)

        }
    }

}
