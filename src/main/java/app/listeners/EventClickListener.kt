package app.listeners

import android.view.View

/**
 * Click on an event row: hands the row's position and item to the adapter's listener.
 */
class EventClickListener(private val position: Int, private val mode: Int, private val adapter: EventAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemClick(position, adapter.items[position])
    }
}
