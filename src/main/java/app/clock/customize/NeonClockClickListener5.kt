/*
 * Handles taps on the neon clock customization screen, chosen by action. Actions 0 and 2 inflate a
 * layout, move its root into the fragment's frame and expand that frame's BottomSheetBehavior.
 * Action 0 builds the date format panel with six preview rows, per-row listeners and a highlight
 * for the clock view's stored format. Action 2 builds a colour picker panel whose image, back
 * button and picker surface get listeners sharing that behavior. Action 1 sets the second gradient
 * colour of the tapped view to white, and every other value runs CalendarSelectionAction through
 * withTryCatch. Both sheet branches swap the single callback reference kept in the companion
 * object, so each new sheet removes the callback the previous one added.
 */
package app.clock.customize

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.dalletro.withTryCatch

import android.view.View
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import app.binding.ColorPickerDialogBinding
import app.binding.DialogDateFormatBinding
import app.ui.clicks.ClickHandler
import app.ui.clicks.DispatchClickListener2
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler2
import app.ui.listeners.DialogClickListener
import app.ui.listeners.ClockCustomizationClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import app.dalletro.withTryCatch
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat

/**
 * Click listener of the neon clock screen: date format sheet, white swatch,
 * background colour picker sheet, and one further step for any other [action].
 */
