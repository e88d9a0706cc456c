/*
 * Shows the analog clock's more-options panel inside the fragment's own frame, not in a dialog
 * window. The layout is inflated, passed through a BottomSheetDialog, detached again and added to
 * the frame, which is driven as an expanded bottom sheet that slides up. Each switch then takes
 * its starting value from the clock view or the clock settings before its listener is attached.
 */
package app.clock.customize

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

/**
 * Opens the analog "more" sheet in the fragment's frame: tick sound, spoken time, second hand,
 * smooth seconds and battery percent, each switch starting from the clock's current state.
 */
class AnalogSelectionReset(private val fragment: AnalogCustomizationFragment) : () -> Unit {
    override fun invoke() {
        val root = fragment.layoutInflater.inflate(R.layout.dialogbox_analogmoreoptions, null, false)
        BottomSheetDialog(fragment.requireContext()).apply {
            // This method never calls show() on the dialog; it only takes root as its content.
            // That gives root a parent, which the removal before addView has to undo.
            setContentView(root); setCancelable(false); setCanceledOnTouchOutside(true)
        }.window?.setDimAmount(0.0f)
        (root.parent as ViewGroup?)?.removeView(root)
        // Clearing the frame first leaves only this panel in it when the sheet opens again.
        // addView throws IllegalStateException if root still has a parent, hence the removeView
        // just above.
        fragment.binding.frame.removeAllViews()
        fragment.binding.frame.addView(root)
        // BottomSheetBehavior.from throws unless the frame's layout parameters carry a
        // BottomSheetBehavior. A peekHeight of 0 means that once collapsed, no part of the panel
        // remains visible.
        val behavior = BottomSheetBehavior.from(fragment.binding.frame).also { it.state = BottomSheetBehavior.STATE_EXPANDED; it.peekHeight = 0 }
        fragment.binding.frame.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up))
        behavior.addBottomSheetCallback(AnalogSheetCallback(fragment))

        val clockView = fragment.binding.myclockView
        val clock = fragment.clock
        // isChecked is set before the listener is attached, so loading the current state does not
        // fire a listener or apply the setting a second time.
        root.findViewById<SwitchCompat>(R.id.ticksound).apply {
            isChecked = clockView.getIsclocktickSound()
            setOnCheckedChangeListener(FragmentSwitchListener(fragment, 0))
        }
        root.findViewById<SwitchCompat>(R.id.speakclock).apply {
            isChecked = clockView.getTimeSpeech()
            setOnCheckedChangeListener(AnalogSpeakerCheckedListener(fragment))
        }
        // This switch and smoothseconds read the clock settings object rather than the clock view,
        // so they follow whatever that object holds when the sheet opens.
        root.findViewById<SwitchCompat>(R.id.showseconds).apply {
            isChecked = clock.showSec
            setOnCheckedChangeListener(CustomizationCheckedListener(fragment, 0))
        }
        root.findViewById<SwitchCompat>(R.id.smoothseconds).apply {
            isChecked = clock.smoothSeconds
            setOnCheckedChangeListener(AnalogToggleListener(fragment, 1))
        }
        root.findViewById<SwitchCompat>(R.id.showbattery).apply {
            isChecked = clockView.showBattery
            setOnCheckedChangeListener(ClockSpeakerCheckedListener(fragment, 0))
        }
    }
}
