/*
 * Handles taps on the edge clock customization screen, with the action chosen by mode. Mode 0 logs
 * a preview event and turns on preview mode; any other value opens a color picker. The picker
 * layout is inflated and given to a BottomSheetDialog. It is then moved into the fragment's own
 * binding.frame, whose BottomSheetBehavior is expanded and wired to click and touch listeners.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import app.binding.ColorPickerDialogBinding
import app.ui.clicks.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment

class EdgeClockButtonListener(
    private val fragment: EdgeClockCustomizationFragment,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Any mode other than 0 takes the color picker path.
     */
    override fun onClick(view: View): Unit = when (mode) {
        0 -> with(fragment) {
            logEvent("edge_clock_style_customize_preview")
            setPreviewMode(true)
        }

        else -> with(fragment) {
            val dialogBinding = ColorPickerDialogBinding.inflate(layoutInflater)
            with(BottomSheetDialog(requireContext())) {
                setContentView(dialogBinding.root)
                setCancelable(false)
                setCanceledOnTouchOutside(true)
                window?.setDimAmount(0.0f)
                val root = dialogBinding.root
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the root is detached from the dialog's container before being
                // moved.
                root.parent?.let { (it as ViewGroup).removeView(root) }
                // The frame is cleared first, so a repeated tap replaces the picker instead of
                // stacking another one.
                binding.frame.removeAllViews()
                binding.frame.addView(root)
                val behavior = BottomSheetBehavior.from(binding.frame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of 0, the collapsed state shows none of the sheet.
                behavior.peekHeight = 0
                val clickListener = ActionClickListener(dialogBinding, fragment, behavior, 4)
                dialogBinding.backgroundImage.setOnClickListener(clickListener)
                val backListener = ClockDialogClickListener(5, behavior, fragment)
                dialogBinding.backButton.setOnClickListener(backListener)
                val touchListener = BottomSheetTouchListener4(behavior, 1)
                dialogBinding.colorPicker.setOnTouchListener(touchListener)
            }
        }
    }
}
