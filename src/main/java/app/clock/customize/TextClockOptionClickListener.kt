/*
 * Click listener for the text clock screen whose fixed option picks the action. Option 0 enters
 * preview mode, and option 1 sets the time color to "#FFC000" on the clicked view. Option 2 opens
 * the text color sheet with for_date_below = 2, and any other option sets bold number 5. Option 1
 * and the default case cast the clicked view to ImageFilterView.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockOptionClickListener(private val option: Int, private val fragment: TextClockCustomizationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            option == 0 -> with(fragment) {

                // Every option group is hidden, so only the checked preview box stays visible.
                binding.optionsPanel.visibility = View.GONE
                binding.quotesRecycler.visibility = View.GONE
                binding.applyButton.visibility = View.GONE
                binding.previewButton.visibility = View.GONE
                binding.previewCheck.visibility = View.VISIBLE
                binding.previewCheck.isChecked = true

                // BottomSheetBehavior.from throws IllegalArgumentException if frame has no bottom
                // sheet behavior. Setting STATE_HIDDEN closes the sheet while the preview is
                // shown.
                val behavior = BottomSheetBehavior.from(binding.frame)
                behavior.state = BottomSheetBehavior.STATE_HIDDEN

                logEvent("text_clock_style_customize_preview")
            }

            option == 1 -> with(fragment) {

                val color = Color.parseColor("#FFC000")
                setTimeColor(color, view as ImageFilterView)
            }

            option == 2 -> with(fragment) { showTextColorSheet(for_date_below = 2) }

            else -> with(fragment) {
                setBoldNumber(number = 5, `view` = view as ImageFilterView)
            }
        }
    }
}
