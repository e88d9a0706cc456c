/*
 * Callback that shows secondImage in place of image on a WallpaperAdapter row, then asks the
 * adapter to rebind that position, mirroring DownloadDoneAction.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DownloadStartAction(val holder: RecyclerView.ViewHolder, val adapter: WallpaperAdapter, val position: Int) : () -> Unit {
    override fun invoke() {
        val wh = holder as WallpaperAdapter.WallpaperViewHolder
        wh.binding.secondImage.visibility = View.VISIBLE
        wh.binding.image.visibility = View.GONE
        adapter.notifyItemChanged(position)
    }
}
