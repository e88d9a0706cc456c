/*
 * Resizes the neon clock view to a square whose side equals the seek bar progress, on every
 * progress change whether or not the user made it.
 */
package app.clock.customize

import android.util.Log
import android.widget.SeekBar
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonSeekBarListener2(
    val fragment: NeonClockCustomizationFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {

        Log.d("NEONPROGRESS", "onProgressChanged: $progress")

        val target = fragment

        // Values are pixels. For example, progress 300 gives a 300 by 300 view, and 0 gives zero
        // size.
        target.binding.clockView.layoutParams.width = progress
        target.binding.clockView.layoutParams.height = progress

        // Changing layoutParams fields in place does not start a new layout on its own.
        target.binding.clockView.requestLayout()

        Log.i("fsdfsdfs", "if")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
