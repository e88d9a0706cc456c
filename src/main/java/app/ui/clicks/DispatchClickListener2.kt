/*
 * One View.OnClickListener class serves many screens. onClick branches on kind, casts target and
 * argument to the types that branch expects, and then calls into fragments, dialogs, bottom sheets
 * or view bindings. Whoever creates it must pair each kind with matching target and argument
 * objects, because nothing is checked until the click, when a mismatch throws ClassCastException.
 * Branches dismiss dialogs, hide bottom sheets, restyle date-format choices, open a system
 * settings page or navigate. No state is kept between clicks beyond the three constructor values.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.NeonClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeMenuFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import app.binding.DatetimeCustomizationBinding
import app.binding.DialogDateFormatBinding
import app.binding.EmojiDateTimeDialogBinding
import app.dalletro.ClockCatalog
import app.dalletro.Occasion
import app.dialogs.BaseFragment
import app.ui.listeners.AODSettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared click listener: [kind] selects the action, [target] and [argument] are the objects it works on.
 */
class DispatchClickListener2(
    val kind: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 through 13 each have their own branch. Every other value, including negatives,
        // falls through to the rate-us branch at the end.
        when (kind) {
            // Dismisses the alert dialog first, then hides the soft keyboard. When no view has
            // focus, a new View stands in so the call still has a view to take a window token
            // from.
            0 -> {
                (target as AlertDialog).dismiss()
                (argument as AddAlarmFragment).apply {
                    // If the fragment is detached, activity is null and the keyboard step is
                    // skipped.
                    activity?.let {
                        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow((it.currentFocus
                            ?: View(activity)).windowToken, 0)
                    }
                }
            }
            1 -> {
                (target as AODSettingsFragment).apply {
                   // The package: URI opens the write-settings page for this app itself.
                   val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                       data = Uri.parse("package:${requireActivity().packageName}")
                   }
                    startActivity(intent)
                    // Waits 500 ms on the IO dispatcher after startActivity, then switches to Main
                    // to set writeSettingsPending and dismiss the dialog. The job belongs to the
                    // fragment's lifecycleScope, so if that scope ends first, neither step
                    // happens.
                    lifecycleScope.launch(Dispatchers.IO) { delay(500); withContext(Dispatchers.Main) { writeSettingsPending = true; (argument as Dialog).dismiss() } } }
            }
            2 -> {
                (target as AnalogCustomizationFragment).apply {
                   // isAodPermissionPending is set after the overlay permission is asked for and
                   // before the dialog is dismissed.
                   getOverlayPermissionBaseFrag(); isAodPermissionPending=true; BaseFragment.dismissSafely(argument as Dialog)
                }
            }
            3 -> {
                (target as BottomSheetBehavior<*>).apply {
                    // Hides the sheet, then resets the selection views of the customization
                    // fragment passed as argument.
                    state = BottomSheetBehavior.STATE_HIDDEN; (argument as AnalogCustomizationFragment).resetSelectionViews()
                }
            }
            4 -> {
                (target as EdgeClockCustomizationFragment).apply {
                    // Calls setTime(true) on the clock view. It then styles hr24Text as selected
                    // with a check icon and hr12Text as unselected with its icons cleared.
                    requireBinding().clockView.setTime(true)
                    (argument as EmojiDateTimeDialogBinding).apply {
                        hr24Text.apply {
                            setBackgroundResource(R.drawable.semiovalhouformatrightcurvedselected)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkformat, 0, 0, 0)
                        }
                        hr12Text.apply {
                            setBackgroundResource(R.drawable.semiovalhouformatleftcurvedunselected)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                }
            }
            5 -> {
                (target as BottomSheetBehavior<*>).apply {
                    // The sheet is set to hidden before the fragment's onBottomSheetClosed
                    // callback runs.
                    state = BottomSheetBehavior.STATE_HIDDEN
                    (argument as EdgeClockCustomizationFragment).onBottomSheetClosed();
                }

            }
            6 -> {
                (target as EdgeClockCustomizationFragment).apply {
                    // v must be a TextView here, or the cast throws.
                    var view2=v as TextView
                    applyDateFormat(view2, argument as DialogDateFormatBinding)
                    val myDataModel = ClockCatalog.findEdgeStyle(selectedStyleId())
                    // The font size comes from the selected edge style minus 2: a style with
                    // timeFontsize 20f gives 18f.
                    requireBinding().clockView.setTextviewsFontsize(myDataModel.timeFontsize - 2f)
                    // All six format views are reset before the clicked view is restyled. If the
                    // clicked view is one of the six, it ends up the only one with the selected
                    // background and green text.
                    resetDateFormatViews(
                        (argument as DialogDateFormatBinding).format1Text,
                        (argument as DialogDateFormatBinding).format2Text,
                        (argument as DialogDateFormatBinding).format3Text,
                        (argument as DialogDateFormatBinding).format4Text,
                        (argument as DialogDateFormatBinding).format5Text,
                        (argument as DialogDateFormatBinding).format6Text
                    )
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    view2.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.mygreen))
                }
            }
            7 -> {
                (target as EmojiClockCustomizationFragment).apply {
                    val requiredView = v as TextView
                    val dialogBinding = (argument as DialogDateFormatBinding)
                    setDateFormat(requiredView, dialogBinding)
                    // Unlike the other date-format branches, this one passes the clicked view
                    // first, followed by format2Text through format6Text.
                    resetDateFormatButtons(requiredView, dialogBinding.format2Text,dialogBinding.format3Text,dialogBinding.format4Text,
                        dialogBinding.format5Text,dialogBinding.format6Text
                    )
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    requiredView.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.mygreen))
                }
            }
            8 -> {
                (target as NeonClockCustomizationFragment).apply {
                    // Sets the second border gradient color to a fixed hex value and marks the
                    // borderBlue2 view of the binding as the chosen one.
                    setBorderGrad2Color("#0085FF");
                    selectBorderGrad2View((argument as DatetimeCustomizationBinding).borderBlue2)
                }
            }
            9 -> {
                (target as NeonClockCustomizationFragment).apply {
                    // Follows the same steps as kind 6 but leaves the font size unchanged.
                    applyDateFormat(v as TextView, argument as DialogDateFormatBinding)

                    resetDateFormatViews(
                        (argument as DialogDateFormatBinding).format1Text,
                        (argument as DialogDateFormatBinding).format2Text,
                        (argument as DialogDateFormatBinding).format3Text,
                        (argument as DialogDateFormatBinding).format4Text,
                        (argument as DialogDateFormatBinding).format5Text,
                        (argument as DialogDateFormatBinding).format6Text
                    )
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    (v as TextView).setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.mygreen
                        )
                    )
                }
            }
            // Only dismisses the dialog in argument through BaseFragment.dismissSafely, but target
            // must still cast to PictureClockSingleCustomizationFragment.
            10 -> {
                (target as PictureClockSingleCustomizationFragment).apply {BaseFragment.dismissSafely(
                    (argument as Dialog)
                ) }
            }
            11 -> {
                (target as BottomSheetBehavior<*>).apply {

                    // Hides the sheet, then resets the icon tints of the text-clock fragment
                    // passed as argument.
                    state = BottomSheetBehavior.STATE_HIDDEN;
                    (argument as TextClockCustomizationFragment).resetIconTints()
                }
            }
            12 -> {
                (target as TextClockCustomizationFragment).apply {
                    var view2=v as TextView
                    // Follows the same pattern as kind 6, using updateDateFormat and leaving the
                    // font size unchanged.
                    updateDateFormat(view2, argument as DialogDateFormatBinding)
                    resetDateFormatViews(
                        (argument as DialogDateFormatBinding).format1Text,
                        (argument as DialogDateFormatBinding).format2Text,
                        (argument as DialogDateFormatBinding).format3Text,
                        (argument as DialogDateFormatBinding).format4Text,
                        (argument as DialogDateFormatBinding).format5Text,
                        (argument as DialogDateFormatBinding).format6Text
                    )
                    v.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                    view2.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.mygreen))
                }
            }
            13-> {
                (target as HomeMenuFragment).run {
                    // Navigates to wallpaperFragment with null as the first argument and the
                    // Occasion's name stored under event_args_key.
                    navigateToFragment(null, R.id.wallpaperFragment, Bundle().apply{
                        putString("event_args_key", (argument as Occasion).name) })
                }
            }
            else -> {
                (target as AlertDialog).dismiss()
                (argument as SettingsFragment).apply{openStorePage();
                    // Logs the event only after openStorePage has been called.
                    logEvent("rate_us_4_stars")}
            }
        }
    }
}
