/*
 * Shows one card per gallery folder in a RecyclerView. Each card has a cover image loaded by
 * Glide, the folder name, its item count and a click handler built for that folder. The folders
 * list is filled from outside; its entries are nullable in type, but binding a null entry throws
 * at the count.
 */
package app.listeners

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.dalletro.ClockCatalog
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.others.GalleryImagesFragment
import models.FolderInfo
import java.io.File

class GalleryFolderAdapter(
    val context: Context,
    val fragment: GalleryImagesFragment
) : RecyclerView.Adapter<GalleryFolderAdapter.FolderViewHolder>() {

    val folders = ArrayList<FolderInfo?>()

    override fun onBindViewHolder(holder: FolderViewHolder, folderPositionIndex: Int) {
        val folder = folders[folderPositionIndex]
        holder.binding.run {
            // The item animation is loaded and set again on every bind, including for recycled
            // views.
            root.animation = AnimationUtils.loadAnimation(root.context, R.anim.recyclerivew_anim_2)

            // Glide loads the folder path as a file URI, sized to 300 by 300 pixels, and shows a
            // shimmer drawable until the image arrives.
            Glide.with(context)
                .asDrawable()
                .load(Uri.fromFile(folder?.path?.let { File(it) }))
                .override(300, 300)
                .placeholder(ClockCatalog.createShimmer())
                .into(coverImage)
            subtitleText.text=folder?.name
            titleText.text=folder!!.count.toString()

            // The listener gets mode 0, this adapter and the folder bound at this position.
            contentLayout.setOnClickListener(
                SwitchClickListener(0,this@GalleryFolderAdapter,folder)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FolderViewHolder {
        return FolderViewHolder(
            ProfileCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = folders.size
    inner class FolderViewHolder(val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
