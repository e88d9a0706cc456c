/*
 * Handles clicks on the text clock customization screen, and the constructor's mode picks the
 * action. Mode 0 hides the bottom sheet and clears the selected icon and text view, mode 1 applies
 * a fixed time color to the clicked view, and any other value builds the image options sheet. That
 * sheet is inflated through a BottomSheetDialog, moved into the fragment's frame and expanded, and
 * each option gets its own listener.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.binding.ImageOptionsDialogBinding
import app.listeners.OptionClickListener
import app.ui.clicks.ClickHandler
import app.ui.clicks.DispatchClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockActionListener(val mode: Int, val fragment: TextClockCustomizationFragment): View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.hideBottomSheet()
                fragment.selectedIcon = null
                fragment.selectedTextView = null
            }
            1 -> {
                // The clicked view must be an ImageFilterView, or the cast throws.
                fragment.setTimeColor(Color.parseColor("#DE3730"), v as ImageFilterView)
            }
            else -> {
                val imageOptionsDialogBinding =
                    ImageOptionsDialogBinding.inflate(fragment.layoutInflater)
                val dialog = BottomSheetDialog(fragment.requireContext())
                dialog.setContentView(imageOptionsDialogBinding.rootView)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setDimAmount(0F)

                // The dialog is never shown; its content is moved into the fragment's own sheet frame.
                val bsData = imageOptionsDialogBinding.rootView
                // setContentView attached the inflated root to the dialog, and a view that already
                // has a parent cannot be added to another ViewGroup.
                if (bsData.parent != null) {
                    (bsData.parent as ViewGroup).removeView(bsData)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(bsData)
                // The frame's layout params must carry a BottomSheetBehavior, or from() throws.
                val behavior = BottomSheetBehavior.from(fragment.binding.frame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of 0, the collapsed state leaves nothing visible.
                behavior.peekHeight = 0
                // The gallery, from-app and back handlers also receive the behavior, while the
                // camera handler gets only the fragment.
                imageOptionsDialogBinding.galleryOption.setOnClickListener(
                    OptionClickListener(
                        10,
                        behavior,
                        fragment
                    )
                )
                imageOptionsDialogBinding.cameraOption.setOnClickListener(
                    TextClockStyleClickListener(3, fragment)
                )
                imageOptionsDialogBinding.fromAppOption.setOnClickListener(
                    ClickHandler(12, behavior, fragment)
                )
                imageOptionsDialogBinding.backImage.setOnClickListener(
                    DispatchClickListener2(11, behavior, fragment)
                )
            }
        }
    }
}
