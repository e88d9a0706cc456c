/*
 * Lists wallpaper thumbnails in a RecyclerView and marks the entry equal to selectedItem by
 * showing its analogClock view. Each bind reloads the entrance animation, picks the image source
 * and sets a click handler. That handler stores the tapped item and passes its position to
 * OnItemSelectedListener. The adapter never calls notify itself, so filling items and refreshing
 * rows are left to its holder.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClockThumbBinding
import app.dalletro.ClockCatalog
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import java.io.Serializable

class WallpaperAdapter3(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<BackgroundImageData> = ArrayList()
    @JvmField var selectedItem: BackgroundImageData? = BackgroundImageData()
    @JvmField var listener: OnItemSelectedListener? = null

    interface OnItemSelectedListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ClockThumbBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]

        // No flag guards this, so the animation is attached on every bind, including rebinds while
        // scrolling.
        viewHolder.binding.root.animation =
            AnimationUtils.loadAnimation(viewHolder.binding.root.context, R.anim.recyclerivew_anim)

        if (selectedItem == item) viewHolder.binding.analogClock.visibility = View.VISIBLE
        else viewHolder.binding.analogClock.visibility = View.GONE

        // With no drawable id and an empty wallpaper_path, path keeps its empty default and is
        // handed to Glide as is. Otherwise the resolved URI is passed as a string.
        if (item.wallpaper_drawable == 0) {
            var path: Serializable = ""
            if (item.wallpaper_path.isNotEmpty()) {
                path = (FileUriHelper.resolve(item.wallpaper_path).toString())
            }
            Glide.with(context).load(path).override(300, 300).centerCrop()
                .placeholder(ClockCatalog.createShimmer())
                .into(viewHolder.binding.analogClockBg)
        } else {
            Glide.with(context).load(item.wallpaper_drawable).override(300, 300)
                .placeholder(ClockCatalog.createShimmer())
                .into(viewHolder.binding.analogClockBg)
        }
        // Only stores the selection and reports it; the analogClock mark moves when rows are
        // rebound.
        viewHolder.itemView.setOnClickListener {
            selectedItem = item
            if (listener != null) {
                listener!!.onItemClick(position)
            }
        }
    }

    inner class ViewHolder(@JvmField val binding: ClockThumbBinding) : RecyclerView.ViewHolder(
        binding.getRoot()
    )
}
