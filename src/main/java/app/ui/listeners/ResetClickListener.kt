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
            4 -> {
                // A sheet's tick closes it.
                (target as com.google.android.material.bottomsheet.BottomSheetBehavior<*>).state =
                    com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
            }
            7 -> {
                // The text clock list's add button asks for the user's own text; OK opens the
                // text clock editor with it.
                val fragment = target as com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockListFragment
                val bind = app.binding.AddTextDialogBinding.inflate(fragment.layoutInflater)
                val dialog = android.app.AlertDialog.Builder(fragment.requireContext()).setView(bind.rootCard).create()
                bind.okButton.setOnClickListener(app.ui.clicks.DialogClickListener(bind, fragment, dialog, 3))
                bind.cancelButton.setOnClickListener(app.ui.clicks.ClickDispatcher(bind, 3))
                bind.closeButton.setOnClickListener { dialog.dismiss() }
                dialog.show()
            }
        }
    }
}
