/*
 * Shows image file paths as a selectable gallery grid, with one sentinel entry,
 * READ_ALL_MEDIA_BUTTON, drawn as a button instead of a picture. replaceItems swaps the whole list
 * and redraws every row. selectedPath decides which row shows iconImage, and selectionMode
 * suppresses the entrance animation, so callers that change either must trigger a rebind for rows
 * to reflect it. Sentinel taps go to a ResetClickListener with code 1, picture taps to a
 * SelectionClickListener.
 */
package app.listeners

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearPanelBinding
import app.dalletro.ClockCatalog
import app.ui.listeners.ResetClickListener
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import java.io.File

class GalleryAdapter(
    val context: Context,
    val fragment: GalleryImagesFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<String>()
    var listener: OnImageSelectedListener? = null
    var selectionMode = false
    var selectedPath: String? = null

    /**
     * Copies the entries of tempList rather than keeping the list itself, so later changes to the
     * caller's list do not reach the adapter.
     */
    fun replaceItems(tempList: List<String>) {
        items.clear()
        items.addAll(tempList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val path = items[position]
        val bind = (holder as GalleryViewHolder).binding
        if (!selectionMode) {
            val animation =
                AnimationUtils.loadAnimation(bind.root.context, R.anim.recyclerivew_anim_2)
            bind.root.animation = animation
        }




        if (path == "READ_ALL_MEDIA_BUTTON") {
            bind.panelLayout.visibility = View.VISIBLE
            val color = Color.parseColor("#0D006C52")
            bind.avatarImage.setBackgroundColor(color)
            bind.avatarImage.setImageResource(0)


            val onClickListener = ResetClickListener(this, 1)
            bind.avatarImage.setOnClickListener(onClickListener)


        } else {
            // Set both ways because holders are recycled: a view last bound to the selected path
            // would otherwise keep showing iconImage.
            if (selectedPath == path) {
                bind.iconImage.visibility = View.VISIBLE

            } else {
                bind.iconImage.visibility = View.GONE

            }

            if (path != null) {
                Glide.with(context)
                    .load(File(path).toUri())
                    .override(300, 300)
                    .placeholder(ClockCatalog.createShimmer())
                    .into(bind.avatarImage)
            }
            // The position is captured at bind time, together with the path.
            val onClickListener = SelectionClickListener(this, path, position)
            bind.avatarImage.setOnClickListener(onClickListener)


            // Hidden here because only the sentinel row makes the panel visible, and a recycled
            // holder may come from that row.
            bind.panelLayout.visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.background_image_gallery_item, parent, false)
        val binding = LinearPanelBinding.bind(itemView)
        return GalleryViewHolder(binding)
    }

    interface OnImageSelectedListener {
        fun onImageSelected(path: String)
    }

    inner class GalleryViewHolder(val binding: LinearPanelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
