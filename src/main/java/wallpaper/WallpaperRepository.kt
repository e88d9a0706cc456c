package wallpaper

import com.talnoren.analogclock.digitalclock.retrofit.RetrofitServiceWallpaperApi

/**
 * Fetches wallpaper categories from the wallpaper server through the Retrofit service.
 */
class WallpaperRepository(val api: RetrofitServiceWallpaperApi) {
    suspend fun getWallpapersByCategory(token: String, categoryId: String) =
        api.getWallpapersByCategory(token, categoryId)
}
