/*
 * Routes one click callback to one of several fragment-specific actions, chosen by the integer
 * selector given at construction. The target and argument fields are untyped, and each branch
 * casts them to the pair it expects, so a caller passing objects that don't match the selector
 * gets a ClassCastException at click time, not at construction. The branches dismiss dialogs, tear
 * down the shared ringtone player, recolor clock views and highlight the chosen option, hide a
 * bottom sheet, or pin the edge clock to the left edge. Any selector other than 0 to 10 falls into
 * the picture clock color branch.
 */
package app.ui.clicks

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.binding.ButtonsBinding
import app.binding.DialogDateFormatBinding
import app.binding.DialogDigitalDatetimeCustomizationBinding
import app.binding.EditorPanelBinding
import app.binding.EmojiDateTimeDialogBinding
import app.dalletro.RingtonePlayer
import app.dialogs.BaseFragment
import app.ui.listeners.AlwaysOnFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EdgeClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.EmojiClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.PictureClockSingleCustomizationFragment

/**
 * The roles of target and argument differ between branches. For example, selector 4 takes the
 * dialog as target and the fragment as argument, while selector 6 takes a BottomSheetBehavior as
 * target.
 */
class FragmentClickListener(
    val selector: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {

    /**
     * Fixes selector 4 and places the dialog as target and the fragment as argument, so callers
     * dismissing the digital clock dialog don't pass the number themselves.
     */
    constructor(fragment: DigitalClockCustomizationFragment, dialog: Dialog) : this(4, dialog, fragment)

    /**
     * view is nullable. Branches 3 and 10 cast it to TextView, so they need the clicked view
     * itself to be a TextView.
     */
    override fun onClick(view: View?) {
        when (selector) {
            0 -> { // AddAlarmFragment
                val dialog = target as Dialog
                val fragment = argument as AddAlarmFragment

                dialog.dismiss()
                // The outer isPlaying check skips the teardown when nothing is playing. The
                // repeated check runs inside try because MediaPlayer calls made in the wrong state
                // throw, and such failures are swallowed.
                if (RingtonePlayer.mediaPlayer?.isPlaying == true) {
                    try {
                        if (RingtonePlayer.mediaPlayer?.isPlaying == true) {
                            // The order is stop, reset, release, then clear the shared reference,
                            // so other users of RingtonePlayer never see a released player.
                            RingtonePlayer.mediaPlayer?.stop()
                            RingtonePlayer.mediaPlayer?.reset()
                            RingtonePlayer.mediaPlayer?.release()
                            RingtonePlayer.mediaPlayer = null
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }
                // Fragment.resources requires an attached context, so the ringtone label is only
                // touched while the fragment still has an activity.
                if (fragment.activity != null) {
                    if (fragment.binding.txtDefaultRingtone.text == fragment.resources.getString(R.string.default_ringtone)) {
                        fragment.binding.txtDefaultRingtone.text = fragment.resources.getString(R.string.default_ringtone)
                    }
                }
            }
            1 -> { // AlwaysOnFragment
                val dialog = target as Dialog
                val fragment = argument as AlwaysOnFragment

                dialog.dismiss()
                // Whenever this dialog button is pressed, the toggle is forced off along with the
                // dismissal.
                fragment.binding.toggleSwitch.isChecked = false
            }
            2 -> { // AnalogCustomizationFragment -> date color
                val fragment = target as AnalogCustomizationFragment
                val binding = argument as EditorPanelBinding

                // The clock's date color and the highlighted swatch in the panel are set together,
                // so they stay in step.
                fragment.binding.myclockView.setDateColor(Color.parseColor("#FFC000"))
                fragment.selectColorView(binding.yellow)
            }
            3 -> { // AnalogCustomizationFragment -> date format
                val fragment = target as AnalogCustomizationFragment
                val binding = argument as DialogDateFormatBinding

                // The cast here smart-casts view to TextView for the rest of the branch. The six
                // format views are passed first, and the selected background and green text go on
                // the clicked view afterwards, so its look is applied last.
                fragment.applyDateFormat(view as TextView, binding)
                fragment.styleDateFormatViews(
                    binding.format1Text,
                    binding.format2Text,
                    binding.format3Text,
                    binding.format4Text,
                    binding.format5Text,
                    binding.format6Text
                )
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                (view as TextView).setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.mygreen
                    )
                )
            }
            4 -> { // DigitalClockCustomizationFragment -> dialog
                val fragment = argument as DigitalClockCustomizationFragment
                val dialog = target as Dialog

                // Dismissal goes through BaseFragment.dismissSafely, not dialog.dismiss().
                BaseFragment.dismissSafely(dialog)
            }
            5 -> { // DigitalClockCustomizationFragment -> date color
                val fragment = target as DigitalClockCustomizationFragment
                val binding = argument as DialogDigitalDatetimeCustomizationBinding

                // The color goes to fragment.selectedDigitalClock, whichever digital clock is
                // current, and greenButton is marked selected to match.
                fragment.selectedDigitalClock.setMyDateColor(Color.parseColor("#2EA464"))
                fragment.selectColorView(binding.greenButton)
            }
            6 -> { // DigitalClockCustomizationFragment -> close bottom sheet
                val behavior = target as BottomSheetBehavior<*>
                val fragment = argument as DigitalClockCustomizationFragment

                // The behavior is hidden before the fragment's own sheet is shown.
                // SettingsClickListener wires this branch to the image options back button.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                fragment.showBottomSheet()
            }
            7 -> { // EdgeClockCustomizationFragment -> position
                val fragment = target as EdgeClockCustomizationFragment
                val binding = argument as ButtonsBinding

                // The constraint change only runs while the edge clock is visible. The button
                // styling below runs either way.
                if (fragment.binding.edgeClock.visibility == View.VISIBLE) {
                    fragment.binding.edgeClock.alignLeftEdge()
                    // The layout's current constraints are cloned and the END link is cleared, so
                    // only the START link positions the clock. With both sides constrained,
                    // ConstraintLayout would center it between them. The margin of 10 is in
                    // pixels.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(fragment.binding.mainLayout)
                    constraintSet.clear(R.id.edgeclock, ConstraintSet.END)
                    constraintSet.connect(
                        R.id.edgeclock,
                        ConstraintSet.START,
                        R.id.mainlayout,
                        ConstraintSet.START,
                        10
                    )
                    constraintSet.applyTo(fragment.binding.mainLayout)
                }
                // button1 gets the selected style and button2 the unselected one, so the two
                // position buttons always show opposite states.
                val colorPrimary = ContextCompat.getColor(fragment.requireContext(), R.color.mygreen)
                binding.button1.setTextColor(colorPrimary)
                binding.button1.setBackgroundResource(R.drawable.curvedrectangledgepositonselected)
                val colorSecondary =
                    ContextCompat.getColor(fragment.requireContext(), R.color.graycoloredgeposition)
                binding.button2.setTextColor(colorSecondary)
                binding.button2.setBackgroundResource(R.drawable.curvedrectangledateformats)
            }
            8 -> { // EdgeClockCustomizationFragment -> date format dialog
                val binding = target as DialogDateFormatBinding
                val fragment = argument as EdgeClockCustomizationFragment

                // Swaps the arrow icons and header colors so the available formats section reads
                // as active. The preset format flow is shown and the switches layout hidden.
                binding.downButton.setImageResource(R.drawable.downdialog)
                binding.down2Button.setImageResource(R.drawable.arrow)
                binding.availableFormatsText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
                binding.createOwnFormatText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.graycreateonwm))
                binding.formatFlow.visibility = View.VISIBLE
                binding.switchesLayout.visibility = View.GONE
            }
            9 -> { // EmojiClockCustomizationFragment -> date color
                val fragment = target as EmojiClockCustomizationFragment
                val binding = argument as EmojiDateTimeDialogBinding

                // Same pattern as branch 2: set the emoji clock's date color, then highlight the
                // matching option.
                fragment.binding.emojiClock.setDateColor(Color.parseColor("#FFC000"))
                fragment.selectDateColor(binding.yellowOption)
            }
            10 -> { // EmojiClockCustomizationFragment -> date format
                val fragment = target as EmojiClockCustomizationFragment
                val binding = argument as DialogDateFormatBinding

                // Same order as branch 3: apply the format, pass all six format views, then style
                // the clicked view, smart-cast to TextView by this line.
                fragment.setDateFormat(view as TextView, binding)
                fragment.resetDateFormatButtons(
                    binding.format1Text,
                    binding.format2Text,
                    binding.format3Text,
                    binding.format4Text,
                    binding.format5Text,
                    binding.format6Text
                )
                view.setBackgroundResource(R.drawable.dateformatselectectedrectangele)
                (view as TextView).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mygreen))
            }
            else -> { // PictureClockSingleCustomizationFragment -> clock color
                // Reached for any selector outside 0 to 10, not only a dedicated one.
                val fragment = target as PictureClockSingleCustomizationFragment
                val binding = argument as DialogDigitalDatetimeCustomizationBinding

                fragment.binding.pictureClock.setClockColor(Color.parseColor("#FF7E35"))
                fragment.markSelectedClockColor(binding.timeOrangeButton)
            }
        }
    }
}
