/*
 * Lists BackgroundImageData entries in a single layout, loading each thumbnail with Coil and
 * showing a downloaded or to-download icon based on isDownloaded. Every action goes to the
 * WallpaperActionListener. A throttled tap on the row sends PREVIEW, and the to-download icon's
 * ItemClickListener sends DOWNLOAD together with callbacks that update the icons.
 * ItemClickListener reads the context field.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionType
import app.binding.LivewallpaperItemBinding
import app.dalletro.ClockCatalog
import app.dalletro.setThrottledClickListener
import androidx.core.net.toUri
import coil.load
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData

class WallpaperAdapter2(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: WallpaperActionListener? = null
    /**
     * No method in this class changes items or notifies, so whoever changes the list must notify
     * the adapter.
     */
    val items = ArrayList<BackgroundImageData>()

    interface WallpaperActionListener {
        // onDownloaded and onProgress let the listener update the row's icons later; for PREVIEW
        // the adapter passes EmptyAction and NoOpAction.
        fun onWallpaperAction(position: Int, actionType: ActionType, data: BackgroundImageData, onDownloaded: () -> Unit, onProgress: () -> Unit)
    }

    inner class WallpaperHolder(val binding: LivewallpaperItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.livewallpaper_item, parent, false)
        val binding = LivewallpaperItemBinding.bind(itemView)
        return WallpaperHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        val vh = holder as WallpaperHolder
        val filterImage = vh.binding.videothumbnail

        // Load thumbnail
        val uri = data.thumbnail_path.toUri()
        // thumbnail_path is turned into a Uri and back into a string before Coil loads it, with
        // crossfade and the shimmer placeholder shown until the image arrives.
        filterImage.load(uri.toString()) {
            crossfade(true)
            placeholder(ClockCatalog.createShimmer())
        }

        // State update
        val isDownloaded = data.isDownloaded
        val downloadedIcon = vh.binding.downloaded
        val toDownloadIcon = vh.binding.todownload
        // Both icons are set on every bind because holders are reused; leaving either branch out
        // would keep the previous row's state visible.
        if (isDownloaded) {
            toDownloadIcon.visibility = View.GONE
            downloadedIcon.visibility = View.VISIBLE
        } else {
            toDownloadIcon.visibility = View.VISIBLE
            downloadedIcon.visibility = View.GONE
        }

        // Click listeners
        holder.itemView.setThrottledClickListener({
            // Sends PREVIEW for this row; a null listener makes the tap do nothing.
            listener?.onWallpaperAction(position, ActionType.PREVIEW, data, EmptyAction, NoOpAction)
        })

        // A new ItemClickListener for each bind, in its WallpaperAdapter2 mode, which sends
        // DOWNLOAD.
        toDownloadIcon.setOnClickListener(ItemClickListener(this, position, data, holder))

        // Replaces whatever listener an earlier bind left on this reused icon.
        downloadedIcon.setOnClickListener(
            EmptyClickListener()
        )
    }
}
