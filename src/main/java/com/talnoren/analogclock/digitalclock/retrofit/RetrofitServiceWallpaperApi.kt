/*
 * Retrofit endpoint fetching one wallpaper category by id, with the token sent in the
 * x-access-token header.
 */
package com.talnoren.analogclock.digitalclock.retrofit

import androidx.annotation.Keep

import com.talnoren.analogclock.digitalclock.retrofit.category.WallpaperCategory

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

@Keep
interface RetrofitServiceWallpaperApi {
    /**
     * Returns the raw Response, so callers must check isSuccessful before reading the body.
     */
    @GET("wallpaper/category/{id}")
    suspend fun getWallpapersByCategory(
        @Header("x-access-token") token: String,
        @Path("id") categoryId: String
    ): Response<WallpaperCategory>
}
