package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferences

class AnalogResizeSeekListener(
    private val fragment: AnalogCustomizationFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only progress above maxClockSize * screenWidth / 15 (integer division) resizes. For
        // example, 3 and 1080 give 216, so 216 or less is ignored.
        if (progress > (fragment.maxClockSize * fragment.screenWidth) / 15) {
            AnalogCustomizationFragment.useCustomLayout = true
            Log.d("ClockProgress", "onProgressChanged: $progress")
            fragment.clockSize = progress
            // A progress of 0 becomes size 1, so the clock view never gets zero width and height.
            if (progress == 0) {
                fragment.clockSize = progress + 1
            }
            fragment.getBinding().clockView.layoutParams.width = fragment.clockSize
            fragment.getBinding().clockView.layoutParams.height = fragment.clockSize
            fragment.getBinding().clockView.requestLayout()
            fragment.getBinding().clockView.requestLayout()
            Log.d("analogResizeValue", "onProgressChanged: ${fragment.clockSize}")
            // The context and size are read before launch, so the IO coroutine never reads the
            // fragment.
            val context = fragment.requireContext()
            val resizeValue = fragment.clockSize
            CoroutineScope(Dispatchers.IO).launch {
                MyPreferences.setInt(context, "analogResizeValue", resizeValue)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.clockSize = seekBar.progress
        fragment.progress = seekBar.progress
        AnalogCustomizationFragment.useCustomLayout = true
        fragment.getBinding().clockView.requestLayout()
        // The size keeps the raw progress, but the value published is at least 1. The same value
        // goes to both the colour index and the clock type.
        if (fragment.progress == 0) {
            fragment.progress++
        }
        fragment.settingsViewModel().selectedColorIndex.j(fragment.progress)
        fragment.settingsViewModel().selectedClockType.j(fragment.progress)
        fragment.getBinding().clockView.requestLayout()
        seekBar.progress
    }
}
