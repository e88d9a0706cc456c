/*
 * Opens one of three colour-picker sheets for the neon clock, or applies a fixed pivot colour.
 * Cases 0 to 2 share one sequence. Each inflates ColorPickerDialogBinding, sets up a
 * BottomSheetDialog window as the root's first parent, and detaches the root into the fragment's
 * frame. Each then expands the frame's BottomSheetBehavior and attaches listeners that receive
 * that behavior. The cases differ in which listener classes they use, whether they add a state
 * callback, and whether the label reads the colour string.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.binding.ColorPickerDialogBinding
import app.listeners.ClockStyleClickListener
import app.ui.clicks.ActionClickListener
import app.ui.clicks.ClockOptionClickListener
import app.ui.listeners.ClickHandler2
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonOptionsClickListener(
    val fragment: NeonClockCustomizationFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val sheetBinding = ColorPickerDialogBinding.inflate(fragment.getLayoutInflater())
                val bottomSheetDialog =
                    BottomSheetDialog(fragment.requireContext())
                val root = sheetBinding.root
                val window = bottomSheetDialog.apply { setContentView(root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                if (window != null) {
                    window.setDimAmount(0.0f)
                }
                // The root must leave the dialog's container before addView, because a view with a
                // parent cannot be added elsewhere.
                if (root.parent != null) {
                    val parent = root.parent
                    (parent as ViewGroup).removeView(root)
                }
                // Clearing the frame first means it never holds two picker sheets at once.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                // Unlike the analog options sheet, peekHeight is not changed here. Only the state
                // is set to expanded.
                val bottomSheet =
                    BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                val clickListener = ActionClickListener(sheetBinding, fragment, bottomSheet, 6)
                sheetBinding.backgroundImage.setOnClickListener(clickListener)
                val onClickListener = CustomizationClickListener2(5, bottomSheet, fragment)
                sheetBinding.backButton.setOnClickListener(onClickListener)
                val onTouchListener = NeonSheetTouchListener(bottomSheet, fragment)
                // Touches on the colour picker go to NeonSheetTouchListener, which shares the same
                // behavior as the back button's handler.
                sheetBinding.colorPicker.setOnTouchListener(onTouchListener)
            }

            1 -> {
                val sheetBinding = ColorPickerDialogBinding.inflate(fragment.getLayoutInflater())
                val bottomSheetDialog2 =
                    BottomSheetDialog(fragment.requireContext())
                val root = sheetBinding.root
                val window2 = bottomSheetDialog2.apply { setContentView(root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                if (window2 != null) {
                    window2.setDimAmount(0.0f)
                }
                if (root.parent != null) {
                    val parent4 = root.parent
                    (parent4 as ViewGroup).removeView(root)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                val bottomSheetBehavior =
                    BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                // addBottomSheetCallback appends to the behavior's list rather than replacing it.
                // The behavior comes from the frame's layout params, so cases 1 and 2 register on
                // the same object.
                bottomSheetBehavior.addBottomSheetCallback(NeonBottomSheetCallback2(fragment))
                // Cases 1 and 2 set the label to the colour string, while case 0 leaves the
                // inflated text.
                sheetBinding.backgroundText.setText(fragment.getResources().getString(R.string.color))
                val listener = ClockStyleClickListener(sheetBinding, fragment, bottomSheetBehavior, 6)
                sheetBinding.backgroundImage.setOnClickListener(listener)
                val handler = ClickHandler2(9, bottomSheetBehavior, fragment)
                sheetBinding.backButton.setOnClickListener(handler)
                val touchListener = NeonTouchListener(bottomSheetBehavior, fragment)
                sheetBinding.colorPicker.setOnTouchListener(touchListener)
            }

            2 -> {
                val sheetBinding = ColorPickerDialogBinding.inflate(fragment.getLayoutInflater())
                val bottomSheetDialog3 =
                    BottomSheetDialog(fragment.requireContext())
                val root = sheetBinding.root
                val window3 = bottomSheetDialog3.apply { setContentView(root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                if (window3 != null) {
                    window3.setDimAmount(0.0f)
                }
                if (root.parent != null) {
                    val parent3 = root.parent
                    (parent3 as ViewGroup).removeView(root)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                val bottomSheet2 =
                    BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                // This case registers NeonClockSheetCallback instead, on the same frame-owned
                // behavior as case 1.
                bottomSheet2.addBottomSheetCallback(NeonClockSheetCallback(fragment))
                sheetBinding.backgroundText.setText(fragment.getResources().getString(R.string.color))
                val clockOptionClickListener = ClockOptionClickListener(sheetBinding, fragment, bottomSheet2, 3)
                sheetBinding.backgroundImage.setOnClickListener(clockOptionClickListener)
                // The back button here uses NeonSheetClickListener rather than the handlers of
                // cases 0 and 1.
                val newHandler = NeonSheetClickListener(bottomSheet2, fragment, 0)
                sheetBinding.backButton.setOnClickListener(newHandler)
                val newTouchListener = NeonTouchListener2(bottomSheet2, fragment)
                sheetBinding.colorPicker.setOnTouchListener(newTouchListener)
            }

            else -> {
                // Any caseId above 2 or below 0 lands here, and the cast throws ClassCastException
                // unless the clicked view is an ImageFilterView.
                val imageFilterView = view as ImageFilterView
                fragment.setPivotColor(imageFilterView, "#FF7E35")
            }
        }
    }
}
