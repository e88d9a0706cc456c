/*
 * Handles text clock customization clicks according to the action code. Action 0 toggles the text
 * option. Clicking the already selected text icon again hides the sheet and clears the selection.
 * Otherwise it highlights the icon and label, marks them selected, opens the quote editor and logs
 * an event. Actions 1 and 2 apply a date color and bold numbers to the clicked view, and any other
 * code sets left alignment.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockClickListener2(
    val action: Int,
    val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                if (fragment.selectedIcon == fragment.binding.textIcon) {
                    fragment.hideBottomSheet()
                    fragment.selectedIcon = null
                    fragment.selectedTextView = null
                } else {
                    fragment.binding.textLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
                    fragment.binding.textIcon.setImageResource(R.drawable.textseletecicon)

                    // Reset the previously selected item (if it's not the same as the current one)
                    if (fragment.selectedIcon?.id != fragment.binding.textIcon.id) {
                        fragment.resetIconTints()
                    }

                    fragment.selectedIcon = fragment.binding.textIcon
                    fragment.selectedTextView = fragment.binding.textLabel

                    // Show the quote editor dialog
                    fragment.showQuoteEditorDialog()

                    fragment.logEvent("text_clock_style_customize_text")
                }
            }

            1 -> {
                val apeIndigo = Color.parseColor("#DE3730")
                fragment.setDateColor(apeIndigo, view as ImageFilterView)

            }

            // The casts expect an ImageFilterView for actions 1 and 2 and an ImageView otherwise,
            // so a null view throws.
            2 -> fragment.setBoldNumber(2, view as ImageFilterView)
            else -> fragment.setAlignment("left", view as ImageView)
        }

    }

}
