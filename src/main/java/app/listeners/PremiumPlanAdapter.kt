/*
 * Lists premium plans. Each row shows a heading, a subheading and an optional struck-through
 * earlier price. items is a public list that callers fill, and the adapter never calls a notify
 * method itself, so changes appear only after the caller notifies the RecyclerView.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumPlanItemBinding
import app.models.PremiumPlan as PlanItem

class PremiumPlanAdapter(val context: Context?) : RecyclerView.Adapter<PremiumPlanAdapter.PremiumPlanViewHolder>() {

    val items = ArrayList<PlanItem>()

    inner class PremiumPlanViewHolder(val binding: PremiumPlanItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: PremiumPlanViewHolder, position: Int
    ) {
        val currentItem = items[position]

        holder.binding.run {
            tvHeading.text = currentItem.heading
            tvSubheading.text = currentItem.subheading

            // When there is an earlier price, it is shown struck through; when it is null the view
            // is hidden. Visibility is set again each time a recycled holder is bound.
            currentItem.beforePrice?.apply {
                tvBeforePrice.visibility = View.VISIBLE
                tvBeforePrice.text = this
                // The strike flag is OR'd into the existing flags and is never cleared. A later
                // plan without an earlier price hides the view instead.
                tvBeforePrice.paintFlags = tvBeforePrice.paintFlags or
                        android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            } ?: run {
                tvBeforePrice.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup, viewType: Int
    ): PremiumPlanViewHolder {
        val binding = PremiumPlanItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumPlanViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
