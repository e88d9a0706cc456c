/*
 * Shows main-menu cards in two layouts: items of type 1 use a Lottie card and all other types use
 * the AOD-style card. setItems copies the given list into items and refreshes everything. Binding
 * sets the animation, background and title, and picks the text colour by comparing the title with
 * string resources. Highlighted AOD cards pulse through animateScale, which chains scale steps
 * through end actions, and every chain counts against the one shared animationCount. Taps go
 * through the throttled click helper to OnItemClickListener with the position and the item stored
 * there.
 */
package app.listeners

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardLottieBinding
import app.binding.MainMenuAodBinding
import app.dalletro.setThrottledClickListener
import app.model.MenuItem
import com.talnoren.analogclock.digitalclock.R

class MainMenuAdapter(private val context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: setItems clears and refills it rather than keeping the caller's list.
     */
    val items = ArrayList<MenuItem>()
    var listener: OnItemClickListener? = null
    /**
     * Counts scale steps across all cards and binds. Nothing in this class resets it, so once it
     * reaches 35, no card pulses again.
     */
    var animationCount = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: MenuItem)
    }

    fun setItems(tempList: List<MenuItem>) {
        items.clear()
        items.addAll(tempList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps every type other than 1 to 2, so onCreateViewHolder only receives 1 or 2 and its else
     * branch is not reached through this method.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == 1) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = CardLottieBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MenuViewHolder(binding)
            }

            2 -> {
                val binding2 = MainMenuAodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MenuAodViewHolder(binding2)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is MenuViewHolder) {
            holder.binding.animation.setAnimation(item.animation)
            holder.binding.cdMain.setBackgroundResource(item.image)
            holder.binding.textView.text = item.title
            // Only the card whose title matches the neonclocksHome string gets white text; every
            // other card gets the fixed dark colour.
            if (item.title == context.resources.getString(R.string.neonclocksHome)) {
                holder.binding.textView.setTextColor(Color.WHITE)
            } else {
                holder.binding.textView.setTextColor(Color.parseColor("#191C1A"))
            }

            // items[position] is read when the click fires, using the position captured at bind
            // time.
            holder.itemView.setThrottledClickListener({
                listener?.onItemClick(position, items[position])
            })
        } else if (holder is MenuAodViewHolder) {
            holder.binding.animation.setAnimation(item.animation)
            // Positions 0, 1 and 6 keep the animation upright, and any other AOD row tilts it 25
            // degrees. The choice depends on adapter position, not on the item.
            when (position) {
                0, 1, 6 -> {
                    holder.binding.animation.rotation = 0.0f
                }

                else -> {
                    holder.binding.animation.rotation = 25.0f
                }
            }

            holder.binding.title.text = item.title
            holder.binding.background.setImageResource(item.image)

            if (item.title == context.resources.getString(R.string.neonclocks)) {
                holder.binding.title.setTextColor(Color.WHITE)
            } else {
                holder.binding.title.setTextColor(Color.parseColor("#191C1A"))
            }

            // Each bind stops this card's pulse and resets its scale; a highlighted row then
            // starts another pulse chain. All chains share animationCount.
            holder.binding.mainitemoutercl.animate().cancel()
            holder.binding.mainitemoutercl.scaleX = 1.0f
            holder.binding.mainitemoutercl.scaleY = 1.0f
            // The first step scales to 1.0, which the card already has after the reset, so the
            // visible shrink begins about a second after the bind.
            if (item.highlight) {
                animateScale(true, holder.binding.mainitemoutercl)
            }

            holder.itemView.setThrottledClickListener({
                listener?.onItemClick(position, items[position])
            })
        }
    }

    class MenuViewHolder(val binding: CardLottieBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class MenuAodViewHolder(val binding: MainMenuAodBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Each call starts one 1000 ms step, and its end action calls back with the opposite
     * direction. Counts 0 to 34 each start a step, so a single chain runs 35 steps, about 35
     * seconds. Two highlighted cards share that budget, at roughly 17 or 18 steps each. A
     * cancelled animation skips its end action, which ends that chain.
     */
    fun animateScale(bigger: Boolean, cardView: CardView) {
        Log.i("fsdfsdf", "anim: $animationCount")
        // Stop pulsing after 35 scale steps
        if (animationCount == 35) return
        if (bigger) {
            cardView.animate().scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(1000)
                .withEndAction { animateScale(false, cardView) }
        } else {
            cardView.animate().scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(1000)
                .withEndAction { animateScale(true, cardView) }
        }
        /**
         * The increment comes after the step is queued, so the check above sees how many steps
         * have already started.
         */
        animationCount++
    }
}
