package com.talnoren.analogclock.digitalclock.retrofit

import androidx.annotation.Keep

import com.talnoren.analogclock.digitalclock.retrofit.category.WallpaperCategory

import sh.Response

import uh.GET
import uh.Header
import uh.Path

/**
 * Kept through shrinking because Retrofit reads these annotations reflectively to build the
 * implementation.
 */
@Keep
interface RetrofitServiceWallpaperApi {
    @GET("wallpaper/category/{id}")
    suspend fun getWallpapersByCategory(
        @Header("x-access-token") token: String,
        @Path("id") categoryId: String
    ): Response<WallpaperCategory>
}
