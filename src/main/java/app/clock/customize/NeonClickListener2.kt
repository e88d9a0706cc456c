/*
 * Handles three click modes on the neon clock customization screen. Mode 0 applies a fixed color
 * string to the clicked swatch, mode 1 opens a color picker sheet in the fragment's frame, and any
 * other value switches to preview through withTryCatch. The picker path moves a freshly inflated
 * sheet into the frame and expands it. It then swaps the frame's state callback and wires the
 * sheet's controls to listeners that share the frame's BottomSheetBehavior.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.binding.ColorPickerDialogBinding
import app.dalletro.withTryCatch
import app.ui.listeners.ClickHandler2
import app.ui.clicks.StyleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

class NeonClickListener2(
    val fragment: NeonClockCustomizationFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (mode) {

            0 -> {
                // The clicked view must be an ImageFilterView, or the cast throws.
                fragment.setFaceColor(
                    view as ImageFilterView,
                    "#2EA464"
                )
            }

            1 -> {

                val sheetBinding =
                    ColorPickerDialogBinding.inflate(
                        fragment.layoutInflater
                    )

                val dialog =
                    BottomSheetDialog(fragment.requireContext())

                val sheetView = sheetBinding.root

                // setContentView places the sheet view in the dialog's container, which is the
                // parent removed below.
                val window = dialog.apply { setContentView(sheetView); setCancelable(false); setCanceledOnTouchOutside(true) }.window

                window?.setDimAmount(0f)

                // The sheet view may still be attached to an earlier container
                if (sheetView.parent != null) {
                    (sheetView.parent as ViewGroup).removeView(sheetView)
                }

                // Emptying the frame first keeps at most one picker in it across repeated clicks.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(sheetView)

                // This only expands the sheet. Unlike the emoji picker, peekHeight is left as it
                // was.
                val bottomSheetBehavior =
                    BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }

                // This listener is built anew with each date/time sheet, so the callback of the
                // previous open is kept on the frame and removed here before the new one is added.
                (fragment.binding.frame.getTag(R.id.morecolors) as? BottomSheetBehavior.BottomSheetCallback)
                    ?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
                val callback = NeonBottomSheetStateListener(
                    fragment
                )
                // The tag must hold the same instance that is passed to addBottomSheetCallback, or
                // the next open could not find it to remove.
                fragment.binding.frame.setTag(R.id.morecolors, callback)
                bottomSheetBehavior.addBottomSheetCallback(
                    callback
                )

                sheetBinding.backgroundText.text =
                    fragment.resources.getString(
                        R.string.color
                    )

                // Each sheet control gets the behavior of the frame the sheet now lives in.
                sheetBinding.backgroundImage
                    .setOnClickListener(
                        StyleClickListener(
                            sheetBinding,
                            fragment,
                            bottomSheetBehavior,
                            4
                        )
                    )

                sheetBinding.backButton
                    .setOnClickListener(
                        ClickHandler2(
                            9,
                            bottomSheetBehavior,
                            fragment
                        )
                    )

                sheetBinding.colorPicker
                    .setOnTouchListener(
                        NeonPanelTouchListener(
                            bottomSheetBehavior,
                            fragment
                        )
                    )
            }

            else -> {

                // Any mode other than 0 or 1 ends up here.
                withTryCatch(
                    block = NeonPreviewAction(fragment)
                )

            }
        }
    }
}
