/*
 * Response body for a wallpaper category: a success code and its images.
 */
package com.talnoren.analogclock.digitalclock.retrofit.category

import androidx.annotation.Keep

import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

@Keep
data class WallpaperCategory(val success:Int,val data: List<BackgroundImageData>)
