/*
 * Every tap reaches the single onClick, which switches on mode and casts target to the type that
 * mode expects, so pairing a mode with the wrong target throws ClassCastException at tap time, and
 * a mode with no branch does nothing. Modes 2 and 6 share isSecondTap and speakTime, and keep the
 * last tap time on their target rather than in this listener, so new listener instances still see
 * earlier taps. Mode 9 builds a dialog whose close button is another instance of this class in
 * mode 1.
 */
package actions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.binding.RadioGroupDialogBinding
import app.dialogs.SnoozeRadioListener
import app.dialogs.SnoozeTimeSaveListener
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity
import com.talnoren.analogclock.digitalclock.customviews.digitalclockview.DigitalClockCustomView
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.AnalogCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FeedbackFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * One click class for several screens; mode decides what target is and what the click does.
 * Mode 1: a dialog's "No" closes it; mode 8: the exit sheet's cancel closes it. Mode 3: the alarm
 * tab's pro label opens the premium screen. Modes 2 and 6: a second tap within a second on a
 * digital clock (always-on screen, digital customization) speaks the time. Mode 5: the analog
 * customization back button. Mode 7: feedback send. Mode 9: the settings snooze-time dialog.
 * Mode 10: the downloads tab's retry, which opens the network settings.
 */
class ActionClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Both modes need only a Dialog as target, so one branch serves both.
            1, 8 -> (target as Dialog).dismiss()
            2 -> {
                val activity = target as AlwaysOnDisplayActivity
                // The gap is truncated to whole seconds, so 999 ms gives 0 and counts as a second
                // tap, while 1000 ms gives 1 and does not. A stored time of 0 means no earlier
                // tap, so the first tap never speaks.
                if (isSecondTap(activity.lastTouchTime)) {
                    speakTime(activity.textToSpeech, (view as DigitalClockCustomView).is24HourFormat)
                }
                // The time is stamped after the check, so each tap is measured against the one
                // before it, and three quick taps speak twice.
                activity.lastTouchTime = System.currentTimeMillis()
            }
            3 -> {
                val fragment = target as AlarmViewPagerFragment
                fragment.logEvent("hs_alarm_tab_premium_action")
                fragment.findNavController().navigate(R.id.premiumFragment, null)
            }
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            5 -> (target as AnalogCustomizationFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            6 -> {
                val fragment = target as DigitalClockCustomizationFragment
                val clock = fragment.selectedDigitalClock
                // The time is kept on the selected clock view, so each clock has its own; a tap on
                // one clock followed by a tap on another does not count as a double tap.
                if (isSecondTap(clock.firstCLickTime)) {
                    speakTime(fragment.textToSpeech, clock.is24HourFormat)
                }
                clock.setFirstCLickTime(System.currentTimeMillis())
            }
            7 -> {
                val fragment = target as FeedbackFragment
                val binding = fragment.binding
                // The text is trimmed, so input made only of whitespace counts as empty: the toast
                // shows and nothing is sent.
                val text = binding.editText.text.toString().trim()
                if (text.isEmpty()) {
                    Toast.makeText(fragment.context, fragment.getString(R.string.enter_text), Toast.LENGTH_SHORT).show()
                    return
                }
                // Only checked boxes are kept, in the fixed order 1 to 7, one label per line; with
                // boxes 2 and 5 checked the result is label 2, a newline, then label 5.
                val reasons = listOf(binding.checkBox1, binding.checkBox2, binding.checkBox3, binding.checkBox4,
                    binding.checkBox5, binding.checkBox6, binding.checkBox7).filter { it.isChecked }.joinToString("\n") { it.text }
                // The blank line after the reasons is added only when at least one box was
                // checked, so an empty reason list starts the body directly with the typed text.
                val body = reasons + (if (reasons.isEmpty()) "" else "\n\n") + text +
                    "\n\nDevice:" + Build.DEVICE + "\nModel:" + Build.MODEL + "\nbrand:" + Build.BRAND
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@studio.example"))
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + fragment.getString(R.string.app_name))
                email.putExtra(Intent.EXTRA_TEXT, body)
                // If no activity can be started, the exception is logged and dropped, and the
                // feedback screen stays as it is.
                try {
                    fragment.startActivity(Intent.createChooser(email, "Send email"))
                } catch (e: Exception) {
                    Log.i("info", e.toString())
                }
            }
            9 -> {
                val fragment = target as SettingsFragment
                val binding = RadioGroupDialogBinding.inflate(fragment.layoutInflater)
                val dialog = Dialog(fragment.requireContext())
                dialog.setContentView(binding.root)
                // The IntRef box is shared by both listeners below, so a value picked through the
                // radio group is the one the save listener later reads.
                val minutes = Ref.IntRef()
                // The default of 5 applies when no snooze time has been saved yet.
                minutes.element = fragment.requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                    .getInt("AlarmSnoozeTime", 5)
                // Four values map to radio buttons out of their visual order: 5 to the fourth, 10
                // to the first, 15 to the second and 20 to the third. Any other value, such as 7,
                // is shown in the input field instead.
                when (minutes.element) {
                    5 -> binding.radioFourth.isChecked = true
                    10 -> binding.radioFirst.isChecked = true
                    15 -> binding.radioSecond.isChecked = true
                    20 -> binding.radioThird.isChecked = true
                    else -> binding.input.setText(minutes.element.toString())
                }
                binding.radioGroup.setOnCheckedChangeListener(SnoozeRadioListener(binding, minutes))
                binding.saveButton.setOnClickListener(SnoozeTimeSaveListener(binding, minutes, fragment, dialog))
                // The close button reuses mode 1, whose only job is to dismiss the dialog.
                binding.closeButton.setOnClickListener(ActionClickListener(dialog, 1))
                dialog.show()
            }
            // Any Fragment can be the target here, because only startActivity is needed.
            10 -> (target as androidx.fragment.app.Fragment).startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /** True when the previous tap, if any, was less than a second ago. */
    private fun isSecondTap(lastTime: Long): Boolean =
        lastTime != 0L && TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastTime) < 1

    /**
     * The pattern is "HH:mm" in 24-hour mode and "hh:mm a" otherwise, and uppercasing makes the AM
     * or PM marker capital. QUEUE_FLUSH drops any speech still queued, and a null engine makes the
     * call do nothing.
     */
    private fun speakTime(textToSpeech: TextToSpeech?, is24Hour: Boolean) {
        val time = DateFormat.format(if (is24Hour) "HH:mm" else "hh:mm a", Calendar.getInstance()).toString()
            .uppercase(Locale.ROOT)
        textToSpeech?.speak("Its$time", TextToSpeech.QUEUE_FLUSH, null, "")
    }
}
