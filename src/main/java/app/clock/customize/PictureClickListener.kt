/*
 * Handles two clicks on the single picture clock customization screen, chosen by mode. Mode 0
 * enters preview: it logs an event, hides the editing controls and the bottom sheet, and turns on
 * the preview switch. Any other mode inflates the color picker layout, hosts it inside the
 * fragment's frame, and expands that frame as a bottom sheet. The picker's image, back button and
 * color picker then receive listeners that share the same BottomSheetBehavior, so each of them can
 * change the sheet state.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.binding.ColorPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

/**
 * Handles the preview action and the bottom sheet action.
 */
internal class PictureClickListener(
    private val fragment: PictureClockSingleCustomizationFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.logEvent("picture_clock_style_customize_preview")
                fragment.binding.backButton.visibility = View.GONE
                fragment.binding.applyButton.visibility = View.GONE
                fragment.binding.previewButton.visibility = View.GONE
                fragment.binding.previewSwitch.visibility = View.VISIBLE
                // Setting isChecked from code also fires any checked-change listener attached to
                // previewSwitch.
                fragment.binding.previewSwitch.isChecked = true
                fragment.binding.optionsLayout.visibility = View.GONE
                fragment.binding.backgroundRecycler.visibility = View.GONE
                // BottomSheetBehavior.from throws unless frame's layout params carry a
                // BottomSheetBehavior, which in practice means frame is a direct child of a
                // CoordinatorLayout.
                BottomSheetBehavior.from(fragment.binding.frame)
                    .setState(BottomSheetBehavior.STATE_HIDDEN)
            }

            else -> {
                val dialogBinding = ColorPickerDialogBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                val view: View = dialogBinding.root
                // Setting the inflated root as the dialog's content attaches it to the dialog's
                // own container.
                dialog.setContentView(view)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                dialog.getWindow()?.setDimAmount(0.0f)
                // A view can have only one parent, so the root is detached from the dialog's
                // container before frame adopts it. Without this, addView would throw.
                if (view.getParent() != null) {
                    val parent: ViewParent = view.getParent()
                    (parent as ViewGroup).removeView(view)
                }
                // Clearing frame first means repeated clicks replace the picker layout instead of
                // stacking copies.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(view)
                val behavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from(fragment.binding.frame)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // A peek height of 0 means nothing of the picker shows while the sheet is
                // collapsed.
                behavior.setPeekHeight(0)
                dialogBinding.backgroundImage.setOnClickListener(
                    CustomizationClickListener3(dialogBinding, fragment, behavior, 6)
                )
                dialogBinding.backButton.setOnClickListener(
                    DialogClickListener2(9, behavior, fragment)
                )
                dialogBinding.colorPicker.setOnTouchListener(BottomSheetTouchListener6(behavior, 0))
            }
        }
    }
}
