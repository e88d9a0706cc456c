/*
 * One click listener serves several unrelated customization screens. caseId picks a branch, and
 * that branch casts target and payload to the types it expects. A mismatched pair therefore fails
 * with ClassCastException only when the view is clicked. Depending on the branch, the listener
 * colours a clock part and marks the chosen button, applies a date format and highlights the
 * tapped text, hides a sheet and moves on, requests overlay permission, or switches to 24-hour
 * time. The default branch dismisses a settings dialog and goes to feedback.
 */
package app.clock.customize

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EmojiDateTimeDialogBinding
import app.binding.TextClockDialogDatetimeBinding
import app.clock.model.EdgeClockDetails
import app.dalletro.ClockCatalog
import androidx.core.content.ContextCompat
import app.dialogs.BaseFragment
import app.dalletro.ClockSettings
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment

class CustomizationClickListener4(
    val caseId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * Which argument holds the fragment depends on the case. It is target in cases 0, 1, 3, 4, 6,
     * 7 and 8, and payload in cases 2, 5 and the default branch. Cases 1, 6 and 8 also require the
     * clicked view to be a TextView.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val bindingDialogDatetime = payload as EmojiDateTimeDialogBinding
                val binding = fragment.binding
                // parseColor on a six-digit hex string gives a fully opaque colour. It is applied
                // to the clock's time before the yellow option is passed to selectColorTime.
                val parseColor = Color.parseColor("#FFC000")
                binding.clockView.setTimeColor(parseColor)
                val yellowOption = bindingDialogDatetime.timeYellowEmojiOption
                fragment.selectColorTime(yellowOption)
            }

            1 -> {
                val fragment = target as EdgeClockCustomizationFragment
                val bindingDateFormatDialog = payload as DialogDateFormatBinding
                val textView = view as TextView
                fragment.applyDateFormat(textView, bindingDateFormatDialog)
                val clockCatalog = ClockCatalog
                val details: EdgeClockDetails = ClockCatalog.findEdgeStyle(fragment.modelName)
                val binding = fragment.binding
                // The font size comes from the stored edge style for modelName, two points
                // smaller. A style with timeFontsize 40f gives 38f.
                val fontSize = details.timeFontsize - 2.0f
                binding.clockView.setTextviewsFontsize(fontSize)
                // This only logs the system font scale and changes nothing.
                Log.i(
                    "adsadsa System font",
                    fragment.resources.configuration.fontScale.toString()
                )
                val k = bindingDateFormatDialog.format2Text
                val l = bindingDateFormatDialog.format3Text
                val m = bindingDateFormatDialog.format4Text
                val n = bindingDateFormatDialog.format5Text
                val o = bindingDateFormatDialog.format6Text
                // Here the tapped view takes the first slot, followed by format2Text through
                // format6Text.
                fragment.resetDateFormatViews(textView, k, l, m, n, o)
                // This is applied after resetDateFormatViews, so within this handler it is the
                // last style set on the tapped view.
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mygreen
                    )
                )
            }

            2 -> {
                val bottomSheet = target as BottomSheetBehavior<*>
                val fragment = payload as EmojiClockCustomizationFragment
                // The behavior is hidden first, then hideBottomSheet lets the fragment update its
                // own side.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.hideBottomSheet()
            }

            3 -> {
                val fragment = target as NeonClockCustomizationFragment
                val dialog = payload as Dialog
                // pendingOverlayPermission is set true right after the permission request starts.
                // The dialog is then dismissed through BaseFragment.dismissSafely and the action
                // is logged.
                fragment.getOverlayPermissionBaseFrag()
                fragment.pendingOverlayPermission = true
                BaseFragment.dismissSafely(dialog)
                fragment.logEvent("neon_clock_style_aod_permisn_actn")
            }

            4 -> {
                val fragment = target as PictureClockSingleCustomizationFragment
                val bindingDialogDatetime = payload as DialogDigitalDatetimeCustomizationBinding
                val binding = fragment.binding
                val parseColor = Color.parseColor("#DE3730")
                binding.pictureClock.setMyDateColor(parseColor)
                val redButton = bindingDialogDatetime.redButton
                fragment.markSelectedDateColor(redButton)
            }

            5 -> {
                val bottomSheet = target as BottomSheetBehavior<*>
                val fragment = payload as PictureClockSingleCustomizationFragment
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN)
                // The sheet is hidden before the fragment navigates to fromAppImagesFragment with
                // no arguments.
                fragment.findNavController().navigate(R.id.fromAppImagesFragment, null)
            }

            6 -> {
                val fragment = target as PictureClockSingleCustomizationFragment
                val bindingDateFormatDialog = payload as DialogDateFormatBinding
                val textView = view as TextView
                fragment.setDateFormat(textView, bindingDateFormatDialog)
                val j = bindingDateFormatDialog.format1Text
                val k = bindingDateFormatDialog.format2Text
                val l = bindingDateFormatDialog.format3Text
                val m = bindingDateFormatDialog.format4Text
                val n = bindingDateFormatDialog.format5Text
                val o = bindingDateFormatDialog.format6Text
                // All six format views are passed, including the tapped one. The tapped one is
                // then restyled as selected.
                fragment.resetDateFormatViews(j, k, l, m, n, o)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mygreen
                    )
                )
            }

            7 -> {
                val fragment = target as TextClockCustomizationFragment
                val bindingDialogDatetime = payload as TextClockDialogDatetimeBinding
                // is24HourFormat lives in the shared ClockSettings object, so it changes the
                // setting for any reader, not just this screen.
                ClockSettings.is24HourFormat = true
                fragment.binding.textClock.setTime(true)
                val rightButton = bindingDialogDatetime.rightButton
                // The right button gets the selected background and a check icon on its left side.
                // The left button loses its icons, since 0 means no drawable in each slot.
                rightButton.setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
                rightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
                val leftButton = bindingDialogDatetime.leftButton
                leftButton.setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
                leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            8 -> {
                val fragment = target as TextClockCustomizationFragment
                val bindingDateFormatDialog = payload as DialogDateFormatBinding
                val textView = view as TextView
                fragment.updateDateFormat(textView, bindingDateFormatDialog)
                val j = bindingDateFormatDialog.format1Text
                val k = bindingDateFormatDialog.format2Text
                val l = bindingDateFormatDialog.format3Text
                val m = bindingDateFormatDialog.format4Text
                val n = bindingDateFormatDialog.format5Text
                val o = bindingDateFormatDialog.format6Text
                fragment.resetDateFormatViews(j, k, l, m, n, o)
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                val context = fragment.requireContext()
                textView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mygreen
                    )
                )
            }

            else -> {
                // Every caseId outside 0 to 8 lands here, for example 9 or -1, so target must then
                // be an AlertDialog.
                val dialog = target as AlertDialog
                val fragment = payload as SettingsFragment
                dialog.dismiss()
                // The dialog is dismissed before navigation to the feedback screen.
                BaseFragment.NavigateTo(
                    fragment,
                    R.id.action_settingsFragment_to_feedbackFragment,
                    R.id.feedbackFragment
                )
            }
        }
    }
}
