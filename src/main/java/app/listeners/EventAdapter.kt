/*
 * Shows EventItem rows with an icon and a title. The row view is firstContainer, which gets the
 * entrance animation, while taps are caught on secondContainer through an EventClickListener made
 * from the bound position, 0 and this adapter. items is a public mutable list, so callers that
 * change it must notify the adapter themselves.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoContainerBinding
import app.events.EventItem
import com.talnoren.analogclock.digitalclock.R

class EventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnEventClickListener? = null
    var items: MutableList<EventItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val bind = (holder as EventViewHolder).binding


        val animation =
            AnimationUtils.loadAnimation(bind.firstContainer.context, R.anim.recyclerivew_anim_1)


        bind.firstContainer.animation = animation

        bind.icon.setImageResource(item.iconRes)


        bind.label.apply {
            text = item.title
            // Selecting the label lets a TextView set to marquee ellipsizing scroll a title too
            // long to fit.
            isSelected = true
        }
        val onClickListener = EventClickListener(position, 0, this)

        holder.eventClickView.setOnClickListener(onClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.event_list_items, parent, false)
        val binding = TwoContainerBinding.bind(itemView)
        return EventViewHolder(binding)
    }

    interface OnEventClickListener {
        fun onItemClick(position: Int, item: EventItem)
    }

    /**
     * Not an inner class, so the holder keeps no reference to the adapter; eventClickView is
     * looked up once per holder.
     */
    class EventViewHolder(val binding: TwoContainerBinding) :
        RecyclerView.ViewHolder(binding.firstContainer) {
        val eventClickView = binding.secondContainer
    }
}
