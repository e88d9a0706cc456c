/*
 * Screen for creating or editing one alarm. onCreateView inflates the layout and wires the view
 * callbacks to listener objects that call back into this fragment. It then pre-fills the time
 * picker, switches, tone title and weekday highlights from the fragment arguments. selectRingtone
 * previews a bundled sound and publishes its number through SharedViewModel, and highlightTone
 * keeps the tone-list dialog in step with a chosen number. setAlarm reads the picker and schedules
 * a one-shot exact broadcast to AlarmBroadcast. All of these read binding, and selectRingtone also
 * reads sharedViewModel, so they may only run after onCreateView has assigned them.
 */
package com.example.liveclockwallpaper.ui.fragments

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.liveclockwallpaper.broadcastreceivers.AlarmBroadcast
import com.example.liveclockwallpaper.databinding.AlertDialogAlarmLabelBinding
import com.example.liveclockwallpaper.databinding.FragmentAddAlarmBinding
import com.example.liveclockwallpaper.databinding.ToneListBinding
import com.example.liveclockwallpaper.ui.listeners.AddAlarmCheckedListener
import com.example.liveclockwallpaper.ui.listeners.AddAlarmClickListener
import com.example.liveclockwallpaper.ui.listeners.AddAlarmTimeListener
import com.example.liveclockwallpaper.ui.listeners.WeekdayColorHelper
import com.example.liveclockwallpaper.utils.AlarmSoundPlayer
import com.example.liveclockwallpaper.viewmodels.AlarmListViewModel
import com.example.liveclockwallpaper.viewmodels.SharedViewModel
import com.talnoren.analogclock.digitalclock.R

import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar

class AddAlarmFragment : Fragment() {

    private lateinit var binding: FragmentAddAlarmBinding
    private lateinit var alarmViewModel: AlarmListViewModel
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Label-dialog binding, inflated once in onCreateView so the same instance is configured
     * before any dialog uses it.
     */
    private lateinit var bind : AlertDialogAlarmLabelBinding
    private var isSnoozeEnabled = false
    private var isRingtoneChanged = false
    private var isLabelEdited = false
    private var isToneSelected = false
    private var isVibrateChanged = false
    private var isDeleteRequested = false
    private var forUpdate = false
    private var selectedHour: Int = ZERO
    private var selectedMinute: Int = ZERO
    private var isRepeatChanged = false
    private var isLabelChanged = false
    private var forUpdateFlag = false
    /**
     * Filled from the Int argument "ID", which is 0 when the argument is absent.
     */
    private var alarmId = ZERO
    /**
     * Used by setAlarm as both the "alarmId" extra and the PendingIntent request code, so it must
     * parse as an Int.
     */
    private var alarmIdText = "0"

    private var isMondayAllowed: Boolean = true
    private var isTuesdayAllowed: Boolean = true
    private var isWednesdayAllowed: Boolean = true
    private var isThursdayAllowed: Boolean = true
    private var isFridayAllowed: Boolean = true
    private var isSaturdayAllowed: Boolean = true
    private var isSundayAllowed: Boolean = true

    private var alarmLabel: String = ""
    private var isVibrateEnabled = true
    private var defaultToneName = "Alarm Tone 1"
    /**
     * Raw text of each weekday argument; a missing argument becomes the text "null" through the
     * string template.
     */
    private var sundayValue: String = ""
    private var mondayValue: String = ""
    private var tuesdayValue: String = ""
    private var wednesdayValue: String = ""
    private var thursdayValue: String = ""
    private var fridayValue: String = ""
    private var saturdayValue: String = ""

