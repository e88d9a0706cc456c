/*
 * Shows each DigitalClockWallpaper as a grid cell: the clock face image over a 300 by 300
 * background thumbnail loaded through Glide. Callers fill items directly, and every entry is cast
 * to DigitalClockWallpaper at bind time, so any other type in the list throws ClassCastException.
 * Each bind also replays the entrance animation and attaches an OptionClickListener built from
 * index 0, this adapter and the bound item.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnalogClockItemBinding
import app.clock.model.DigitalClockWallpaper
import app.dalletro.ClockCatalog
import app.util.FileUriHelper
import com.bumptech.glide.Glide
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.MutualListFragment

class BackgroundImageAdapter2(
    context: FragmentActivity,
    val fragment: MutualListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    val items = ArrayList<Any>()
    var selectionMade = false

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as DigitalClockWallpaper

        val bind = (holder as BackgroundViewHolder).binding

        bind.analogClock.setImageResource(item.clockImage)


        val animation =
            AnimationUtils.loadAnimation(bind.root.context, R.anim.recyclerivew_anim)
        bind.root.animation = animation

        val options = item.clockbackground
        // A wallpaper_drawable of 0 means there is no bundled drawable, so the background is
        // loaded from wallpaper_path as a file URI; any other value is loaded as a drawable
        // resource id.
        val isImage = options?.wallpaper_drawable == 0

        val bi = bind.analogClockBg


        if (isImage) {
            val request = Glide.with(context).load(FileUriHelper.toUri(options!!.wallpaper_path)).override(300, 300)
            request.centerCrop()
            request.placeholder(ClockCatalog.createShimmer())
                .into(bi)
        } else {
            Glide.with(context).load(options!!.wallpaper_drawable).override(300, 300).placeholder(ClockCatalog.createShimmer())
                .into(bi)
        }

        holder.itemView.setOnClickListener(OptionClickListener(0, this, item))

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            AnalogClockItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return BackgroundViewHolder(binding)
    }

    inner class BackgroundViewHolder(val binding: AnalogClockItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
