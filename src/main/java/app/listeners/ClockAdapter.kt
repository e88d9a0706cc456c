/*
 * Shows a list of ClockPreview items in a RecyclerView, choosing one of four holders from each
 * item's viewType string and binding a clock image plus a background. getItemViewType turns the
 * string into an int, onCreateViewHolder turns that int into a holder, and onBindViewHolder picks
 * its branch by holder class. A background comes either from a file path or from a drawable
 * resource, depending on whether wallpaper_drawable is 0. Glide loads it at 300 by 300 over a
 * placeholder from ClockCatalog.createShimmer(). Each holder kind hands clicks to its own listener
 * object, built from this adapter, the holder and the item.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnalogClockItemBinding
import app.binding.EdgeClockListItemBinding
import app.clock.model.ClockPreview
import app.dalletro.ClockCatalog
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R

class ClockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every count, type and bind call; replacing it through setItems keeps
     * the adapter notified.
     */
    val items = ArrayList<ClockPreview>()
    var listener: OnItemClickListener? = null

    /**
     * Callback contract for a tap on a row, carrying its position and item.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: ClockPreview)
    }

    /**
     * Clears and notifies, then copies tempList's elements in and notifies again, so later
     * structural changes to tempList do not reach this list and an empty tempList leaves the list
     * blank.
     */
    fun setItems(tempList: List<ClockPreview>) {
        this.items.clear()
        this.notifyDataSetChanged()
        this.items.addAll(tempList)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Matching is case-sensitive: "NEON" gives 2 and so a NeonHolder, while any unmatched string
     * such as "DIGITAL" falls to 3 and a DefaultHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].viewType) {
            "ANALOG" -> 1
            "NEON" -> 2
            "EDGE" -> 4
            else -> 3
        }
    }

    /**
     * Types 1 to 3 share the analog item layout and differ only by holder class, while 4 uses the
     * edge layout; getItemViewType returns only 1 to 4, so the else branch is reached only when
     * another value is passed in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AnalogHolder(AnalogClockItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            2 -> NeonHolder(AnalogClockItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            3 -> DefaultHolder(AnalogClockItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            4 -> {
                // Inflated with attachToRoot false so that RecyclerView, not this call, adds the
                // view to the parent.
                val v4 = LayoutInflater.from(parent.context).inflate(R.layout.edge_clock_list_item, parent, false)
                EdgeHolder(EdgeClockListItemBinding.bind(v4))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The holder's class mirrors the view type chosen for this position, so exactly one branch
     * runs per bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val bg = item.background
        val clock = item.image

        when (holder) {
            is AnalogHolder -> {
                val b = holder.binding
                // The load animation is assigned on each bind; the DefaultHolder branch does not
                // set one.
                b.root.animation = AnimationUtils.loadAnimation(b.root.context, R.anim.recyclerivew_anim)
                b.analogClock.setImageResource(clock)
                // A background whose drawable id is 0 is loaded from wallpaper_path; a null
                // background or a non-zero id goes through the resource branch instead.
                val fromPath = bg != null && bg.wallpaper_drawable == 0
                val img = b.analogClockBg
                if (fromPath) {
                    // An empty wallpaper_path loads an empty string instead of calling
                    // FileUriHelper.toUri; this is the only branch that checks for an empty path.
                    val request = Glide.with(b.root.context)
                        .load(if (bg!!.wallpaper_path.length > 0) FileUriHelper.toUri(bg.wallpaper_path) else "")
                        .override(300, 300)
                    request.centerCrop()
                    request.placeholder(ClockCatalog.createShimmer()).into(img)
                } else {
                    try {
                        Glide.with(b.root.context)
                            .load(bg?.wallpaper_drawable)
                            .override(300, 300)
                            .placeholder(ClockCatalog.createShimmer())
                            .into(img)
                    } catch (e: Exception) {
                    }
                }
                b.root.setOnClickListener(FontSelectClickListener(this, holder, item, 0))
            }
            is NeonHolder -> {
                val b = holder.binding
                b.root.animation = AnimationUtils.loadAnimation(b.root.context, R.anim.recyclerivew_anim)
                b.analogClock.setImageResource(clock)
                val fromPath2 = bg != null && bg.wallpaper_drawable == 0
                val img2 = b.analogClockBg
                if (fromPath2) {
                    val request = Glide.with(b.root.context)
                        .load(FileUriHelper.toUri(bg!!.wallpaper_path))
                        .override(300, 300)
                    request.centerCrop()
                    request.placeholder(ClockCatalog.createShimmer()).into(img2)
                } else {
                    Glide.with(b.root.context)
                        .load(bg?.wallpaper_drawable)
                        .override(300, 300)
                        .placeholder(ClockCatalog.createShimmer())
                        .into(img2)
                }
                b.root.setOnClickListener(ViewClickDispatcher(this, holder, item, 0))
            }
            is EdgeHolder -> {
                val b = holder.binding
                b.root.animation = AnimationUtils.loadAnimation(b.root.context, R.anim.recyclerivew_anim)
                b.analogClock.setImageResource(clock)
                // The same rule as the other branches, with the test inverted: true means load
                // wallpaper_drawable as a resource, and that includes a null background.
                val fromRes2 = bg == null || bg.wallpaper_drawable != 0
                val rootCtx2 = b.root.context
                val img3 = b.analogClockBg
                if (fromRes2) {
                    Glide.with(rootCtx2)
                        .load(bg?.wallpaper_drawable)
                        .override(300, 300)
                        .placeholder(ClockCatalog.createShimmer())
                        .into(img3)
                } else {
                    val request = Glide.with(rootCtx2)
                        .load(FileUriHelper.toUri(bg!!.wallpaper_path))
                        .override(300, 300)
                    request.centerCrop()
                    request.placeholder(ClockCatalog.createShimmer()).into(img3)
                }
                b.root.setOnClickListener(ClockStyleClickListener(this, holder, item, 0))
            }
            is DefaultHolder -> {
                val b = holder.binding
                b.analogClock.setImageResource(clock)
                val fromRes3 = bg == null || bg.wallpaper_drawable != 0
                val img4 = b.analogClockBg
                val root3 = b.root
                if (fromRes3) {
                    Glide.with(root3.context)
                        .load(bg?.wallpaper_drawable)
                        .override(300, 300)
                        .placeholder(ClockCatalog.createShimmer())
                        .into(img4)
                } else {
                    // Glide.with gets the root view here, which scopes the request to that view,
                    // while the other branches pass a Context.
                    val request = Glide.with(root3)
                        .load(FileUriHelper.toUri(bg!!.wallpaper_path))
                        .override(300, 300)
                    request.centerCrop()
                    request.placeholder(ClockCatalog.createShimmer()).into(img4)
                }
                b.root.setOnClickListener(ViewClickListener(this, holder, item, 0))
            }
        }
    }

    /**
     * All four holders are inner classes, so each one keeps a reference to this adapter.
     */
    inner class AnalogHolder(val binding: AnalogClockItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class NeonHolder(val binding: AnalogClockItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DefaultHolder(val binding: AnalogClockItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EdgeHolder(val binding: EdgeClockListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
