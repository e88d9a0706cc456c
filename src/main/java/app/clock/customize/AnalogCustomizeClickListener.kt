/*
 * Handles clicks on the analog customization screen, with the action chosen by the mode fixed at
 * construction. Mode 0 inflates a colour-picker layout, moves its root into the fragment's frame,
 * and wires the background image, back button and picker to the sheet behavior returned by
 * setUpBottomSheet, so all three listeners drive the same sheet. Any other mode pops the
 * navigation back stack and logs a back event.
 */
package app.clock.customize

import androidx.navigation.fragment.findNavController
import android.view.View
import android.view.ViewGroup
import androidx.activity.o_2
import app.binding.ColorPickerDialogBinding
import app.ui.listeners.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogCustomizeClickListener(
    private val fragment: AnalogCustomizationFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val action = mode
        val host = fragment
        // Only 0 opens the picker; every other mode value, not just 1, takes the back path.
        when (action) {
            0 -> {
                val customLayout = AnalogCustomizationFragment.useCustomLayout
                host.bindingColorPicker = ColorPickerDialogBinding.inflate(host.layoutInflater)
                BottomSheetDialog(host.requireContext()).apply {
                    setContentView(host.bindingColorPicker.root); setCancelable(false); setCanceledOnTouchOutside(true)
                }.window?.setDimAmount(0.0F)
                // A view can have only one parent, and addView throws IllegalStateException for a
                // child that already has one, so the root is detached first.
                if (host.bindingColorPicker.root.parent != null) {
                    val parent = host.bindingColorPicker.root.parent as ViewGroup
                    parent.removeView(host.bindingColorPicker.root)
                }
                // Clearing the frame leaves the picker root as its only child.
                host.binding.frame.removeAllViews()
                host.binding.frame.addView(host.bindingColorPicker.root)
                val sheetBehavior =
                    o_2.setUpBottomSheet(host.binding.frame, "from(binding.frame)", 3, 0)
                host.bindingColorPicker
                    .backgroundImage.setOnClickListener(DialogClickListener(2, host, sheetBehavior))
                host.bindingColorPicker
                    .backButton.setOnClickListener(ClockCustomizationClickListener(sheetBehavior, host, 1))
                host.bindingColorPicker.colorPicker.setOnTouchListener(BottomSheetTouchListener5(sheetBehavior, 0))
            }

            else -> {
                host.findNavController().popBackStack()
                val customLayout = AnalogCustomizationFragment.useCustomLayout
                host.logEvent("emoji_static_clock_style_customize_back", "analog_clock_style_customize_back")
            }
        }
    }
}
