/*
 * Handles clicks on the text clock customization screen, choosing the action by the clickAction
 * code given at construction rather than by the clicked view. Code 1 and any unlisted code treat
 * the view as an ImageFilterView. Code 2 opens the color picker panel inside the fragment's
 * bottom-sheet frame, and code 0 runs the fragment's back handling and always logs the back event.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.ui.clicks.DispatchClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.ColorPickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

internal class TextClockClickListener4(val clickAction: Int, val fragment: TextClockCustomizationFragment): View.OnClickListener {
    override fun onClick(view: View?) {
            when (clickAction) {
                1 -> {
                    // Code 1 passes a fixed color and the clicked view to setTimeColor, and a view
                    // of another type, or a null view, makes the cast throw.
                    val color = Color.parseColor("#0085FF")
                    val imgView = view as ImageFilterView
                    fragment.setTimeColor(color, imgView)
                }
                2 -> {
                    val dialogBinding = ColorPickerDialogBinding.inflate(fragment.layoutInflater)
                    val context = fragment.requireContext()
                    val dialog = BottomSheetDialog(context)
                    val root = dialogBinding.root
                    dialog.setContentView(root)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(true)
                    val window = dialog.window
                    window?.setDimAmount(0.0f)
                    // A view that has a parent cannot be added to another one, so the root is
                    // taken out of the dialog's container before the frame hosts it.
                    if (root.parent != null) {
                        (root.parent as ViewGroup).removeView(root)
                    }
                    fragment.binding.frame.removeAllViews()
                    fragment.binding.frame.addView(root)
                    val from = BottomSheetBehavior.from(fragment.binding.frame)
                    from.state = BottomSheetBehavior.STATE_EXPANDED
                    // A peek height of zero means a collapsed sheet leaves none of the panel
                    // showing.
                    from.peekHeight = 0
                    dialogBinding.backgroundImage.setOnClickListener(CustomizationClickListener3(dialogBinding, fragment, from, 8))
                    dialogBinding.backButton.setOnClickListener(DispatchClickListener2(11, from, fragment))
                    dialogBinding.colorPicker.setOnTouchListener(BottomSheetTouchListener6(from, 2))
                }
                0 -> {
                    if(fragment.isAdded) {
                        fragment.backPressedCallback.handleOnBackPressed()
                    }
                    fragment.logEvent("text_clock_style_customize_back");
                }
                else -> {
                    val imageView = view as ImageFilterView
                    fragment.setBoldNumber(6, imageView)
                }
            }
        }
}
