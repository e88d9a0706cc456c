/*
 * Handles clicks on the emoji clock customization screen, based on the action code given at
 * construction. Action 0 hides the bottom sheet and clears the fragment's selected icon and text
 * views. Any other code builds the image options popup, places it inside the fragment's frame and
 * expands that frame as a bottom sheet. It then gives each option a listener that receives the
 * fragment, and for three of them also the sheet behavior.
 */
package app.clock.customize

import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.ImageOptionsDialogBinding
import app.ui.listeners.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment

class EmojiClockClickListener3(
    val fragment: EmojiClockCustomizationFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.hideBottomSheet()
                // Reset selections
                fragment.selectedIconView = null
                fragment.selectedTextView = null

            }
            else -> {
                val popupBinding = ImageOptionsDialogBinding.inflate(fragment.layoutInflater)

                val popupView = popupBinding.rootView
                val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                // setContentView attaches popupView to the dialog, so the view has to be detached
                // from that parent below before the frame can adopt it.
                val window: Window? = bottomSheetDialog.run { setContentView(popupView); setCancelable(true); setCanceledOnTouchOutside(true); window }
                window?.setDimAmount(0.0f)


                // Remove previous parent if it exists
                if (popupView.parent != null) {
                    (popupView.parent as ViewGroup).removeView(popupView)
                }

                // Add the new popup view under the frameLayout
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(popupView)
                // Bottom sheet behavior of the frame that now hosts the popup
                val bottomSheetBehavior = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED; peekHeight = 0 }

                // Set click listeners for popup options
                popupBinding.galleryOption.setOnClickListener(ClickDispatcher(8, bottomSheetBehavior, fragment))

                // The camera option goes through EmojiOptionClickListener with action 1 and,
                // unlike the other options, gets no sheet behavior.
                popupBinding.cameraOption.setOnClickListener(EmojiOptionClickListener(fragment, 1))

                popupBinding.fromAppOption.setOnClickListener(ClockCustomizationClickListener(7, bottomSheetBehavior, fragment))

                popupBinding.backImage.setOnClickListener(app.ui.listeners.ClockCustomizationClickListener(8, bottomSheetBehavior, fragment))

            }

        }

    }
}
