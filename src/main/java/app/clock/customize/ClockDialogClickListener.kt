/*
 * Routes clicks from several clock customization dialogs through one listener, choosing the action
 * by an integer position. Each position expects its own pair of objects in first and second, such
 * as a fragment with a binding, a bottom sheet, a dialog or a context. The casts run at click
 * time, so a mismatched position and pair fails with ClassCastException only when the view is
 * tapped. Some branches read the fragment from first and others from second, so the order of
 * arguments depends on the position.
 */
package app.clock.customize

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EditorPanelBinding
import app.binding.EmojiDateTimeDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment

class ClockDialogClickListener(val position: Int, val first: Any, val second: Any) :
    View.OnClickListener {


    /**
     * Lets analog callers pass the binding first and the position last. The arguments are
     * reordered into the primary constructor, so first always holds the fragment.
     */
    constructor(second: Any, first: AnalogCustomizationFragment, position: Int) :
            this(position, first, second)

    override fun onClick(v: View?) {
        when (position) {


            // Applies the fixed date color to the analog clock and then marks the swatch bound as
            // red as the selected color view.
            0 -> {
                val bindingDialogDatetime = second as EditorPanelBinding
                val fragment = first as AnalogCustomizationFragment
                val clickedImageView = bindingDialogDatetime.red
                fragment.binding.myclockView.setAnalogDateColor(Color.parseColor("#DE3730"))
                fragment.selectColorView(clickedImageView)
            }

            // The sheet is hidden before the date/time dialog opens, so the two are not shown at
            // the same time.
            1 -> {
                val bottomSheet = second as BottomSheetBehavior<*>
                val fragment = first as AnalogCustomizationFragment
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showDateTimeDialog()
            }

            // Switches the date-format dialog to its list of available formats. It swaps the arrow
            // icons, shows the available-formats title in green and the create-your-own title in
            // gray, and shows formatFlow while hiding the switches layout.
            2 -> {
                val bindingDateFormatDialog = second as DialogDateFormatBinding
                val fragment = first as AnalogCustomizationFragment
                bindingDateFormatDialog.downButton.setImageResource(R.drawable.downdialog)
                bindingDateFormatDialog.down2Button.setImageResource(R.drawable.arrow)

                bindingDateFormatDialog.availableFormatsText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
                bindingDateFormatDialog.createOwnFormatText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm))
                bindingDateFormatDialog.formatFlow.visibility = View.VISIBLE
                bindingDateFormatDialog.switchesLayout.visibility = View.GONE
            }

            // Sets the digital clock's date color to the fixed value, then highlights the white
            // swatch as the selection.
            3 -> {
                val fragment = first as DigitalClockCustomizationFragment
                val bindingDialogDatetime = second as DialogDigitalDatetimeCustomizationBinding
                val selectedColorView = bindingDialogDatetime.whiteButton
                fragment.selectedDigitalClock.setMyDateColor(Color.parseColor("#FFFFFF"))
                fragment.selectColorView(selectedColorView)
            }

            // Position 4 changes the edge clock's time color, not its date color, and highlights
            // the time swatch from the emoji dialog binding.
            4 -> {
                val fragment = first as EdgeClockCustomizationFragment
                val bindingDialogDatetime = second as EmojiDateTimeDialogBinding
                val selectedColorView = bindingDialogDatetime.timeRedEmojiOption
                fragment.binding.clockView.setTimeColor(Color.parseColor("#DE3730"))
                fragment.selectColorTime(selectedColorView)
            }

            // Here first holds the bottom sheet and second holds the fragment, the reverse of
            // position 1.
            5 -> {
                val bottomSheet = first as BottomSheetBehavior<*>
                val fragment = second as EdgeClockCustomizationFragment
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showEmojiDateTimeSheet()
            }

            6 -> {
                val fragment = first as EmojiClockCustomizationFragment
                val bindingDialogDatetime = second as EmojiDateTimeDialogBinding
                val selectedColorView = bindingDialogDatetime.blueOption

                fragment.binding.emojiClock.setDateColor(Color.parseColor("#0085FF"))
                fragment.selectDateColor(selectedColorView)
            }

            // Does the same format-list switch as position 2, but first holds the binding and
            // second holds the emoji fragment.
            7 -> {
                val bindingDateFormatDialog = first as DialogDateFormatBinding
                val fragment = second as EmojiClockCustomizationFragment
                bindingDateFormatDialog.downButton.setImageResource(R.drawable.downdialog)
                bindingDateFormatDialog.down2Button.setImageResource(R.drawable.arrow)

                bindingDateFormatDialog.availableFormatsText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
                bindingDateFormatDialog.createOwnFormatText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm))
                bindingDateFormatDialog.formatFlow.visibility = View.VISIBLE
                bindingDateFormatDialog.switchesLayout.visibility = View.GONE
            }

            8 -> {
                val fragment = first as PictureClockSingleCustomizationFragment
                val bindingDialogDatetime = second as DialogDigitalDatetimeCustomizationBinding
                val selectedColorView = bindingDialogDatetime.yellowButton

                fragment.binding.pictureClock.setMyDateColor(Color.parseColor("#FFC000"))
                fragment.markSelectedDateColor(selectedColorView)
            }

            // The clicked view itself must be a TextView. A null v or another view type makes the
            // cast throw.
            9 -> {
                val bindingDateFormatDialog = second as DialogDateFormatBinding
                val fragment = first as TextClockCustomizationFragment
                val clickedTextView = v as TextView
                fragment.updateDateFormat(clickedTextView, bindingDateFormatDialog)

                // All six format options are reset before the clicked one is highlighted below.
                // Doing it in the other order would wipe the new highlight.
                fragment.resetDateFormatViews(
                    bindingDateFormatDialog.format1,
                    bindingDateFormatDialog.format2,
                    bindingDateFormatDialog.format3,
                    bindingDateFormatDialog.format4,
                    bindingDateFormatDialog.format5,
                    bindingDateFormatDialog.format6
                )

                // Set the clicked view as selected
                clickedTextView.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                clickedTextView.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                )
            }

            // Dismisses the sheet and finishes the activity along with those below it in its task
            // that share its affinity. If the fragment is detached, activity is null and only the
            // dismiss happens.
            10 -> {
                val dialog = first as BottomSheetDialog
                val fragment = second as HomeFragment
                dialog.dismiss()
                fragment.activity?.finishAffinity()
            }

            else -> {
                // Every position not matched above, including negative ones, dismisses the dialog
                // and opens the system Wi-Fi settings screen.
                val dialog2 = first as Dialog
                val context = second as Context
                dialog2.dismiss()
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }


}
