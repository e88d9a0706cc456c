/*
 * Turns a click into one of two actions, fixed at construction by caseId. Case 0 builds an
 * image-options sheet: it inflates the options layout and uses a BottomSheetDialog as the root
 * view's first parent to configure a window. It then moves that root into the fragment's frame and
 * opens the frame's BottomSheetBehavior. Finally it gives each option a click handler. Every other
 * caseId resets the analog clock.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import android.view.ViewGroup
import app.binding.ImageOptionsDialogBinding
import app.dalletro.withTryCatch
import app.listeners.OptionClickListener
import app.ui.clicks.ClickHandler
import app.ui.clicks.DispatchClickListener2
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment

class AnalogOptionsClickListener(
    val fragment: AnalogCustomizationFragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val optionsBinding = ImageOptionsDialogBinding.inflate(fragment.getLayoutInflater())
                val bottomSheetDialog =
                    com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext())
                val root = optionsBinding.rootView
                // The dialog is only configured here and never shown. A dim amount of 0 means its
                // window adds no darkening behind it.
                val window = bottomSheetDialog.apply { setContentView(root); setCancelable(true); setCanceledOnTouchOutside(true) }.window
                if (window != null) {
                    window.setDimAmount(0.0f)
                }
                // A view can have only one parent, so root must leave the dialog's container
                // before the addView below, which would otherwise throw IllegalStateException.
                if (root.parent != null) {
                    val parent = root.parent
                    (parent as ViewGroup).removeView(root)
                }
                // Clearing the frame drops sheet content left by an earlier click, so only this
                // root remains.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                // With peekHeight 0 the collapsed state shows none of the sheet, and
                // STATE_EXPANDED opens it fully.
                val bottomSheet =
                    BottomSheetBehavior.from(fragment.binding.frame).also { it.state = BottomSheetBehavior.STATE_EXPANDED; it.peekHeight = 0 }
                // The gallery, from-app and back handlers all receive this same expanded behavior
                // with the fragment. The camera option gets an AnalogClickListener built from the
                // fragment alone.
                val optionClickListener = OptionClickListener(2, bottomSheet, fragment)
                optionsBinding.galleryOption.setOnClickListener(optionClickListener)
                val newClickListener = AnalogClickListener(fragment, 1)
                optionsBinding.cameraOption.setOnClickListener(newClickListener)
                val handler = ClickHandler(3, bottomSheet, fragment)
                optionsBinding.fromAppOption.setOnClickListener(handler)
                val dispatchListener = DispatchClickListener2(3, bottomSheet, fragment)
                optionsBinding.backImage.setOnClickListener(dispatchListener)
                return
            }

            else -> {
                // Reached for every caseId except 0, so for example both 1 and -1 reset the clock.
                var resetAction = AnalogClockResetAction(fragment)
                withTryCatch(block = resetAction)
            }
        }
    }
}
