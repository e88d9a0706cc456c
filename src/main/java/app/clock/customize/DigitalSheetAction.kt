/*
 * Opens the digital clock options sheet. It inflates the sheet layout, puts it into the fragment's
 * overlayFrame as a persistent bottom sheet, expands it with a slide-up animation and registers a
 * state callback. Two switches show the battery flags of selectedDigitalClock, and the event is
 * logged last.
 */
package app.clock.customize

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.binding.BottomSheetLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DigitalSheetAction(val fragment: DigitalClockCustomizationFragment) : Function0<Unit> {
    override fun invoke() {
        val binding = BottomSheetLayoutBinding.inflate(fragment.layoutInflater)
        // The dialog is never shown. It only hosts the root and provides a window until the root
        // is moved into overlayFrame.
        val dialog = BottomSheetDialog(fragment.requireContext())
        val root = binding.root
        dialog.setContentView(root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setDimAmount(0.0f)
        // addView throws if the root still has a parent, so it is detached first.
        if (root.parent != null) {
            val parent = root.parent as ViewGroup
            parent.removeView(root)
        }
        val clockBinding = fragment.binding
        // Clearing the frame drops the content of any earlier open before the new root goes in.
        clockBinding.overlayFrame.removeAllViews()
        clockBinding.overlayFrame.addView(binding.root)
        val sheet = BottomSheetBehavior.from(clockBinding.overlayFrame)
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        val animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up)
        clockBinding.overlayFrame.startAnimation(animation)
        // A peek height of 0 means a collapsed sheet shows nothing.
        sheet.peekHeight = 0
        // A new action is built on every click, so the callback of the previous open is kept on
        // the frame and removed here before the new one is added.
        (clockBinding.overlayFrame.getTag(R.id.frame) as? BottomSheetBehavior.BottomSheetCallback)
            ?.let { sheet.removeBottomSheetCallback(it) }
        val callback = DigitalClockBottomSheetCallback(fragment)
        // The tag is stored before the callback is added, so the next open can find this callback
        // and remove it.
        clockBinding.overlayFrame.setTag(R.id.frame, callback)
        sheet.addBottomSheetCallback(callback)
        val batteryVisible = fragment.selectedDigitalClock.batteryVisible
        val batterySwitch = binding.batterySwitch
        // Both switches get their checked state before their listeners are attached. This way the
        // setup does not fire CheckedChangeListener or DigitalClockSpeakerToggleListener.
        batterySwitch.setChecked(batteryVisible)
        val batteryLowVisible = fragment.selectedDigitalClock.batteryLowVisible
        val batteryLowSwitch = binding.extraOptionSwitch
        batteryLowSwitch.setChecked(batteryLowVisible)
        batterySwitch.setOnCheckedChangeListener(CheckedChangeListener(fragment, 1))
        batteryLowSwitch.setOnCheckedChangeListener(DigitalClockSpeakerToggleListener(fragment))
        fragment.logEvent("digital_clock_style_customize_more")
    }
}
