/*
 * Click listener whose fixed actionType picks one of three actions on the text clock fragment. 0
 * toggles the date and time panel, 1 sets the date colour to white, and any other value calls
 * setBoldNumber with 3. The toggle tracks the open panel through the fragment's shared
 * selectedIcon and selectedTextView.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class TextClockClickListener3(
    private val actionType: Int,
    private val fragment: TextClockCustomizationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val binding = fragment.binding
                // A second click on the already selected date-time icon closes the sheet and
                // clears the selection. Otherwise the icon and label turn green and the
                // customization dialog opens.
                if (fragment.selectedIcon == fragment.binding.dateTimeIcon) {
                    fragment.hideBottomSheet()
                    fragment.selectedIcon = null
                    fragment.selectedTextView = null
                } else {
                    binding.dateTimeText.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.mygreen
                        )
                    )
                    fragment.binding.dateTimeIcon.setImageResource(R.drawable.calendar_monthgreen)
                    // This is also true when selectedIcon is null, so tints are reset even with no
                    // prior selection, before this icon becomes the selection.
                    if (fragment.selectedIcon?.id != fragment.binding.dateTimeIcon.id) {
                        fragment.resetIconTints()
                    }
                    fragment.selectedIcon = fragment.binding.dateTimeIcon
                    fragment.selectedTextView = fragment.binding.dateTimeText
                    fragment.showDateTimeCustomizationDialog()
                    fragment.logEvent("text_clock_style_customize_date_time")
                }
            }
            1 -> {
                fragment.setDateColor(Color.parseColor("#FFFFFF"), view as ImageFilterView)
            }
            else -> {
                // For actions 1 and above, the clicked view must be an ImageFilterView, or the
                // cast throws.
                fragment.setBoldNumber(3, view as ImageFilterView)
            }
        }
    }
}
