/*
 * Routes clicks from the clock customization screens to one handler whose behaviour is chosen by
 * an integer code fixed at construction. Each branch casts holder and fragment to the types it
 * expects and then drives the matching customization fragment. Depending on the branch, it picks a
 * date format, hides a bottom sheet before opening the next dialog or screen, requests a
 * permission and closes its dialog, switches the date format dialog between its preset list and
 * its switches, or sets the 24-hour mode or the clock colour. The listener keeps no state of its
 * own: everything it changes lives in the fragments, their bindings or shared settings objects.
 */
package app.clock.customize

import androidx.navigation.fragment.findNavController
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EmojiDateTimeDialogBinding
import app.dialogs.BaseFragment
import app.dalletro.ClockSettings
import kotlin.jvm.internal.Ref

/**
 * Both holder and fragment are typed Any and are cast per case, so the caseId must match the
 * objects passed in. A mismatch fails with a ClassCastException only when the view is clicked. The
 * roles are not fixed: cases 3 and 7 and the else branch expect the BottomSheetBehavior in holder
 * and the fragment in fragment. Most other cases put the fragment in holder and the dialog,
 * binding or sheet in fragment.
 */
class ClockCustomizationClickListener(
    val caseId: Int,
    val holder: Any,
    val fragment: Any
) : View.OnClickListener {
    // Shared click handler for several customization screens; caseId picks the action
    override fun onClick(v: View?) {
        // Any caseId outside 0 to 12, negative values included, falls through to the else branch
        // and is handled as the text clock case.
        when (caseId) {
            0 -> {
                val analogFragment = holder as AnalogCustomizationFragment
                val dateTimeDialog = fragment as DialogDateFormatBinding
                // This cast throws if v is null or is not a TextView. After it, v is smart-cast,
                // so the v.setBackgroundResource call below works on the non-null view.
                val textView = v as TextView
                analogFragment.applyDateFormat(textView, dateTimeDialog)
                // The clicked view is highlighted only after this call receives all six format
                // views, so its selected background and green text are applied after anything this
                // call does to them. Cases 8 and 10 follow the same order.
                analogFragment.styleDateFormatViews(
                    dateTimeDialog.format1,
                    dateTimeDialog.format2,
                    dateTimeDialog.format3,
                    dateTimeDialog.format4,
                    dateTimeDialog.format5,
                    dateTimeDialog.format6
                )
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                textView.setTextColor(ContextCompat.getColor(analogFragment.requireContext(), R.color.mygreen))
            }
            1 -> {
                val sheetView = fragment as BottomSheetBehavior<*>
                val thisRef = holder as AnalogCustomizationFragment
                // Cases 1, 3 and 7 and the else branch share this pattern: they hide the current
                // bottom sheet by setting STATE_HIDDEN, then open the next sheet, dialog or
                // destination.
                sheetView.state = BottomSheetBehavior.STATE_HIDDEN
                thisRef.showClockSheet()
            }
            2 -> {
                val thisRef = holder as DigitalClockCustomizationFragment
                val view: Dialog = fragment as Dialog
                thisRef.requestAodPermission()
                // isAodOn becomes true as soon as the request is made, whatever its outcome,
                // because nothing here waits for or reads a result from requestAodPermission.
                thisRef.isAodOn = true
                BaseFragment.dismissSafely(view)
                thisRef.logEvent("digital_clock_style_aod_permission_action")
            }
            3 -> {
                val view = holder as BottomSheetBehavior<*>
                val thisRef = fragment as DigitalClockCustomizationFragment
                view.state = BottomSheetBehavior.STATE_HIDDEN
                thisRef.showDateTimeDialog()
            }
            4 -> {
                val thisRef = holder as EdgeClockCustomizationFragment
                val dialog = fragment as Dialog
                thisRef.getOverlayPermissionBaseFrag()
                // As in case 2, the flag records that the request was made regardless of its
                // outcome, and only the logged event name differs.
                thisRef.overlayPermissionRequested = true
                BaseFragment.dismissSafely(dialog)
                thisRef.logEvent("edge_clock_style_aod_permisn")
            }
            5 -> {
                val formatDialogView = fragment as DialogDateFormatBinding
                val edgeFragment = holder as EdgeClockCustomizationFragment
                // Switches the dialog into its create-your-own mode: the two arrow images swap,
                // the create-own title turns green and the available-formats title gray, and the
                // preset list is hidden while the switches are shown. Case 12 does the reverse for
                // the picture clock.
                formatDialogView.downButton.setImageResource(R.drawable.arrow)
                formatDialogView.down2Button.setImageResource(R.drawable.downdialog)
                val grayColor = ContextCompat.getColor(edgeFragment.requireContext(), R.color.graycreateonwm)
                formatDialogView.availableFormatsText.setTextColor(grayColor)
                val greenColor = ContextCompat.getColor(edgeFragment.requireContext(), R.color.mygreen)
                formatDialogView.createOwnFormatText.setTextColor(greenColor)
                // If mydateFormat equals "dd MMM yyyy" or the text shown by format1 or format4, it
                // counts as a preset, and the switches keep their current states.
                val isDefaultFormat = edgeFragment.binding.edgeClock.mydateFormat == "dd MMM yyyy"
                val dayNameSwitch = formatDialogView.showDayNameSwitch
                val daySwitch = formatDialogView.showDaySwitch
                val monthSwitch = formatDialogView.showMonthSwitch
                val yearSwitch = formatDialogView.showYearSwitch
                // a custom format restores the switches from its parts
                if (!isDefaultFormat && edgeFragment.binding.edgeClock.mydateFormat != formatDialogView.format1.text.toString()
                    && edgeFragment.binding.edgeClock.mydateFormat != formatDialogView.format4.text.toString()
                ) {
                    // A token matches only with a space on each side. For "EEEE dd MM yyyy", only
                    // " dd " and " MM " are found, so the day and month switches are checked. The
                    // day-name and year switches are cleared, since EEEE starts the string and
                    // yyyy ends it.
                    yearSwitch.isChecked = edgeFragment.binding.edgeClock.mydateFormat.contains(" yyyy ")
                    monthSwitch.isChecked = edgeFragment.binding.edgeClock.mydateFormat.contains(" MM ")
                    daySwitch.isChecked = edgeFragment.binding.edgeClock.mydateFormat.contains(" dd ")
                    dayNameSwitch.isChecked = edgeFragment.binding.edgeClock.mydateFormat.contains(" EEEE ")
                }
                // One shared box is passed to all four switch listeners, so each reads and updates
                // the same format string. A new, empty box is created on every click of this case,
                // so no earlier string is carried into it.
                val customFormat = Ref.ObjectRef<String>()
                customFormat.element = ""
                formatDialogView.formatFlow.visibility = View.GONE
                formatDialogView.switchesLayout.visibility = View.VISIBLE
                // Listeners are attached only after the checked states are restored above, so that
                // restore does not trigger them. Because a switch holds one change listener at a
                // time, clicking again replaces the previous ones.
                yearSwitch.setOnCheckedChangeListener(EdgeDateFormatListener(customFormat, formatDialogView, edgeFragment))
                monthSwitch.setOnCheckedChangeListener(DateFormatCheckedListener(customFormat, formatDialogView, edgeFragment, 0))
                daySwitch.setOnCheckedChangeListener(DateFormatCheckListener(customFormat, formatDialogView, edgeFragment, 0))
                dayNameSwitch.setOnCheckedChangeListener(DateFormatCheckListener2(customFormat, formatDialogView, edgeFragment, 0))
            }
            6 -> {
                val thisRef = holder as EmojiClockCustomizationFragment
                val dateTimeDialog = fragment as EmojiDateTimeDialogBinding
                // The 24-hour choice is written to the ClockSettings object rather than the
                // fragment, and setTime(true) refreshes the emoji clock in the same mode.
                ClockSettings.is24HourFormat = true
                thisRef.binding.emojiClock.setTime(true)
                val hr24Text = dateTimeDialog.hr24Text
                // The 24-hour option gets the selected background and a check icon on its left.
                // Passing 0 for every side removes the icons from the 12-hour option.
                hr24Text.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
                hr24Text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
                val hr12Text = dateTimeDialog.hr12Text
                hr12Text.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
                hr12Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            7 -> {
                val thisRef = holder as BottomSheetBehavior<*>
                val emojiFragment = fragment as EmojiClockCustomizationFragment
                thisRef.state = BottomSheetBehavior.STATE_HIDDEN
                // Opens the fromAppImagesFragment destination with no arguments once the sheet is
                // hidden.
                emojiFragment.findNavController().navigate(R.id.fromAppImagesFragment, null)
            }
            8 -> {
                val emojiFragment = holder as EmojiClockCustomizationFragment
                val dateTimeDialog = fragment as DialogDateFormatBinding
                val textView = v as TextView
                emojiFragment.setDateFormat(textView, dateTimeDialog)
                emojiFragment.resetDateFormatButtons(
                    dateTimeDialog.format1,
                    dateTimeDialog.format2,
                    dateTimeDialog.format3,
                    dateTimeDialog.format4,
                    dateTimeDialog.format5,
                    dateTimeDialog.format6
                )
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                textView.setTextColor(ContextCompat.getColor(emojiFragment.requireContext(), R.color.mygreen))
            }
            9 -> {
                // Only closes the dialog; holder is not read in this case.
                val dialog = fragment as AlertDialog
                BaseFragment.dismissSafely(dialog)
            }
            10 -> {
                val neonFragment = holder as NeonClockCustomizationFragment
                val dateTimeDialog = fragment as DialogDateFormatBinding
                val textView = v as TextView
                neonFragment.applyDateFormat(textView, dateTimeDialog)
                neonFragment.resetDateFormatViews(
                    dateTimeDialog.format1,
                    dateTimeDialog.format2,
                    dateTimeDialog.format3,
                    dateTimeDialog.format4,
                    dateTimeDialog.format5,
                    dateTimeDialog.format6
                )
                v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                textView.setTextColor(ContextCompat.getColor(neonFragment.requireContext(), R.color.mygreen))
            }
            11 -> {
                val appBinding = holder as PictureClockSingleCustomizationFragment
                val dateTimeDialog = fragment as DialogDigitalDatetimeCustomizationBinding
                // dialogBinding holds the fragment's own binding, where pictureClock lives;
                // dateTimeDialog supplies only the button to mark as selected.
                val dialogBinding = appBinding.binding
                val redColor = Color.parseColor("#DE3730")
                dialogBinding.pictureClock.setClockColor(redColor)
                appBinding.markSelectedClockColor(dateTimeDialog.timeRedButton)
            }
            12 -> {
                val formatDialogView = fragment as DialogDateFormatBinding
                val pictureFragment = holder as PictureClockSingleCustomizationFragment
                // This is the opposite of case 5: the preset list is shown and the create-own
                // controls are hidden. The four switches are hidden one by one, and switchesLayout
                // keeps whatever visibility it already had.
                formatDialogView.downButton.setImageResource(R.drawable.downdialog)
                formatDialogView.down2Button.setImageResource(R.drawable.arrow)
                val greenColor = ContextCompat.getColor(pictureFragment.requireContext(), R.color.mygreen)
                formatDialogView.availableFormatsText.setTextColor(greenColor)
                val grayColor = ContextCompat.getColor(pictureFragment.requireContext(), R.color.graycreateonwm)
                formatDialogView.createOwnFormatText.setTextColor(grayColor)
                formatDialogView.formatFlow.visibility = View.VISIBLE
                formatDialogView.showYearSwitch.visibility = View.GONE
                formatDialogView.showMonthSwitch.visibility = View.GONE
                formatDialogView.showDaySwitch.visibility = View.GONE
                formatDialogView.showDayNameSwitch.visibility = View.GONE
            }
            else -> {
                val dialogView = holder as BottomSheetBehavior<*>
                val thisRef = fragment as TextClockCustomizationFragment
                dialogView.state = BottomSheetBehavior.STATE_HIDDEN
                thisRef.showDateTimeCustomizationDialog()
            }
        }
    }

    /**
     * Takes the arguments in another order: clickActionCode becomes caseId, the BaseFragment
     * becomes holder, and payload becomes fragment. This suits the cases that cast holder to a
     * fragment type.
     */
    constructor(payload: Any, fragment: BaseFragment, clickActionCode: Int) : this(clickActionCode, fragment, payload)
}
