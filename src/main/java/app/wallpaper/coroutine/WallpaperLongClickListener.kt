package app.wallpaper.coroutine

import android.view.View

/**
 * Consumes a long press on a wallpaper tab, so it neither shows a tooltip nor reaches a click.
 */
class WallpaperLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
