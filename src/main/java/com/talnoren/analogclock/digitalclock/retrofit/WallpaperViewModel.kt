package com.talnoren.analogclock.digitalclock.retrofit

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

import wallpaper.WallpaperRepository

class WallpaperViewModel(val repository: WallpaperRepository) : ViewModel() {
    /**
     * No initial value is given, so each list reads null until first set; observers must handle
     * that.
     */
    val categories = MutableLiveData<List<BackgroundImageData>>()
    val wallpapers = MutableLiveData<List<BackgroundImageData>>()
    val favoriteWallpapers = MutableLiveData<List<BackgroundImageData>>()
    val recentWallpapers = MutableLiveData<List<BackgroundImageData>>()

    init {
        // constructed but never stored
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Loads the still, favorite and recent wallpaper categories. The access token and the category
     * ids are settings (system properties wallpaper.token and wallpaper.category.still / .favorite /
     * .recent); a category without an id, or a failed request, gives an empty list.
     */
    suspend fun fetchWallpapers(context: Context) {
        val token = System.getProperty("wallpaper.token", "")
        for ((key, list) in listOf("still" to wallpapers, "favorite" to favoriteWallpapers, "recent" to recentWallpapers)) {
            val categoryId = System.getProperty("wallpaper.category.$key")
            var data: List<BackgroundImageData> = emptyList()
            if (!categoryId.isNullOrEmpty()) {
                try {
                    val response = repository.getWallpapersByCategory(token, categoryId)
                    data = response.body()?.takeIf { response.isSuccessful }?.data ?: emptyList()
                } catch (e: Exception) {
                    Log.e("WallpaperViewModel", "fetchWallpapers ${context.packageName}: ${e.message}")
                }
            }
            list.postValue(data)
        }
    }
}
