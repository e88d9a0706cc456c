/*
 * Click handler shared by two adapters, where the constructor used fixes which behavior runs.
 * Built for a BackgroundImageAdapter row, a click selects that image and tells the adapter's
 * listener. Built for a WallpaperAdapter2 row, it asks that adapter's listener for a download and
 * passes two callbacks that flip the row's downloaded and to-download icons.
 */
package app.listeners

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionType
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

class ItemClickListener : View.OnClickListener {
    /**
     * 0 comes from the BackgroundImageAdapter constructor and 1 from the WallpaperAdapter2 one;
     * onClick casts owner and holder on that basis, so each mode must stay paired with its types.
     */
    val mode: Int
    val owner: RecyclerView.Adapter<*>
    val holder: RecyclerView.ViewHolder
    val data: BackgroundImageData
    val position: Int

    constructor(owner: BackgroundImageAdapter, holder: BackgroundImageAdapter.ViewHolder, data: BackgroundImageData, position: Int) {
        mode = 0
        this.owner = owner
        this.holder = holder
        this.data = data
        this.position = position
    }

    constructor(owner: WallpaperAdapter2, position: Int, data: BackgroundImageData, holder: RecyclerView.ViewHolder) {
        mode = 1
        this.owner = owner
        this.position = position
        this.data = data
        this.holder = holder
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = owner as BackgroundImageAdapter
                val vh = holder as BackgroundImageAdapter.ViewHolder

                adapter.animate = true
                val indicator = vh.binding.iconImage
                // The selection step runs only while this row's iconImage is not visible; a tap
                // while it is visible only sets animate.
                if (indicator.visibility != View.VISIBLE) {
                    adapter.selectedItem = data
                    val listener = adapter.listener
                    listener?.onItemClick(position)
                    // Full refresh so that every row rebinds against the new selectedItem.
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val adapter = owner as WallpaperAdapter2
                val pos = position
                adapter.context as Activity
                val l = adapter.listener
                // With a null listener, a tap in this mode does nothing.
                l?.onWallpaperAction(
                    pos,
                    ActionType.DOWNLOAD,
                    data,
                    {
                        // Passed as onDownloaded: shows the downloaded icon, hides the download
                        // icon and rebinds pos.
                        val vh = holder as WallpaperAdapter2.WallpaperHolder
                        vh.binding.todownload.visibility = View.GONE
                        vh.binding.downloaded.visibility = View.VISIBLE
                        adapter.notifyItemChanged(pos)
                    },
                    {
                        // Passed as onProgress: the reverse, which restores the download icon and
                        // hides the downloaded one.
                        val vh = holder as WallpaperAdapter2.WallpaperHolder
                        vh.binding.todownload.visibility = View.VISIBLE
                        vh.binding.downloaded.visibility = View.GONE
                        adapter.notifyItemChanged(pos)
                    }
                )
            }
        }
    }
}