class NeonClockClickListener5(
    val fragment: NeonClockCustomizationFragment,
    val action: Int
) : View.OnClickListener {

    /**
     * This single slot ignores which frame or behavior the callback went to. After the date sheet
     * adds NeonSheetCallback, opening the colour sheet removes it and adds NeonSheetCallback2, and
     * the reverse also holds. If the referenced callback has been collected, nothing is removed.
     */
    private companion object {
        // The callback this listener's sheets added last, on any instance; only it is replaced,
        // so the callbacks other sheets added stay.
        var sheetCallback: WeakReference<BottomSheetBehavior.BottomSheetCallback>? = null
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val bottomSheetBinding2 =
                    DialogDateFormatBinding.inflate(fragment.layoutInflater)
                val dialogBox = BottomSheetDialog(fragment.requireContext())
                // apply returns the dialog itself, and window is read from it. setContentView puts
                // the root into the dialog's container, hence the parent check next.
                val window = dialogBox.apply { setContentView(bottomSheetBinding2.rootView); setCancelable(true); setCanceledOnTouchOutside(true) }.window
                window?.setDimAmount(0.0F)

                // addView throws IllegalStateException for a root that still has a parent, so the
                // root is detached first.
                if ((bottomSheetBinding2.rootView.parent != null)) {
                    (bottomSheetBinding2.rootView.parent as ViewGroup).removeView(bottomSheetBinding2.rootView)
                }

                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(bottomSheetBinding2.rootView)
                // Throws IllegalArgumentException unless frame's layout params are
                // CoordinatorLayout params carrying a BottomSheetBehavior.
                val BottomIokdj = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                // This must run before the slot is overwritten below. Otherwise the reference to
                // the old callback would be lost and it would stay attached.
                sheetCallback?.get()?.let { BottomIokdj.removeBottomSheetCallback(it) }
                val callback = NeonSheetCallback(fragment)
                BottomIokdj.addBottomSheetCallback(callback)
                sheetCallback = WeakReference(callback)

                // Each row shows today's date in one of the selectable formats
                val date = p_2.formatNow(SimpleDateFormat("EEEE, dd  MM  yyyy"))

                val formattedDate1 =
                    p_2.formatNow(q_2.setTextAndCreateFormat(bottomSheetBinding2.format1Text, date, "EEEE, dd  MM"))
                val formattedDate2 =
                    p_2.formatNow(
                        q_2.setTextAndCreateFormat(
                            bottomSheetBinding2.format2Text,
                            formattedDate1,
                            "EEEE, dd  yyyy"
                        )
                    )
                val formattedDate3 =
                    p_2.formatNow(
                        q_2.setTextAndCreateFormat(
                            bottomSheetBinding2.format3Text,
                            formattedDate2,
                            "EEEE, MM  yyyy"
                        )
                    )
                val formattedDate4 =
                    p_2.formatNow(
                        q_2.setTextAndCreateFormat(
                            bottomSheetBinding2.format4Text,
                            formattedDate3,
                            "dd yyyy"
                        )
                    )
                val formattedDate5 =
                    p_2.formatNow(
                        q_2.setTextAndCreateFormat(
                            bottomSheetBinding2.format5Text,
                            formattedDate4,
                            "MM yyyy"
                        )
                    )
                // The value tied to "MM yyyy" comes out of the last call and goes straight into
                // format6Text. Reordering any step would pair rows with the wrong pattern.
                bottomSheetBinding2.format6Text.text = formattedDate5

                bottomSheetBinding2.format1Text.setOnClickListener(
                    ClickHandler(8, fragment, bottomSheetBinding2)
                )

                bottomSheetBinding2.format2Text.setOnClickListener(
                    DispatchClickListener2(9, fragment, bottomSheetBinding2)
                )

                bottomSheetBinding2.format3Text.setOnClickListener(
                    ClickHandler2(8, fragment, bottomSheetBinding2)
                )

                bottomSheetBinding2.format4Text.setOnClickListener(
                    ClickDispatcher(11, fragment, bottomSheetBinding2)
                )

                bottomSheetBinding2.format5Text.setOnClickListener(
                    DialogClickListener(12, fragment, bottomSheetBinding2)
                )

                // The class name is written in full because the imported
                // app.ui.listeners.ClockCustomizationClickListener takes precedence over this
                // package's class of the same name. The unqualified use just below is therefore
                // the imported class, which takes its arguments in a different order.
                bottomSheetBinding2.format6Text.setOnClickListener(
                    app.clock.customize.ClockCustomizationClickListener(
                        10,
                        fragment,
                        bottomSheetBinding2
                    )
                )

                bottomSheetBinding2.createOwnFormatLayout.setOnClickListener(
                    ClockCustomizationClickListener(
                        11,
                        bottomSheetBinding2,
                        fragment
                    )
                )

                // The tick and back buttons receive the frame's behavior. The back button's code
                // here (1) differs from the one the colour picker sheet passes (0).
                bottomSheetBinding2.tickIcon.setOnClickListener(
                    BottomSheetDismissListener(BottomIokdj, fragment, 0)
                )
                bottomSheetBinding2.availableLayout.setOnClickListener(
                    DialogClickListener2(8, bottomSheetBinding2, fragment)
                )

                bottomSheetBinding2.backButton.setOnClickListener(
                    BottomSheetHideClickListener2(BottomIokdj, fragment, 1)
                )

                // Highlight the format that is currently applied
                val mydateFormat = fragment.binding.clockView.mydateFormat
                // Matching is exact and case-sensitive, and a null key or any other string
                // highlights no row. For example, "MM YYYY" marks format6Text and "Day, DD MM"
                // marks format2Text.
                if (mydateFormat != null) {
                    when (mydateFormat) {
                        "DD YYYY" -> {
                            bottomSheetBinding2.format5Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format5Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD MM YYYY" -> {
                            bottomSheetBinding2.format1Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format1Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, MM YYYY" -> {
                            bottomSheetBinding2.format4Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format4Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD YYYY" -> {
                            bottomSheetBinding2.format3Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format3Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "MM YYYY" -> {
                            bottomSheetBinding2.format6Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format6Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        "Day, DD MM" -> {
                            bottomSheetBinding2.format2Text.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                            bottomSheetBinding2.format2Text.setTextColor(
                                ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                            )
                        }

                        else -> {
                        }
                    }
                }
            }

            1 -> {
                // Precondition: this listener is attached to an ImageFilterView. Any other view
                // type, or a null v, makes the cast throw.
                fragment.setFaceGrad2Color(v as ImageFilterView, "#FFFFFF")
            }

            2 -> {
                val bottomSheetBinding =
                    ColorPickerDialogBinding.inflate(fragment.layoutInflater)
                val dialogBox = BottomSheetDialog(fragment.requireContext())
                // Same dialog setup as the date sheet except setCancelable(false). The root is
                // again detached from the dialog's container before it moves into frame.
                val window = dialogBox.apply { setContentView(bottomSheetBinding.root); setCancelable(false); setCanceledOnTouchOutside(true) }.window
                window?.setDimAmount(0.0F)
                if ((bottomSheetBinding.root.parent != null)) {
                    (bottomSheetBinding.root.parent as ViewGroup).removeView(bottomSheetBinding.root)
                }
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(bottomSheetBinding.root)
                val BottomIokdj = BottomSheetBehavior.from(fragment.binding.frame).apply { state = BottomSheetBehavior.STATE_EXPANDED }
                // The same replacement step as in the date branch, now swapping in
                // NeonSheetCallback2 for whatever this listener attached last.
                sheetCallback?.get()?.let { BottomIokdj.removeBottomSheetCallback(it) }
                val callback = NeonSheetCallback2(fragment)
                BottomIokdj.addBottomSheetCallback(callback)
                sheetCallback = WeakReference(callback)

                // The picker layout names its label backgroundText; here it titles the background
                // colour.
                val textToSet: String? = fragment.resources.getString(R.string.color)
                bottomSheetBinding.backgroundText.text = textToSet
                // The image, back button and picker surface listeners all receive the same
                // behavior object for the sheet in frame.
                bottomSheetBinding.backgroundImage.setOnClickListener(
                    FontColorClickListener(bottomSheetBinding, fragment, BottomIokdj, 3)
                )

                bottomSheetBinding.backButton.setOnClickListener(
                    BottomSheetHideClickListener2(BottomIokdj, fragment, 0)
                )
                bottomSheetBinding.colorPicker.setOnTouchListener(
                    NeonClockTouchListener(BottomIokdj, fragment)
                )
            }

            else -> {
                // Reached for every action other than 0, 1 and 2, with CalendarSelectionAction
                // passed as the block argument.
                withTryCatch(block = CalendarSelectionAction(fragment))
            }
        }
    }
}
