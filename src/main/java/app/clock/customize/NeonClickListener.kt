/*
 * Click handler for the neon clock color controls. Position 0 opens a color picker sheet in the
 * fragment's frame; any other position applies a fixed color to the clicked view through
 * setFaceGrad2Color. The sheet's buttons and picker get listeners that share the same
 * BottomSheetBehavior. The frame's tag holds the current sheet callback, so each opening swaps out
 * the previous one.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.binding.ColorPickerDialogBinding
import app.ui.clicks.FontPickClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClickListener(private val fragment: NeonClockCustomizationFragment, private val position: Int) : View.OnClickListener  {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                val bsbinding = ColorPickerDialogBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                dialog.apply { setContentView(bsbinding.root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                    ?.let { window ->
                        window.setDimAmount(0f)
                    }
                // The root must leave the dialog before the frame can add it, because a view can
                // have only one parent.
                if (bsbinding.root.parent != null)
                    (bsbinding.root.parent as ViewGroup).removeView(bsbinding.root)
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(bsbinding.root)
                var bottomSheet = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                // This listener is built anew with each date/time sheet, so the callback of the
                // previous open is kept on the frame and removed here before the new one is added.
                (fragment.binding.frame.getTag(R.id.bordermorecolors2) as? BottomSheetBehavior.BottomSheetCallback)
                    ?.let { bottomSheet.removeBottomSheetCallback(it) }
                NeonSheetCallback(fragment).also {
                    fragment.binding.frame.setTag(R.id.bordermorecolors2, it)
                    bottomSheet.addBottomSheetCallback(it)
                }
                bsbinding.backgroundText.text = fragment.resources.getString(R.string.color)
                // The numbers 4 and 1 are passed unchanged to these listeners, and the behavior
                // passed with them is the one just expanded.
                bsbinding.backgroundImage.setOnClickListener(FontPickClickListener(bsbinding, fragment, bottomSheet, 4))
                bsbinding.backButton.setOnClickListener(BottomSheetDismissListener(bottomSheet,fragment,1))
                bsbinding.colorPicker.setOnTouchListener(NeonClockDragTouchListener(bottomSheet, fragment))
            }
            else -> {
                // The cast requires every non-zero position to be attached to an ImageFilterView;
                // any other view type throws ClassCastException.
                fragment.setFaceGrad2Color(view as ImageFilterView, "#DE3730")
            }
        }
    }
}
