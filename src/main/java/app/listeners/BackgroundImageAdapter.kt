/*
 * Feeds a RecyclerView with background-image cards, marks one chosen entry and reports taps
 * through OnItemSelectedListener. setItemsAndSelect replaces the list, stores the chosen entry and
 * moves it to the front. onBindViewHolder then compares each row with selectedItem to pick the
 * stroke colour and whether the icon and divider show. A tap only records selectedItem and
 * forwards the position, so the caller decides when rows are redrawn.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClockCardListBinding
import app.dalletro.ClockCatalog
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.retrofit.model.category.BackgroundImageData
import java.util.Collections

class BackgroundImageAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<BackgroundImageData> = ArrayList()
    var selectedItem: BackgroundImageData? = BackgroundImageData()
    var listener: OnItemSelectedListener? = null
    /**
     * While false, each bind attaches the entrance animation to the row; setting it true stops new
     * animations being attached.
     */
    var animate = false

    interface OnItemSelectedListener {
        fun onItemClick(position: Int)
    }

    /**
     * With null, no row equals selectedItem in onBindViewHolder, so every row draws with the
     * unselected border after the full refresh.
     */
    fun clearSelection() {
        selectedItem = null
        notifyDataSetChanged()
    }

    /**
     * items takes the caller's list itself, not a copy, so swaps made here and later changes by
     * the caller act on the same list the adapter shows.
     */
    fun setItemsAndSelect(tempList: MutableList<BackgroundImageData>, defaultBackground: BackgroundImageData) {
        this.items = tempList
        this.selectedItem = defaultBackground

        // Move the default background to the front of the list
        val currentPosition = tempList.indexOf(defaultBackground)
        // indexOf uses equals, and a missing default (-1) leaves the order untouched. Example: if
        // the default is at index 3 of 5, it trades places with item 0, which moves to index 3.
        if (currentPosition != -1 && currentPosition >= 0 && currentPosition <= this.items.size - 1) {
            Collections.swap(this.items, currentPosition, 0)
            notifyItemMoved(currentPosition, 0)
        }

        if (tempList.indexOf(defaultBackground) != -1 && tempList.indexOf(defaultBackground) >= 0 && tempList.indexOf(
                defaultBackground
            ) <= tempList.size - 1
        ) {
            Collections.swap(tempList, tempList.indexOf(defaultBackground), 0)
        }
        // A full refresh follows because the swap touched two rows and the selection may have
        // changed on any of them.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: ClockCardListBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]

        if (!animate) viewHolder.binding.root.animation = AnimationUtils.loadAnimation(
            viewHolder.binding.root.context, R.anim.recyclerivew_anim_1
        )

        /**
         * Compared with ==, which calls equals of BackgroundImageData, so an equal copy also
         * counts as selected.
         */
        if (selectedItem == item) {
            viewHolder.binding.card.setStrokeColor(context.getColor(R.color.selectedcardviewborder))
            viewHolder.binding.iconImage.visibility = View.VISIBLE
            viewHolder.binding.divider.visibility = View.VISIBLE
        } else {
            viewHolder.binding.card.setStrokeColor(context.getColor(R.color.unselectedcardviewborder))
            viewHolder.binding.iconImage.visibility = View.GONE
            viewHolder.binding.divider.visibility = View.GONE
        }

        /**
         * A drawable id of 0 means there is no bundled resource, so the image comes from
         * wallpaper_path resolved to a URI. Both branches cap the decode at 300x300 and show a
         * shimmer until the image loads.
         */
        if (item.wallpaper_drawable == 0) {
            Glide.with(context).load(FileUriHelper.resolve(item.wallpaper_path)).override(300, 300)
                .centerCrop()
                .placeholder(ClockCatalog.createShimmer())
                .into(viewHolder.binding.imageView)
        } else {
            Glide.with(context).load(item.wallpaper_drawable)
                .placeholder(ClockCatalog.createShimmer())
                .override(300, 300)
                .into(viewHolder.binding.imageView)
        }
        /**
         * The click keeps the position from bind time and does not notify the adapter, so the
         * highlight moves only after the listener or another call rebinds rows.
         */
        viewHolder.binding.contentLayout.setOnClickListener {
            selectedItem = item
            if (listener != null) {
                listener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ClockCardListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
