/*
 * Callback that hides secondImage and shows image on a WallpaperAdapter row, then asks the adapter
 * to rebind that position.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DownloadDoneAction(val holder: RecyclerView.ViewHolder, val adapter: WallpaperAdapter, val position: Int) : () -> Unit {
    override fun invoke() {
        val wh = holder as WallpaperAdapter.WallpaperViewHolder
        wh.binding.secondImage.visibility = View.GONE
        wh.binding.image.visibility = View.VISIBLE
        adapter.notifyItemChanged(position)
    }
}
