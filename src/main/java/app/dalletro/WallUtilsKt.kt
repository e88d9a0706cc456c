/*
 * Points the system live-wallpaper picker at one of two wallpaper services. isMyServiceRunning
 * scans running services for ClockWallpaperService by class name. setLiveWallpaper chooses
 * ClockWallpaperService2 when that one is running and ClockWallpaperService otherwise, then
 * records the choice in WallpaperUtils.usingService2. Only the first service's name is checked, so
 * while the second runs the picker targets the first again, and the two alternate.
 */
package app.dalletro

import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService
import com.talnoren.analogclock.digitalclock.clockwallpaperservice.ClockWallpaperService2

fun Context.isMyServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // On newer Android releases getRunningServices returns only the caller's own services. That is
    // enough here, since both components are built with this context's package.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (ClockWallpaperService::class.java.name == service.service.className) {
            Log.d("isMyServiceRunning", "isMyServiceRunning: " + true)
            return true
        }
    }
    return false
}


fun Context.setLiveWallpaper(activity: FragmentActivity) {
    if (isMyServiceRunning()) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra("values", "wallpaper")
            putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this@setLiveWallpaper, ClockWallpaperService2::class.java)
            )
        }
        activity.startActivity(intent)
        // startActivity returns at once, so this flag records which service was requested, not one
        // the user has confirmed in the picker.
        WallpaperUtils.usingService2 = true
        Log.i(
            "myyservice",
            " WallUtils ConstValuesWallpaperService2= ${ClockSettings.styleName}"
        )
        Log.i("myyservice", " WallUtils ConstValuesWallpaper= ${WallpaperConfig.clockType}")
        Log.i("myyservice", " WallUtils service2 called")
    } else {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra("values", "wallpaper")
            putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this@setLiveWallpaper, ClockWallpaperService::class.java)
            )
        }
        activity.startActivity(intent)
        // Same rule as the branch above: the flag reflects the request sent to the picker, not its
        // outcome.
        WallpaperUtils.usingService2 = false
        Log.i(
            "myyservice",
            "WallUtils ConstValuesWallpaperService2.clocktype= ${ClockSettings.styleName}"
        )
        Log.i("myyservice", "WallUtils ConstValuesWallpaper.cloktype= ${WallpaperConfig.clockType}")
        Log.i("myyservice", "WallUtils service1 called")
    }
}
