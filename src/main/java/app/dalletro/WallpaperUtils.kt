/*
 * Two process-wide flags; setLiveWallpaper writes usingService2 after launching the picker.
 */
package app.dalletro

object WallpaperUtils {
    @JvmField var liveWallpaperSet: Boolean = false
    var usingService2 = false
}
