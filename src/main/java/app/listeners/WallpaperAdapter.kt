/*
 * Shows background images as RecyclerView rows, loading each thumbnail with Coil from a drawable
 * resource id or, if there is none, from a stored path. Each bind also checks for a file named
 * after the item id in a folder under the public Downloads directory, and shows either the
 * download icon or the downloaded icon. Row taps go to BackgroundSelectClickListener. Taps on the
 * download icon are handed to listener, along with done and start callbacks built for that holder.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageFilterPairBinding
import app.dalletro.ClockCatalog
import app.dalletro.setThrottledClickListener
import app.actions.ActionType
import androidx.core.net.toUri
import coil.load
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import java.io.File

class WallpaperAdapter(context: FragmentActivity) :
    RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

    private val context: Context = context

    val items = ArrayList<BackgroundImageData>()

    @JvmField var listener: DownloadListener? = null

    /**
     * Implemented by the host. The adapter always passes ActionType.DOWNLOAD, with
     * DownloadDoneAction as onDone and DownloadStartAction as onStart.
     */
    interface DownloadListener {
        fun performAction(
            position: Int,
            action: ActionType,
            data: BackgroundImageData,
            onDone: () -> Any?,
            onStart: () -> Any?
        )
    }

    /**
     * Function objects whose invoke does nothing.
     */
    object NoOpActionA : () -> Unit {
        override fun invoke() {}
    }

    object NoOpActionB : () -> Unit {
        override fun invoke() {}
    }

    inner class WallpaperViewHolder(val binding: ImageFilterPairBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WallpaperViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallpaper_item, parent, false)

        // Throws when the inflated layout lacks a required view
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val downloaded: ImageView = findRequired(R.id.downloaded)
        val icon: ImageFilterView = findRequired(R.id.icon)
        val todownload: ImageView = findRequired(R.id.todownload)

        /**
         * The arguments are positional, so their order must match ImageFilterPairBinding's
         * constructor. The root cast fails if the layout root is not a ConstraintLayout.
         */
        val binding = ImageFilterPairBinding(
            downloaded,
            todownload,
            icon,
            view as ConstraintLayout
        )

        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {

        // isDownloaded is recomputed on every bind from whether wallpaper_path names an existing
        // file, so it reflects files added or removed since the last bind.
        items[position].isDownloaded = File(items[position].wallpaper_path).exists()

        val item = items[position]
        val binding = holder.binding

        val view = binding.filterImage

        val slide_animation = AnimationUtils.loadAnimation(
            binding.root.context,
            R.anim.recyclerivew_anim
        )

        binding.root.animation = slide_animation

        val key = item.wallpaper_drawable

        // A non-zero wallpaper_drawable takes priority over the path. When it is zero and the path
        // is empty, nothing is loaded, so a recycled row keeps its previous image.
        if (key != 0) {
            val resId = key
            view.load(resId) {
                crossfade(true)
                placeholder(ClockCatalog.createShimmer())
            }
        } else {
            if (item.wallpaper_path.isNotEmpty()) {
                val uri = item.wallpaper_path.toUri()
                view.load(uri.toString()) {
                    crossfade(true)
                    placeholder(ClockCatalog.createShimmer())
                }
            }
        }

        val customImageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "Live Clock Wallpaper"
        )

        // Check if the directory exists
        if (!customImageDir.exists()) {
            customImageDir.mkdirs()
        }

        val folderPath = customImageDir.path
        // This is the expected download file: for example, id "42" gives 42_image.jpg in that
        // folder. Its existence, not isDownloaded, decides which icon is shown below.
        val imageFileName = items[position].id + "_image.jpg"
        val imageFile = File(folderPath, imageFileName)

        val imageExists = imageFile.exists()

        val toDownload = binding.secondImage

        val downloadedIcon = binding.image

        if (!imageExists) {
            toDownload.visibility = View.VISIBLE
            downloadedIcon.visibility = View.GONE
        } else {
            toDownload.visibility = View.GONE
            downloadedIcon.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(BackgroundSelectClickListener(position,this,item,0))

        // Clicks are throttled, and the callbacks capture this holder, this adapter and the
        // position at bind time.
        binding.secondImage.setThrottledClickListener({
            val act: Activity = context as Activity
            listener?.performAction(
                position,
                ActionType.DOWNLOAD,
                data = item,
                DownloadDoneAction(holder, this, position,),
                DownloadStartAction(holder, this, position,)
            )

        })

    }

    override fun getItemCount(): Int = items.size

}