    private var alarmIdExtra = ""
    /**
     * Weekday flags kept as the text "true" or "false"; each stays "false" unless its argument is
     * exactly "true".
     */
    private var sundaySelected: String = "false"
    private var mondaySelected: String = "false"
    private var tuesdaySelected : String = "false"
    private var wednesdaySelected : String = "false"
    private var thursdaySelected : String = "false"
    private var fridaySelected : String = "false"
    private var saturdaySelected : String = "false"
    private var extraLabel = ""
    /**
     * Text of the last number passed to selectRingtone; empty until a tone is picked.
     */
    private var selectedToneIndex = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_add_alarm, container, false
        )

        binding = FragmentAddAlarmBinding.bind(view)
        // Created from the fragment's own layoutInflater, not from the container, so the binding
        // is independent of this fragment's view tree.
        bind = AlertDialogAlarmLabelBinding.inflate(layoutInflater)
        alarmViewModel = ViewModelProvider(requireActivity()).get(
            AlarmListViewModel::class.java)
        activity?.let {
            sharedViewModel = ViewModelProvider(it).get(
            SharedViewModel::class.java)
        }

        val prefs = requireContext().getSharedPreferences("TalnoRenPref",
            AppCompatActivity.MODE_PRIVATE)
        val savedLanguage = prefs.getString("language", "")
        Log.d("ArabicLan", "onCreateView: $savedLanguage")
        // The comparison is case-sensitive, so only exactly "ar" matches; a missing preference
        // gives "" and skips the branch.
        if(savedLanguage.equals("ar", false))
        {
            bind.edtAlarmLabel.hint = ""
            bind.edtAlarmLabel.requestFocus()
        }

        // The integer is the only thing that tells the shared listener classes which view fired,
        // so each view needs a distinct index within its listener type.
        binding.btnSave.setOnClickListener(AddAlarmClickListener(this, 0))
        binding.btnCancel.setOnClickListener(AddAlarmClickListener(this, 1))
        binding.imgRepeat.setOnClickListener(AddAlarmClickListener(this, 2))
        binding.imgAlarmLabel.setOnClickListener(AddAlarmClickListener(this, 3))
        binding.btnSelectRingtone.setOnClickListener(AddAlarmClickListener(this, 4))
        binding.btnTimePicker.setOnTimeChangedListener(AddAlarmTimeListener(this))
        binding.btnVibrate.setOnCheckedChangeListener(AddAlarmCheckedListener(this, 0))
        binding.btnSnooze.setOnCheckedChangeListener(AddAlarmCheckedListener(this, 1))

        val args = arguments
        if (args != null) {
            val hours = args.getString("hour")
            val minutes = args.getString("min")
            // A missing "labelEvent" argument yields the text "null" here rather than an empty
            // label.
            alarmLabel = "${args.getString("labelEvent")}"

            sundayValue = "${args.getString("sunday")}"
            mondayValue = "${args.getString("monday")}"
            tuesdayValue = "${args.getString("tuesday")}"
            wednesdayValue = "${args.getString("wednesday")}"
            thursdayValue = "${args.getString("thursday")}"
            fridayValue = "${args.getString("friday")}"
            saturdayValue = "${args.getString("saturday")}"

            val vibrate = args.getBoolean("vibrate")
            val delete = args.getBoolean("delete")
            forUpdateFlag = args.getBoolean("forUpdate")
            alarmIdExtra = "${args.getString("alarmIdd")}"
            alarmId = args.getInt("ID")
            Log.d("GetAlarmId", "getBundle: $alarmId")
            val tone = "${args.getString("myTone")}"
            // Only "1" to "4" get a tone title; any other value, including "5" or a missing tone
            // (the text "null"), shows the default ringtone title.
            val toneTitle = when (tone) {
                "1" -> R.string.alarm_tone_1
                "2" -> R.string.alarm_tone_2
                "3" -> R.string.alarm_tone_3
                "4" -> R.string.alarm_tone_4
                else -> R.string.default_ringtone
            }
            binding.txtDefaultRingtone.text  = resources.getString(toneTitle)
            if (hours != null) {
                // toInt throws NumberFormatException if the argument is not plain digits, for
                // example "07:30".
                binding.btnTimePicker.hour = hours.toInt()
            }
            if (minutes != null) {
                binding.btnTimePicker.minute = minutes.toInt()
            }
            if (vibrate) {
                binding.btnVibrate.isChecked = true
            }
            // The "delete" argument drives the snooze switch.
            if (delete) {
                binding.btnSnooze.isChecked = true
            }
            // Only the exact text "true" both highlights the day and copies the value into its
            // Selected flag; every other value leaves the day unhighlighted and the flag "false".
            if(sundayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.sunday)
                sundaySelected = sundayValue
            }
            if(mondayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.monday)

                mondaySelected = mondayValue
            }
            if(tuesdayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.tuesday)

                tuesdaySelected = tuesdayValue
            }
            if(wednesdayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.wednesday)

                wednesdaySelected = wednesdayValue
            }
            if(thursdayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.thursday)

                thursdaySelected = thursdayValue
            }
            if(fridayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.friday)

                fridaySelected = fridayValue
            }
            if(saturdayValue == "true")
            {
                WeekdayColorHelper.applySelectedColor(this, R.color.text_color_selected, binding.saturday)

                saturdaySelected = saturdayValue
            }
        }
        return view
    }

    /**
     * Maps 1 to 5 onto the bundled raw sounds and falls back to sound_1 for any other number.
     */
    fun selectRingtone(ringtoneNumber: Int) {
        val toneUri: Uri = when (ringtoneNumber) {
            1 -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_1")
            2 -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_2")
            3 -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_3")
            4 -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_4")
            5 -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_5")
            else -> Uri.parse("android.resource://${requireContext().packageName}/raw/sound_1")
        }
        // toneUri.path is the resource path only, without the package authority.
        Log.i("TAG", "ringtone: $ringtoneNumber , path: ${toneUri.path}")
        // stop is called before play so the new preview starts only after the player has been told
        // to stop the previous sound.
        AlarmSoundPlayer.stop()
        // Stores the number as given, not the resolved sound. For example, 7 plays sound_1 but
        // records "7", and that "7" is what reaches SharedViewModel.
        selectedToneIndex = ringtoneNumber.toString()
        AlarmSoundPlayer.play(requireContext(), toneUri, false)
        sharedViewModel.setSelectedTone(selectedToneIndex)
    }

    /**
     * Result callback for the system ringtone picker.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 5 is the request code of the ringtone picker
        if (resultCode == Activity.RESULT_OK && requestCode == 5 && data != null) {
            val uri = data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (uri != null) {
                try {
                    // This changes the device-wide default alarm sound, not just this alarm.
                    // Writing system settings can throw (for example SecurityException without the
                    // write-settings permission), which the catch turns into a toast.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        requireContext(),
                        RingtoneManager.TYPE_ALARM,
                        uri
                    )
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.done),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        requireContext(),
                        e.localizedMessage ?: e.toString(),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                Log.i("uri", "null")
            }
        }
    }

    /**
     * Builds a java.sql.Time for the given hour and minute and formats it in the default locale.
     * For example, 14 and 5 give "2:05 PM", and 0 and 30 give "12:30 AM".
     */
    fun formatTime(hour: Int, minute: Int): String {
        val date = Time(hour, minute, 0)
        val format = SimpleDateFormat("h:mm a")
        return format.format(date)
    }
    /**
     * Repaints all five rows of the tone dialog so that exactly the matching row is highlighted
     * and checked, and every other row is white and unchecked. It returns the ringtone if it is 1
     * to 5. For example, 3 highlights row 3 and returns 3, while 0 or 9 clears every row and
     * returns 0.
     */
    fun highlightTone(
        dialogBinding: ToneListBinding,
        ringtone: Int,
    ) : Int {
        // Stays 0 unless one of the five branches matches, which is how callers can tell that the
        // number was out of range.
        var tone = 0
        if (ringtone == 1) {
            dialogBinding.tone1Text.setTextColor(
                resources.getColor(R.color.text_color_selected, null)
            )
            dialogBinding.tone1Radio.isChecked = true
            tone = 1
        } else {
            dialogBinding.tone1Text.setTextColor(resources.getColor(R.color.white, null))
            dialogBinding.tone1Radio.isChecked = false
        }

        if (ringtone == 2) {
            dialogBinding.tone2Text
                .setTextColor(
                    resources.getColor(R.color.text_color_selected, null)
                )
            dialogBinding.tone2Radio.isChecked = true
            tone = 2
        } else {
            dialogBinding.tone2Text.setTextColor(resources.getColor(R.color.white, null))
            dialogBinding.tone2Radio.isChecked = false
        }

        if (ringtone == 3) {
            dialogBinding.tone3Text
                .setTextColor(
                    resources.getColor(R.color.text_color_selected, null)
                )
            dialogBinding.tone3Radio.isChecked = true
            tone = 3
        } else {
            dialogBinding.tone3Text.setTextColor(resources.getColor(R.color.white, null))
            dialogBinding.tone3Radio.isChecked = false
        }

        if (ringtone == 4) {
            dialogBinding.tone4Text.setTextColor(
                resources.getColor(R.color.text_color_selected, null)
            )
            dialogBinding.tone4Radio.isChecked = true
            tone = 4
        } else {
            dialogBinding.tone4Text.setTextColor(resources.getColor(R.color.white, null))
            dialogBinding.tone4Radio.isChecked = false
        }

        if (ringtone == 5) {
            dialogBinding.tone5Text.setTextColor(
                resources.getColor(R.color.text_color_selected, null)
            )
            dialogBinding.tone5Radio.isChecked = true
            tone = 5
        } else {
            dialogBinding.tone5Text.setTextColor(resources.getColor(R.color.white, null))
            dialogBinding.tone5Radio.isChecked = false
        }
        return tone
    }

    /**
     * setAlarm is declared as an extension inside the companion, so it can reach the fragment's
     * private state. Outside the class, it can only be called with the companion in scope, for
     * example by importing it from AddAlarmFragment.Companion.
     */
    companion object
    {
        private const val ZERO = 0
        fun AddAlarmFragment.setAlarm()
        {
            // The hour and minute getters exist from API 23. Older devices use the deprecated
            // currentHour and currentMinute.
            selectedHour = if (Build.VERSION.SDK_INT > 22) {
                binding.btnTimePicker.hour
            } else {
                binding.btnTimePicker.currentHour
            }
            selectedMinute = if (Build.VERSION.SDK_INT > 22) {
                binding.btnTimePicker.minute
            } else {
                binding.btnTimePicker.currentMinute
            }

            // Starts from now and keeps today's date. Only hour, minute and second are replaced,
            // so the milliseconds of the current instant remain.
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = selectedHour
            calendar[Calendar.MINUTE] = selectedMinute
            calendar[Calendar.SECOND] = 0

            // Moves a time that has already passed to tomorrow. For example, at 18:30 choosing
            // 07:15 fires tomorrow at 07:15. Choosing 18:30 at 18:30:20 also gives 18:30:00 plus
            // some milliseconds, which is earlier than now, so it fires tomorrow as well.
            if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // The weekday selections are not read here; the alarm fires once at the computed
            // instant.
            Log.i("alarm",
                "(non-repeating)" + binding.btnTimePicker.hour + "  alarm set for" + calendar.time
            )
            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val startIntent = Intent(requireContext(), AlarmBroadcast::class.java)
            // AlarmBroadcast receives the id as text under "alarmId".
            startIntent.putExtra("alarmId", alarmIdText)
            // The request code comes from alarmIdText, so scheduling again with the same id reuses
            // the same PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras. FLAG_IMMUTABLE
            // is required for PendingIntents on API 31 and later.
            val pendingIntent = PendingIntent.getBroadcast(
                requireContext(),
                alarmIdText.toInt(),
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // RTC_WAKEUP wakes the device at the wall-clock time, and the AllowWhileIdle variant
            // still fires during Doze. Because the PendingIntent is the same for an equal id, this
            // replaces any alarm set earlier with that id. On newer Android versions, exact alarms
            // also depend on the app being allowed to schedule them.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }

    }
}
