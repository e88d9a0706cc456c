package com.talnoren.analogclock.digitalclock.retrofit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

import ke.ItemAdapter

class WallpaperViewModel(val repository: ItemAdapter) : ViewModel() {
    /**
     * No initial value is given, so each list reads null until first set; observers must handle
     * that.
     */
    val categories = MutableLiveData<List<BackgroundImageData>>()
    val wallpapers = MutableLiveData<List<BackgroundImageData>>()
    val favoriteWallpapers = MutableLiveData<List<BackgroundImageData>>()

    init {
        // constructed but never stored
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }
}
