/*
 * Resizes the analog clock view from a seek bar. While the thumb moves past a threshold, each
 * change sets the fragment's clockSize, applies it as both width and height of the clock view, and
 * saves it under analogResizeValue on an IO coroutine. When tracking stops, the final progress
 * also goes to the view model's clockWidth and clockHeight.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferencesSetIntCoroutine

class AnalogResizeSeekListener(
    private val fragment: AnalogCustomizationFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes at or below maxClockSize * screenWidth / 15 are ignored, so nothing is resized
        // or saved. For example, with maxClockSize 2 and screenWidth 1080 the bar must pass 144.
        if (progress > (fragment.maxClockSize * fragment.screenWidth) / 15) {
            AnalogCustomizationFragment.useCustomLayout = true
            Log.d("ClockProgress", "onProgressChanged: $progress")
            fragment.clockSize = progress
            if (progress == 0) {
                fragment.clockSize = progress + 1
            }
            fragment.binding.myclockView.layoutParams.width = fragment.clockSize
            fragment.binding.myclockView.layoutParams.height = fragment.clockSize
            fragment.binding.myclockView.requestLayout()
            fragment.binding.myclockView.requestLayout()
            Log.d("analogResizeValue", "onProgressChanged: ${fragment.clockSize}")
            val context = fragment.requireContext()
            val resizeValue = fragment.clockSize
            // Context and size are read into locals on the calling thread first, so the background
            // write does not reach back into the fragment.
            CoroutineScope(Dispatchers.IO).launch {
                MyPreferencesSetIntCoroutine(context, "analogResizeValue", resizeValue)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.clockSize = seekBar.progress
        fragment.progress = seekBar.progress
        AnalogCustomizationFragment.useCustomLayout = true
        fragment.binding.myclockView.requestLayout()
        // The size keeps the raw progress, but the value published is at least 1. The same value
        // goes to both the width and the height.
        if (fragment.progress == 0) {
            fragment.progress++
        }
        fragment.viewModel.clockWidth.setValue(fragment.progress)
        fragment.viewModel.clockHeight.setValue(fragment.progress)
        fragment.binding.myclockView.requestLayout()
        seekBar.progress
    }
}
