package app.clock.customize

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.o_2
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.e0_2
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

/**
 * Mode 0 sets the time color to green; any other mode opens the date format sheet inside the
 * frame.
 */
class TextClockDateFormatClickListener(private val mode: Int, private val fragment: TextClockCustomizationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val c = fragment
        when (mode) {
            0 -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val colorHex = Color.parseColor("#2EA464")
                // Throws if the tapped view is null or is not an ImageFilterView.
                c.setTimeColor(colorHex, view as ImageFilterView)
            }

            else -> {
                val i = TextClockCustomizationFragment.DEFAULT_INDEX
                val binding = DialogDateFormatBinding.inflate(c.layoutInflater)
                val dialog = BottomSheetDialog(c.requireContext())
                val window = e0_2.a(dialog, binding.rootView, true, true)
                // A dim amount of zero keeps the screen behind the dialog window fully visible.
                window?.setDimAmount(0f)
                // A view that already has a parent cannot be added to another, so it is detached
                // first; otherwise addView would throw.
                if (binding.rootView.parent != null) {
                    (binding.rootView.parent as ViewGroup).removeView(binding.rootView)
                }
                // Only this sheet's content stays in the frame.
                c.binding.frame.removeAllViews()
                c.binding.frame.addView(binding.rootView)
                val behavior =
                    o_2.b(
                        c.binding.frame,
                        "from(binding.frame)",
                        3,
                        0,
                    )
                behavior.s(YellowSheetCallback())
                // Current date in each format; every helper call fills one option with the previous result
                val currentDateTime =
                    p_2.j(
                        SimpleDateFormat("EEEE, dd  MM  yyyy"),
                    )
                val currentDateTime1 =
                    p_2.j(
                        q_2.d(binding.dayDateMonthYearText, currentDateTime, "EEEE, dd  MM"),
                    )
                val currentDateTime2 =
                    p_2.j(
                        q_2.d(binding.dayDateMonthText, currentDateTime1, "EEEE, dd  yyyy"),
                    )
                val currentDateTime3 =
                    p_2.j(
                        q_2.d(binding.dayDateYearText, currentDateTime2, "EEEE, MM  yyyy"),
                    )
                val currentDateTime4 =
                    p_2.j(
                        q_2.d(binding.dayMonthYearText, currentDateTime3, "dd yyyy"),
                    )
                val currentDateTime5 =
                    p_2.j(
                        q_2.d(binding.dateYearText, currentDateTime4, "MM yyyy"),
                    )
                // The last pattern, month and year, fills the final option directly.
                binding.monthYearText.text = currentDateTime5

                // Each option gets its own listener with its own mode number, plus the sheet
                // binding.
                binding.dayDateMonthYearText.setOnClickListener(
                    CustomizationClickListener2(
                        9,
                        c,
                        binding,
                    ),
                )
                binding.dayDateMonthText.setOnClickListener(
                    DateOptionClickListener(
                        10,
                        c,
                        binding,
                    ),
                )
                binding.dayDateYearText.setOnClickListener(
                    OptionClickListener(
                        11,
                        c,
                        binding,
                    ),
                )
                binding.dayMonthYearText.setOnClickListener(
                    CustomizationClickListener4(
                        8,
                        c,
                        binding,
                    ),
                )
                binding.dateYearText.setOnClickListener(
                    ClickHandler(
                        13,
                        c,
                        binding
                    )
                )
                binding.monthYearText.setOnClickListener(DispatchClickListener2(12,c, binding))
                binding.firstActionButton.setOnClickListener(
                    ClickHandler2(
                        13,
                        binding,
                        c,
                    ),
                )
                // Close and apply share the behavior created above, so both act on this sheet.
                binding.closeButton.setOnClickListener(
                    BottomSheetHideClickListener(
                        behavior,
                        c,
                        1,
                    ),
                )
                binding.secondActionButton.setOnClickListener(
                    DialogClickListener(
                        15,
                        binding,
                        c,
                    ),
                )
                binding.applyButton.setOnClickListener(
                    ClockCustomizationClickListener(
                        13,
                        behavior,
                        c,
                    ),
                )
                // date  ko select krna
                val selectedDateTextView: String? = c.binding.textClock.myDateFormat
                // Keys are matched exactly and use single spaces, unlike the patterns. A null or
                // unknown format leaves every option unhighlighted, and at most one option is
                // highlighted.
                if (selectedDateTextView != null) {
                    when (selectedDateTextView) {
                        "Day, DD MM YYYY" -> {
                            binding.dayDateMonthYearText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.dayDateMonthYearText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, DD MM" -> {
                            binding.dayDateMonthText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.dayDateMonthText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, DD YYYY" -> {
                            binding.dayDateYearText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.dayDateYearText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "Day, MM YYYY" -> {
                            binding.dayMonthYearText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.dayMonthYearText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "DD YYYY" -> {
                            binding.dateYearText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.dateYearText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }

                        "MM YYYY" -> {
                            binding.monthYearText.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            binding.monthYearText.setTextColor(ContextCompat.getColor(c.requireContext(), R.color.mygreen))
                        }
                    }
                }
            }
        }
    }

}
