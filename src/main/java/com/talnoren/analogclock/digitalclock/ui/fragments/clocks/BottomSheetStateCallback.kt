/*
 * Restores one bottom-bar option's label to black and its icon to the plain drawable once a bottom
 * sheet collapses or is hidden. Mode 1 restores the text option's views, and any other mode
 * restores the date-time option's views. Other states, such as expanded or dragging, leave the
 * views unchanged, and slide progress is ignored.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.clocks

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R

/**
 * Mode chooses which option is reset: 1 means the text option and every other value the date-time
 * option. The fragment must still be attached when the callback fires, because requireContext
 * throws otherwise.
 */
class BottomSheetStateCallback(private val mode: Int, private val fragment: TextClockCustomizationFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide offsets are ignored, because only the settled states below change anything.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Handle collapsed state
                if (mode == 1) {

                    // text option
                    fragment.binding.textLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                    fragment.binding.textIcon.setImageResource(R.drawable.texticon)


                } else {

                    fragment.binding.dateTimeText.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.black)
                    )
                    fragment.binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)

                }
            }

            // Hidden gets the same reset as collapsed, so swiping the sheet away also restores the
            // option.
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Handle hidden state
                if (mode == 1) {

                    // text option
                    fragment.binding.textLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                    fragment.binding.textIcon.setImageResource(R.drawable.texticon)

                } else {

                    fragment.binding.dateTimeText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
                    fragment.binding.dateTimeIcon.setImageResource(R.drawable.calendar_month)

                }
            }
        }
    }
}
