package app.util

import android.net.Uri
import androidx.core.net.toUri

/**
 * Turns a wallpaper_path (the full address of a wallpaper image) into the Uri that Glide loads
 * and the downloader fetches.
 */
object FileUriHelper {

    @JvmStatic
    fun toUri(path: String?): Uri = path.orEmpty().toUri()

    @JvmStatic
    fun resolve(path: String?): Uri = toUri(path)
}
