package app.ui.listeners

import android.view.View
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.StopWatchFragment

/**
 * One click class for several screens; kind decides what target is. Kind 1: the gallery's
 * permission row asks for the images permission again. Kind 2: the stopwatch's
 * reset button clears the time, stops the tick and forgets the stored start and stop times.
 */
class ResetClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // The gallery's "read all media" row asks for the images permission again.
                val adapter = target as app.listeners.GalleryAdapter
                adapter.fragment.openImagePicker()
            }
            2 -> {
                val fragment = target as StopWatchFragment
                fragment.logEvent("stopwatch_screen_reset_action")
                fragment.resetViews()
                fragment.binding.subtitleText.setBackgroundResource(R.drawable.grayoval)
                fragment.handler.removeCallbacks(fragment.runnable)
                fragment.saveValue.setBoolean("timeronoff", false)
                // A zero start and stop time make the restore path skip its display.
                fragment.saveValue.setLong(0L, "timerstarttime")
                fragment.saveValue.setLong(0L, "timestoptime")
            }
        }
    }
}
