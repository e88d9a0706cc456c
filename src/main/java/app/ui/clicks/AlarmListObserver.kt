/*
 * Receives each new alarm list and updates AlarmFragment's view to match. An empty list shows the
 * image and title/subtitle placeholder, and a non-empty list hides them. Either way the adapter
 * gets a mutable copy of the list and is told that all of its data changed.
 */
package app.ui.clicks

import alarm.data.Alarm
import android.util.Log
import android.view.View
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment

class AlarmListObserver(private val fragment: AlarmFragment) : (List<Alarm>) -> Unit {
    override fun invoke(alarms: List<Alarm>) {
        if (alarms.isEmpty()) {
            fragment.binding.image.visibility = View.VISIBLE
            fragment.binding.subtitleText.visibility = View.VISIBLE
            fragment.binding.titleText.visibility = View.VISIBLE
            // The adapter gets its own mutable copy even when the list is empty, so alarms that
            // were removed earlier disappear from the list too.
            fragment.alarmAdapter.alarms = alarms.toMutableList()
            fragment.alarmAdapter.notifyDataSetChanged()
        } else {
            fragment.binding.apply {
                image.visibility = View.GONE
                subtitleText.visibility = View.GONE
                titleText.visibility = View.GONE
            }
            fragment.alarmAdapter.alarms = alarms.toMutableList()
            fragment.alarmAdapter.notifyDataSetChanged()
            Log.i("sizwe", alarms.size.toString())
        }
    }
}
