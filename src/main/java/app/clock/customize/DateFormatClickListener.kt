/*
 * Handles clicks in the date-format dialog in one of two modes, fixed by which constructor built
 * it: mode 0 applies the clicked format and highlights it, and mode 1 switches the dialog to its
 * list of ready formats. The two public constructors differ only in argument order.
 */
package app.clock.customize

import android.view.View
import android.widget.TextView
import app.binding.DialogDateFormatBinding
import androidx.core.content.ContextCompat
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

class DateFormatClickListener private constructor(
    private val kind: Int,
    private val binding: DialogDateFormatBinding,
    private val fragment: PictureClockSingleCustomizationFragment,
) : View.OnClickListener {

    /**
     * Fragment-then-binding order selects mode 0.
     */
    constructor(
        fragment: PictureClockSingleCustomizationFragment,
        binding: DialogDateFormatBinding,
    ) : this(0, binding, fragment)

    /**
     * Binding-then-fragment order selects mode 1.
     */
    constructor(
        binding: DialogDateFormatBinding,
        fragment: PictureClockSingleCustomizationFragment,
    ) : this(1, binding, fragment)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The clicked view must be a TextView, or this cast throws ClassCastException.
                fragment.setDateFormat(view as TextView, binding)
                // All six format views are reset before the clicked one is styled, so only it
                // keeps the selected background and green text.
                fragment.resetDateFormatViews(
                    binding.format1,
                    binding.format2,
                    binding.format3,
                    binding.format4,
                    binding.format5,
                    binding.format6,
                )
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            }
            else -> {
                binding.downButton.setImageResource(R.drawable.downdialog)
                binding.down2Button.setImageResource(R.drawable.arrow)
                binding.availableFormatsText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                )
                binding.createOwnFormatText.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm)
                )
                binding.formatFlow.visibility = View.VISIBLE
                binding.switchesLayout.visibility = View.GONE
            }
        }
    }
}
