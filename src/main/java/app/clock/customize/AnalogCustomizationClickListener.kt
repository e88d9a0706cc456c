/*
 * Builds the date-format picker inside the analog customization fragment's frame, or starts
 * calendar selection for any other type. For type 0, it inflates the picker layout and moves its
 * root into the frame. Each of the six options previews today's date in its own pattern. The
 * frame's bottom sheet is expanded, and every option and button gets its listener. The option
 * whose label equals the clock view's current mydateFormat is then highlighted green.
 */
package app.clock.customize

import app.ui.clicks.FragmentClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import app.binding.DialogDateFormatBinding
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler2
import app.ui.listeners.ClockCustomizationClickListener
import app.ui.listeners.DialogClickListener
import app.dalletro.withTryCatch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Type 0 opens the date-format panel inside the fragment's frame; any other type selects the
 * date tab and opens its sheet.
 */
class AnalogCustomizationClickListener(
    val fragment: AnalogCustomizationFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dateFormatBinding = DialogDateFormatBinding.inflate(fragment.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                // setContentView makes the dialog the parent of the root view, so the next check
                // detaches it again. addView throws IllegalStateException for a child that still
                // has a parent.
                bottomSheetDialog.setContentView(dateFormatBinding.rootView)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.window?.setDimAmount(0.0f)
                if (dateFormatBinding.rootView.parent != null) {
                    (dateFormatBinding.rootView.parent as ViewGroup).removeView(dateFormatBinding.rootView)
                }
                // Clearing the frame first means panels opened one after another replace each
                // other instead of stacking.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(dateFormatBinding.rootView)

                val dateDayMonth = dateFormatBinding.format1
                val dateDay = dateFormatBinding.format2
                val dayYear = dateFormatBinding.format3
                val dateYear = dateFormatBinding.format4
                val antherDateFormat = dateFormatBinding.format5
                val customDateFormat = dateFormatBinding.format6

                // Each preview uses the default-locale SimpleDateFormat on the current time: EEEE
                // gives the full weekday name, dd the two-digit day and MM the two-digit month
                // number. The double spaces in the patterns carry into the shown text. Options map
                // to the format strings matched below as follows: format1 "Day, DD MM YYYY",
                // format2 "Day, DD MM", format3 "Day, DD YYYY", format4 "Day, MM YYYY", format5
                // "DD YYYY", format6 "MM YYYY".
                dateDayMonth.text = SimpleDateFormat("EEEE, dd  MM  yyyy").format(Date())
                dateDay.text = SimpleDateFormat("EEEE, dd  MM").format(Date())
                dayYear.text = SimpleDateFormat("EEEE, dd  yyyy").format(Date())
                dateYear.text = SimpleDateFormat("EEEE, MM  yyyy").format(Date())
                antherDateFormat.text = SimpleDateFormat("dd yyyy").format(Date())
                customDateFormat.text = SimpleDateFormat("MM yyyy").format(Date())

                // BottomSheetBehavior.from throws IllegalArgumentException unless the frame's
                // layout params carry a BottomSheetBehavior. A peek height of 0 means collapsing
                // leaves nothing of the panel visible.
                val from = BottomSheetBehavior.from(fragment.binding.frame)
                from.state = BottomSheetBehavior.STATE_EXPANDED
                from.setPeekHeight(0)
                // Both callback methods are empty, so this callback reacts to no slide or state
                // change.
                from.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(p0: View, p1: Float) {
                    }

                    override fun onStateChanged(p0: View, p1: Int) {
                    }
                })

                // Each option gets a different listener class plus an int code, and all share the
                // fragment and this binding.
                dateDayMonth.setOnClickListener(ClickHandler2(1, fragment, dateFormatBinding))
                dateDay.setOnClickListener(ClickDispatcher(3, fragment, dateFormatBinding))
                dayYear.setOnClickListener(DialogClickListener(1, fragment, dateFormatBinding))
                // The fully qualified name picks the ClockCustomizationClickListener in this
                // package. The next line uses the imported app.ui.listeners class of the same
                // simple name.
                dateYear.setOnClickListener(app.clock.customize.ClockCustomizationClickListener(0, fragment, dateFormatBinding))
                antherDateFormat.setOnClickListener(ClockCustomizationClickListener(
                    1,
                    fragment,
                    dateFormatBinding
                ))
                customDateFormat.setOnClickListener(FragmentClickListener(
                    3,
                    fragment,
                    dateFormatBinding
                ))


                dateFormatBinding.createOwnFormatLayout.setOnClickListener(DialogClickListener2(
                    dateFormatBinding,
                    fragment
                ))
                // The tick and back buttons receive the sheet behavior so they can change the
                // panel's state; the other two controls get the binding instead.
                dateFormatBinding.tickIcon.setOnClickListener(ColorApplyClickListener(from, fragment))
                dateFormatBinding.availableLayout.setOnClickListener(ClockDialogClickListener(
                    dateFormatBinding,
                    fragment,
                    2
                ))
                dateFormatBinding.backButton.setOnClickListener(CustomizationClickListener2(
                    from,
                    fragment
                ))

                // Only an exact string match is highlighted, and an unknown or null format leaves
                // every option plain. No earlier highlight needs clearing because the layout is
                // freshly inflated on each click.
                when (fragment.binding.myclockView.mydateFormat) {
                    "Day, DD MM" -> {
                        dateDay.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dateDay.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }
                    "Day, DD YYYY" -> {
                        dayYear.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dayYear.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }
                    "Day, MM YYYY" -> {
                        dateYear.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dateYear.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }
                    "Day, DD MM YYYY" -> {
                        dateDayMonth.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        dateDayMonth.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }
                    "MM YYYY" -> {
                        customDateFormat.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        customDateFormat.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }
                    "DD YYYY" -> {
                        antherDateFormat.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                        antherDateFormat.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.mygreen
                            )
                        )
                    }

                }

            }
            else -> {
                // Every type other than 0 takes this path.
                withTryCatch(block = AnalogSelectCalendarAction(fragment))
            }
        }
    }

}
