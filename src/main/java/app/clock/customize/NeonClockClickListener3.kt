/*
 * Handles three click actions on the neon clock customization screen, chosen by the action code.
 * Action 0 shows an image-source panel with gallery, in-app, camera and back options, and any
 * action other than 0 or 1 shows a colour picker panel; both inflate a layout, let a
 * BottomSheetDialog parent it, move it into the fragment's frame and expand that frame as a bottom
 * sheet. Action 1 applies a fixed colour through setFaceGrad2Color. replaceSheetCallback uses
 * frame's tag to remember the callback it added, so each new panel replaces the previous panel's
 * callback.
 */
package app.clock.customize

import app.ui.clicks.ClickDispatcher2

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.binding.ColorPickerDialogBinding
import app.binding.ImageOptionsDialogBinding
import app.ui.clicks.AnalogOptionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment

internal class NeonClockClickListener3(
    private val fragment: NeonClockCustomizationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val optionsBinding = ImageOptionsDialogBinding.inflate(fragment.layoutInflater)
                // The dialog only hosts the layout briefly; the layout is moved into the frame below.
                val dialog = BottomSheetDialog(fragment.requireContext())
                val root = optionsBinding.rootView
                dialog.setContentView(root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setDimAmount(0.0f)
                if (root.parent != null) {
                    (root.parent as ViewGroup).removeView(root)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                val behavior = BottomSheetBehavior.from(fragment.binding.frame)
                // The image panel installs no sheet callback; passing null removes one left by the
                // colour panel and clears the tag.
                replaceSheetCallback(behavior, null)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
                optionsBinding.galleryOption.setOnClickListener(BottomSheetActionListener(behavior, fragment, 0))
                optionsBinding.fromAppOption.setOnClickListener(ClickDispatcher2(fragment, 7))
                optionsBinding.cameraOption.setOnClickListener(NeonClockClickListener4(fragment, 3))
                optionsBinding.backImage.setOnClickListener(BottomSheetDismissListener(behavior, fragment, 0))
            }
            // view is cast to ImageFilterView, so a null view or a view of another type makes the
            // cast throw.
            1 -> fragment.setFaceGrad2Color(view as ImageFilterView, "#FFC000")
            else -> {
                val colorBinding = ColorPickerDialogBinding.inflate(fragment.layoutInflater)
                // The dialog only hosts the layout briefly; the layout is moved into the frame below.
                val dialog = BottomSheetDialog(fragment.requireContext())
                val root = colorBinding.root
                dialog.setContentView(root)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setDimAmount(0.0f)
                if (root.parent != null) {
                    (root.parent as ViewGroup).removeView(root)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                val behavior = BottomSheetBehavior.from(fragment.binding.frame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
                replaceSheetCallback(behavior, NeonSheetCallback(fragment))
                colorBinding.backgroundText.text = fragment.resources.getString(R.string.color)
                colorBinding.backgroundImage.setOnClickListener(
                    AnalogOptionClickListener(colorBinding, fragment, behavior, 3)
                )
                colorBinding.backButton.setOnClickListener(BottomSheetDismissListener(behavior, fragment, 1))
                colorBinding.colorPicker.setOnTouchListener(NeonSheetTouchListener(behavior, fragment))
            }
        }
    }

    /**
     * Removes the callback held in frame.tag from behavior, adds callback when it is not null,
     * then stores callback, or null, as the new tag. Example: opening the colour panel and then
     * the image panel removes the NeonSheetCallback and leaves frame.tag null.
     */
    private fun replaceSheetCallback(
        behavior: BottomSheetBehavior<*>,
        callback: BottomSheetBehavior.BottomSheetCallback?
    ) {
        val frame = fragment.binding.frame
        (frame.tag as? BottomSheetBehavior.BottomSheetCallback)?.let { behavior.removeBottomSheetCallback(it) }
        callback?.let { behavior.addBottomSheetCallback(it) }
        frame.tag = callback
    }
}
