/*
 * Holds one click listener for several clock customization fragments. kind decides how target and
 * argument, both typed Any, are cast, so a wrong pair throws ClassCastException only when the view
 * is clicked. Kinds 1 and 3, 5, 8 take opposite slots: kind 1 expects the fragment as target and
 * the behavior as argument, while 3, 5 and 8 expect the behavior as target. The secondary
 * constructor always builds kind 1 in the right order.
 */
package app.clock.customize

import androidx.navigation.fragment.findNavController
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.DatetimeCustomizationBinding
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EditorPanelBinding
import app.dialogs.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment

class CustomizationClickListener2(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * Gives the behavior first and the fragment second, and maps them to target = fragment,
     * argument = behavior.
     */
    constructor(behavior: BottomSheetBehavior<*>, fragment: AnalogCustomizationFragment) : this(1, fragment, behavior)

    override fun onClick(view: View) {
        when (kind) {
            // Paints the analog date opaque white, then marks the panel's white swatch as the
            // selected one.
            0 -> {
                val fragment = target as AnalogCustomizationFragment
                val bindingDialogDatetime = argument as EditorPanelBinding
                fragment.binding.myclockView.setAnalogDateColor(Color.parseColor("#FFFFFF"))
                fragment.selectColorView(bindingDialogDatetime.white)
            }
            // Hides the sheet first, then opens the date-time dialog.
            1 -> {
                val behavior = argument as BottomSheetBehavior<*>
                val fragment = target as AnalogCustomizationFragment
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showDateTimeDialog()
            }
            // Starts the overlay permission request, then sets pendingOverlayPermission on the
            // fragment and closes the dialog through dismissSafely.
            2 -> {
                val fragment = target as EmojiClockCustomizationFragment
                val dialog = argument as Dialog
                fragment.getOverlayPermissionBaseFrag()
                fragment.pendingOverlayPermission = true
                BaseFragment.dismissSafely(dialog)
            }
            // Same steps as kind 5, but for the emoji clock fragment: hide the sheet, then show
            // the customization sheet.
            3 -> {
                val behavior = target as BottomSheetBehavior<*>
                val fragment = argument as EmojiClockCustomizationFragment
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showCustomizationSheet()
            }
            // Sets the neon clock's numbersColor, not its date color, and then marks the numBlue
            // swatch.
            4 -> {
                val fragment = target as NeonClockCustomizationFragment
                val bindingDialogDatetime = argument as DatetimeCustomizationBinding
                // The #0085FF radius color is paired with the numBlue swatch. Keep the two in step
                // if either changes.
                fragment.binding.clockView.numbersColor = Color.parseColor("#0085FF")
                fragment.selectNumbersColorView(bindingDialogDatetime.numBlue)
            }
            // The behavior sits in target and the fragment in argument, the reverse of kind 1.
            5 -> {
                val behavior = target as BottomSheetBehavior<*>
                val fragment = argument as NeonClockCustomizationFragment
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showCustomizationSheet()
            }
            6 -> {
                // Typed as a plain Fragment because startActivity is all this branch needs.
                val fragment: Fragment = target as PictureClockSingleCustomizationFragment
                val dialog = argument as Dialog
                // Closes the dialog before the Wi-Fi settings screen is opened.
                BaseFragment.dismissSafely(dialog)
                fragment.startActivity(Intent(android.provider.Settings.ACTION_WIFI_SETTINGS))
            }
            7 -> {
                // Sets the picture clock's date color and marks the green swatch through
                // markSelectedDateColor.
                val fragment = target as PictureClockSingleCustomizationFragment
                val bindingDialogDatetime = argument as DialogDigitalDatetimeCustomizationBinding
                fragment.binding.pictureClock.setMyDateColor(Color.parseColor("#2EA464"))
                fragment.markSelectedDateColor(bindingDialogDatetime.greenButton)
            }
            // Hides the sheet, then goes to the gallery destination when storage permission is
            // present, and otherwise requests media permission.
            8 -> {
                val behavior = target as BottomSheetBehavior<*>
                val fragment = argument as PictureClockSingleCustomizationFragment
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                if (fragment.hasStoragePermission()) {
                    fragment.findNavController().navigate(R.id.galleryImagesFragment, null)
                } else {
                    fragment.requestMediaPermission()
                }
            }
            9 -> {
                val fragment = target as PictureClockSingleCustomizationFragment
                val bindingDateFormatDialog = argument as DialogDateFormatBinding
                // The clicked view must be a TextView, so this kind can only be attached to the
                // format entries.
                val view1 = view as TextView
                // The clicked entry and the whole dialog binding go to setDateFormat before any
                // styling changes.
                fragment.setDateFormat(view1, bindingDateFormatDialog)
                // format1 takes the first reset slot, so every entry is reset. Resetting
                // happens before highlighting, so the clicked entry ends with the selected
                // background and green text.
                fragment.resetDateFormatViews(
                    bindingDateFormatDialog.format1,
                    bindingDateFormatDialog.format2,
                    bindingDateFormatDialog.format3,
                    bindingDateFormatDialog.format4,
                    bindingDateFormatDialog.format5,
                    bindingDateFormatDialog.format6
                )
                // Styling is applied after the reset, so only the clicked entry keeps this
                // background and the mygreen text.
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                view1.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.mygreen
                    )
                )
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 9. It repeats kind 9 for the text clock and uses updateDateFormat.
                val fragment = target as TextClockCustomizationFragment
                val bindingDateFormatDialog = argument as DialogDateFormatBinding
                val view1 = view as TextView
                fragment.updateDateFormat(view1, bindingDateFormatDialog)
                fragment.resetDateFormatViews(
                    bindingDateFormatDialog.format1,
                    bindingDateFormatDialog.format2,
                    bindingDateFormatDialog.format3,
                    bindingDateFormatDialog.format4,
                    bindingDateFormatDialog.format5,
                    bindingDateFormatDialog.format6
                )
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                view1.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.mygreen
                    )
                )
            }
        }
    }
}
