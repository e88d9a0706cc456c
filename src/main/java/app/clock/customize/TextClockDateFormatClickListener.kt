/*
 * Handles taps for the text clock fragment in two modes, chosen by the constructor's integer. Mode
 * 0 applies a fixed time color to the tapped view. Any other mode fills the fragment's frame with
 * the date-format panel and expands it as a bottom sheet. It then shows the current date in six
 * formats, wires a listener to every option and button, and highlights the format the text clock
 * currently uses. The panel's listener classes each receive the fragment and the panel binding, so
 * their actions work on the same views set up here.
 */
package app.clock.customize

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.listeners.OptionClickListener
import app.binding.DialogDateFormatBinding
import app.ui.clicks.ClickHandler
import app.ui.clicks.DispatchClickListener2
import app.ui.listeners.ClickHandler2
import app.ui.listeners.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Any mode other than 0, including negative values, opens the date-format panel.
 */
class TextClockDateFormatClickListener(private val mode: Int, private val fragment: TextClockCustomizationFragment) : View.OnClickListener {
    companion object {
        /**
         * One callback instance is shared by every listener of this class, so the remove-then-add
         * below keeps at most one registration of it on the sheet behavior.
         */
        private val sheetCallback = EmptySheetCallback()
    }

    override fun onClick(view: View?) {
        val c = fragment
        when (mode) {
            0 -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val colorHex = Color.parseColor("#2EA464")
                // The cast requires the clicked view to be an ImageFilterView; any other view, or
                // null, throws.
                c.setTimeColor(colorHex, view as ImageFilterView)
            }

            else -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val binding = DialogDateFormatBinding.inflate(c.layoutInflater)
                val dialog = BottomSheetDialog(c.requireContext())
                // setContentView gives the root view a parent inside the dialog, which is why it
                // is detached before being moved into the frame.
                dialog.setContentView(binding.rootView)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val window = dialog.window
                window?.setDimAmount(0f)
                // addView throws IllegalStateException for a child that already has a parent, so
                // the root is first removed from the dialog's container.
                if (binding.rootView.parent != null) {
                    (binding.rootView.parent as ViewGroup).removeView(binding.rootView)
                }
                // Clearing the frame first leaves the date-format panel as its only child,
                // replacing whatever sheet was shown before.
                c.binding.frame.removeAllViews()
                c.binding.frame.addView(binding.rootView)
                val behavior = BottomSheetBehavior.from(c.binding.frame)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With a peek height of 0, a collapsed sheet shows nothing of the panel.
                behavior.peekHeight = 0
                behavior.removeBottomSheetCallback(sheetCallback)
                behavior.addBottomSheetCallback(sheetCallback)
                // Current date in each format.
                val now = Date()
                // SimpleDateFormat uses the default locale, so EEEE gives the full weekday name in
                // that language. The double spaces in the patterns are copied into the output, so
                // format 1 reads as the weekday and a comma, then a two-digit day, two-digit month
                // and four-digit year separated by two spaces each.
                binding.format1Text.text = SimpleDateFormat("EEEE, dd  MM  yyyy").format(now)
                binding.format2Text.text = SimpleDateFormat("EEEE, dd  MM").format(now)
                binding.format3Text.text = SimpleDateFormat("EEEE, dd  yyyy").format(now)
                binding.format4Text.text = SimpleDateFormat("EEEE, MM  yyyy").format(now)
                binding.format5Text.text = SimpleDateFormat("dd yyyy").format(now)
                binding.format6Text.text = SimpleDateFormat("MM yyyy").format(now)

                // Each option gets its own listener class and integer code. The same code, such as
                // 13, goes to several classes, so a code only has meaning within its class.
                binding.format1Text.setOnClickListener(
                    CustomizationClickListener2(
                        10,
                        c,
                        binding,
                    ),
                )
                binding.format2Text.setOnClickListener(
                    ClockDialogClickListener(
                        9,
                        c,
                        binding,
                    ),
                )
                binding.format3Text.setOnClickListener(
                    OptionClickListener(
                        11,
                        c,
                        binding,
                    ),
                )
                binding.format4Text.setOnClickListener(
                    CustomizationClickListener4(
                        8,
                        c,
                        binding,
                    ),
                )
                binding.format5Text.setOnClickListener(
                    ClickHandler(
                        13,
                        c,
                        binding
                    )
                )
                binding.format6Text.setOnClickListener(DispatchClickListener2(12,c, binding))
                // ClickHandler2 and DialogClickListener take the binding before the fragment,
                // unlike the format listeners.
                binding.createOwnFormatLayout.setOnClickListener(
                    ClickHandler2(
                        13,
                        binding,
                        c,
                    ),
                )
                // The back and tick listeners receive the sheet behavior object instead of the
                // panel binding.
                binding.backButton.setOnClickListener(
                    BottomSheetHideClickListener(
                        behavior,
                        c,
                        1,
                    ),
                )
                binding.availableLayout.setOnClickListener(
                    DialogClickListener(
                        15,
                        binding,
                        c,
                    ),
                )
                binding.tickIcon.setOnClickListener(
                    ClockCustomizationClickListener(
                        13,
                        behavior,
                        c,
                    ),
                )
                // date  ko select krna
                val selectedDateTextView: String? = c.binding.textClock.myDateFormat
                // myDateFormat holds a label with single spaces, such as Day, DD MM YYYY, not the
                // SimpleDateFormat pattern. A null or unmatched value leaves every option
                // unhighlighted, and a match highlights exactly one.
                if (selectedDateTextView != null) {
                    when (selectedDateTextView) {
                        "Day, DD MM YYYY" -> {
                            binding.format1Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format1Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, DD MM" -> {
                            binding.format2Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format2Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, DD YYYY" -> {
                            binding.format3Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format3Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, MM YYYY" -> {
                            binding.format4Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format4Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "DD YYYY" -> {
                            binding.format5Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format5Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "MM YYYY" -> {
                            binding.format6Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.format6Text.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }
                    }
                }
            }
        }
    }

}
