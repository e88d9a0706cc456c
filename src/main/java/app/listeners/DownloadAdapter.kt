/*
 * Lists downloaded files as image thumbnails. Callers add to files; each bind loads the file
 * through Glide behind a shimmer placeholder, replays the entrance animation and attaches a
 * DownloadedItemClickListener holding the file's extension, the file, the holder, this adapter and
 * the position at bind time.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageOnlyBinding
import app.dalletro.ClockCatalog
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import java.io.File

class DownloadAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val files = ArrayList<File>()

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bind = (holder as DownloadViewHolder).binding

        val file = files[position]
        // Kotlin's extension is the text after the last dot in the file name, or empty when the
        // name has no dot.
        val extension = file.extension

        Glide.with(context)
            .load(file)
            .placeholder(ClockCatalog.createShimmer())
            .into(bind.imagefilteviewo)


        val animation =
            AnimationUtils.loadAnimation(bind.rootView.context, R.anim.recyclerivew_anim)
        bind.rootView.animation = animation


        holder.itemView.setOnClickListener(DownloadedItemClickListener(extension, file, holder, this, position))

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated with attachToRoot false so that RecyclerView adds the row itself; the
        // ImageOnlyBinding is then bound to that view.
        val rootView: View = inflater.inflate(R.layout.download_item, parent, false)
        val binding = ImageOnlyBinding.bind(rootView)
        return DownloadViewHolder(binding)
    }

    inner class DownloadViewHolder(val binding: ImageOnlyBinding) :
        RecyclerView.ViewHolder(binding.rootView)

}
