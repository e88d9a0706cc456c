/*
 * Lets the user create a new alarm, or edit one passed in through the fragment's arguments, then
 * schedules it with AlarmManager and stores it through AlarmsListViewModel. onCreateView inflates
 * the layout and attaches listener objects built from this fragment. It then copies the arguments'
 * time, label, day flags, switch states and tone into the picker, the views and the public fields.
 * Saving runs as a chain: a granted permission calls onPermissionGranted, which shows an
 * interstitial whose AdCallback calls scheduleAlarmIfPermitted. That function either calls
 * saveAlarm or asks for the exact-alarm permission, and a RESULT_OK from that settings screen
 * restarts the chain at onPermissionGranted. saveAlarm stops on a duplicate new alarm, picks the
 * alarm id, calls setAlarm, then inserts or updates the Alarm and pops the back stack.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context.ALARM_SERVICE
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel
import ads.InterstitialAdHelper
import app.dialogs.BaseFragment
import callbacks.SnoozeCheckedListener
import flags.AdStateFlags
import app.binding.AddAlarmBinding
import app.binding.CardFormBinding
import app.binding.RadioOptionsBinding
import app.ui.clicks.AlarmTimeChangeListener
import app.ui.clicks.CheckedChangeListener
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.MultiClickListener
import app.ui.clicks.RouteClickListener
import app.ui.clicks.SwitchClickListener
import alarm.data.Alarm
import app.dalletro.RingtonePlayer
import app.dalletro.SettingsViewModel
import app.dalletro.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar

class AddAlarmFragment : BaseFragment() {
    /**
     * The screen's own layout, assigned in onCreateView; every later step, including setAlarm,
     * reads the time picker from it, so nothing may use it before onCreateView.
     */
    lateinit var binding: AddAlarmBinding
    /**
     * Inflated from layoutInflater with no container; in this file only its editText is changed,
     * and only when the saved language is Arabic.
     */
    lateinit var bind: CardFormBinding

    /**
     * Shared at activity scope, so a value that setRingtone writes to summaryText is still there
     * when saveAlarm observes it into alarmTone.
     */
    val settingsViewModel: SettingsViewModel by activityViewModels()

    @JvmField var sundayTapSelects = true
    @JvmField var mondayTapSelects = true
    @JvmField var tuesdayTapSelects = true
    @JvmField var wednesdayTapSelects = true
    @JvmField var thursdayTapSelects = true
    @JvmField var fridayTapSelects = true
    @JvmField var timePickerEnabled = true
    /**
     * Copied from the time picker right before each use in saveAlarm and setAlarm, in the picker's
     * 24-hour form, e.g. 7 PM is hour 19.
     */
    var hour: Int = 0
    var minute: Int = 0
    @JvmField var isThursdaySelected: Boolean = false
    @JvmField var isTuesdaySelected: Boolean = false
    @JvmField var isWednesdaySelected: Boolean = false
    @JvmField var saturdayTapSelects = false
    @JvmField var isSundaySelected = false
    @JvmField var isMondaySelected = false
    @JvmField var isFridaySelected = false
    /** Saturday's pending repeat selection, as the other days' flags above. */
    @JvmField var isSaturdaySelected = false
    /**
     * Taken from the "labelEvent" argument, which becomes the text "null" when absent; saveAlarm
     * replaces an empty label with "New Alarm" and uses the label, with the formatted time, to
     * detect duplicates.
     */
    var alarmLabel: String = ""
    /**
     * Starts as the "vibrate" argument and is stored unchanged in the Alarm as its first Boolean.
     */
    @JvmField var isRecurring: Boolean = false
    /**
     * Starts as the "delete" argument, which also sets the snooze switch, and is stored in the
     * Alarm as its second Boolean.
     */
    var isChecked: Boolean = false
    @JvmField var ringtoneName = "Alarm Tone 1"
    /**
     * Raw day arguments; only the exact text "true" marks a day, so "True" or "1" leave it
     * unmarked.
     */
    @JvmField var sundayFlag: String = ""
    @JvmField var mondayFlag: String = ""
    @JvmField var tuesdayFlag: String = ""
    @JvmField var wednesdayFlag: String = ""
    @JvmField var thursdayFlag: String = ""
    @JvmField var fridayFlag: String = ""
    @JvmField var saturdayFlag: String = ""
    /**
     * Text form of the request code that setAlarm uses; it must parse as an Int because setAlarm
     * calls toInt on it. saveAlarm sets it from getAlarmId when updating, or from a random number
     * when inserting.
     */
    var alarmId: String = "0"
    /**
     * The "alarmIdd" argument; only the update path stores it in the Alarm, where the insert path
     * stores alarmId.
     */
    var alarmIdString: String = ""
    /**
     * Filled by the summaryText observer that saveAlarm registers; it keeps its empty start value
     * if summaryText never delivers one.
     */
    var alarmTone: String = ""
    /**
     * From the "forUpdate" argument; true lets a duplicate time and label through and switches
     * saving from insert to update.
     */
    var forUpdate: Boolean = false
    /**
     * The "ID" argument (0 when absent), assigned to alarm.id on update so that updateAlarm
     * addresses the existing row.
     */
    var alarmRequestCode: Int = 0
    /**
     * Holds the picked option number as text, e.g. "3", which setRingtone also publishes through
     * summaryText.
     */
    var ringtoneUri:String=""

    /**
     * Each day's repeat choice as the text "true" or "false"; saveAlarm compares them against
     * "true" and stores them in the Alarm as text, Monday first and Sunday last.
     */
    @JvmField var sundayRepeat: String = "false"
    @JvmField var mondayRepeat: String = "false"
    @JvmField var tuesdayRepeat: String = "false"
    @JvmField var wednesdayRepeat: String = "false"
    @JvmField var thursdayRepeat: String = "false"
    @JvmField var fridayRepeat: String = "false"
    @JvmField var saturdayRepeat: String = "false"
    /**
     * Also activity-scoped; it gives saveAlarm the duplicate check, the id lookup, and the insert
     * and update calls.
     */
    val alarmsListViewModel: AlarmsListViewModel by activityViewModels()

    /**
     * The launcher is created as a property initializer, which is before onCreate, as
     * registerForActivityResult requires. The result goes to PermissionResultCallback.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean?> { result: Boolean? ->
                PermissionResultCallback(this).invoke(result == true)
            })

    /**
     * Assigned in onViewCreated, so requestExactAlarmPermission must not run before the view
     * exists, or reading this property throws UninitializedPropertyAccessException.
     */
    lateinit var exactAlarmLauncher: ActivityResultLauncher<Intent>

    /**
     * A dialog explains the need first. Confirming opens the system screen where exact alarms are
     * allowed, and its result arrives in exactAlarmLauncher.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun requestExactAlarmPermission() {
        val title = getString(R.string.alarm_permisiondenied)
        val message = getString(R.string.alarm_permission_desciption)
        showPermissionDialog(title, message) {
            exactAlarmLauncher.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 is the ringtone picker's result. setActualDefaultRingtoneUri changes the
        // system-wide default alarm sound, not just this alarm's sound. A failure such as a
        // missing write-settings grant is printed and shown in a toast.
        if (resultCode == RESULT_OK && requestCode == 5) {
            if (data != null) {
                // getParcelableExtra without a class argument returns the picked ringtone URI, or
                // null when the picker's silent entry was chosen, which only logs below.
                val uriTone: Uri? = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if (uriTone != null) {
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(
                            requireContext(),
                            RingtoneManager.TYPE_ALARM,
                            uriTone
                        )
                        showToast(resources.getString(R.string.done))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(e.localizedMessage ?: e.toString())
                    }
                } else {
                    Log.i("uri", "null")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both analytics calls run on every creation, including when the system recreates the
        // fragment.
        logScreenView("alarm_tab_alarm_screen")
        logEvent("alarm_tab_alarm_screen_created")
    }

    /**
     * Builds and fills the view in three steps: Arabic hint handling, listener wiring, then
     * restoring values from arguments. With no arguments, the picker and switches keep their
     * layout defaults and every repeat field stays "false".
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddAlarmBinding.inflate(inflater, container, false)
        bind = CardFormBinding.inflate(layoutInflater)

        // The stored language is matched case-sensitively: "ar" clears the label hint and focuses
        // the field, while "AR", an empty value or a missing preference changes nothing.
        val language = requireContext().getSharedPreferences("TalnoRenPref", MODE_PRIVATE).getString("language", "")
        Log.d("ArabicLan", "onCreateView: $language")
        if (language.equals("ar", false)) {
            bind.editText.hint = ""
            bind.editText.requestFocus()
        }

        // Every control gets its own listener class constructed with this fragment; the numbers
        // passed alongside are those classes' own arguments and are not read here.
        binding.let { b ->
            b.btnSave.setOnClickListener(ClickDispatcher(this, 0))
            b.btnCancel.setOnClickListener(SwitchClickListener(this, 0))
            b.constraintRepeat.setOnClickListener( MultiClickListener(this, 0))
            b.constraintAlarmLabel.setOnClickListener( DispatchClickListener(this, 0))
            b.constraintRingtone.setOnClickListener( RouteClickListener(this, 0))
            b.btnTimePicker.setOnTimeChangedListener(AlarmTimeChangeListener(this))
            b.btnVibrate.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
            b.btnSnooze.setOnCheckedChangeListener(SnoozeCheckedListener(this, 1))
        }

        // A missing string argument reads as the text "null" (its toString on a real device). As a
        // result, an absent day flag never equals "true" and its repeat field stays "false".
        arguments?.let { args ->
            val hour = args.getString("hour")
            val min = args.getString("min")
            alarmLabel = args.getString("labelEvent", "null")
            sundayFlag = args.getString("sunday", "null")
            mondayFlag = args.getString("monday", "null")
            tuesdayFlag = args.getString("tuesday", "null")
            wednesdayFlag = args.getString("wednesday", "null")
            thursdayFlag = args.getString("thursday", "null")
            fridayFlag = args.getString("friday", "null")
            saturdayFlag = args.getString("saturday", "null")
            val vibrate = args.getBoolean("vibrate")
            val delete = args.getBoolean("delete")
            forUpdate = args.getBoolean("forUpdate")
            alarmIdString = args.getString("alarmIdd", "null")
            // getInt returns 0 when "ID" is absent; saveAlarm reads the same key again when it
            // updates.
            alarmRequestCode = args.getInt("ID")
            Log.d("GetAlarmId", "getBundle: $alarmRequestCode")
            val tone = args.getString("myTone", "null")
            // Example: "2" shows alarm_tone_2, while any other text, including the "null" used for
            // a missing argument, shows default_ringtone.
            when (tone) {
                "1" -> binding.txtDefaultRingtone.text = resources.getString(R.string.alarm_tone_1)
                "2" -> binding.txtDefaultRingtone.text = resources.getString(R.string.alarm_tone_2)
                "3" -> binding.txtDefaultRingtone.text = resources.getString(R.string.alarm_tone_3)
                "4" -> binding.txtDefaultRingtone.text = resources.getString(R.string.alarm_tone_4)
                else -> {
                    binding.txtDefaultRingtone.text = resources.getString(R.string.default_ringtone)
                }
            }
            // "hour" and "min" have no default, so each is null when absent and the picker keeps
            // its value; a present value must be a whole number such as "07", which sets hour 7,
            // because toInt throws on other text.
            if (hour != null) {
                binding.btnTimePicker.hour = hour.toInt()
            }
            if (min != null) {
                binding.btnTimePicker.minute = min.toInt()
            }

            // The switches' listeners keep only presses, so the saved values are carried here.
            isRecurring = vibrate
            isChecked = delete
            // Only true changes a switch. Because the listeners were attached above, setting
            // isChecked here also fires CheckedChangeListener or SnoozeCheckedListener.
            if (vibrate == true) {
                binding.btnVibrate.isChecked = true
            }
            if (delete == true) {
                binding.btnSnooze.isChecked = true
            }

            // Example: a "true" Sunday flag paints the label mygreen and sets sundayRepeat to
            // "true"; "false" or "null" leaves the color alone and keeps "false". The same pattern
            // follows for each day.
            if (sundayFlag == "true") {
                binding.sunday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                sundayRepeat = sundayFlag
            }
            if (mondayFlag == "true") {
                binding.monday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                mondayRepeat = mondayFlag
            }
            if (tuesdayFlag == "true") {
                binding.tuesday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                tuesdayRepeat = tuesdayFlag
            }
            if (wednesdayFlag == "true") {
                binding.wednesday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                wednesdayRepeat = wednesdayFlag
            }
            if ((thursdayFlag == "true")) {
                binding.thursday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                thursdayRepeat = thursdayFlag
            }
            if ((fridayFlag == "true")) {
                binding.friday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                fridayRepeat = fridayFlag
            }
            if ((saturdayFlag == "true")) {
                binding.saturday.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.mygreen
                    )
                )
                saturdayRepeat = saturdayFlag
            }



        }

        // Puts the save button in the selected state, which a state-list background or text color
        // can react to.
        binding.btnSave.isSelected = true
        return binding.root
    }

    @SuppressLint("ScheduleExactAlarm")
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be registered before the fragment reaches STARTED, and onViewCreated runs
        // early enough. A RESULT_OK from the settings screen goes on to save.
        exactAlarmLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
               // A grant goes back through onPermissionGranted, so the interstitial step runs
               // again before saveAlarm; any other result code ends the save attempt with nothing
               // scheduled.
               onPermissionGranted()
            }
        }
    }

    /**
     * Maps an option number to a bundled raw sound and previews it: 1 to 5 pick sound_1 to
     * sound_5, and any other number falls back to sound_1. Example: 3 plays the package's
     * raw/sound_3.
     */
    fun setRingtone(selectedId: Int) {
        val ringTonePath: String = when (selectedId) {
            1 -> {
                "sound_1"
            }

            2 -> {
                "sound_2"
            }

            3 -> {
                "sound_3"
            }

            4 -> {
                "sound_4"
            }

            5 -> {
                "sound_5"
            }

            else -> {
                "sound_1"
            }

        }
        // An android.resource URI of the package/type/name form finds a raw resource by name, so a
        // sound file with exactly this name must exist under res/raw.
        val path: Uri =
            Uri.parse("android.resource://" + requireContext().packageName + "/raw/" + ringTonePath)
        Log.i("TAG", "ringtone: $selectedId , path: ${path.path}")


        // On every pick, the running preview is stopped before the new one starts.
        RingtonePlayer.stop()
        // Stores the number passed in, not the mapped name: 7 is kept as "7" even though sound_1
        // plays.
        ringtoneUri = selectedId.toString()
        RingtonePlayer.play(requireContext(), path, false)
        // saveAlarm's observer copies this value into alarmTone when the alarm is saved.
        settingsViewModel.summaryText.value = ringtoneUri
    }



    /**
     * With the permission granted, the interstitial comes first; a failed or dismissed ad goes on
     * to AdCallback, which saves once exact alarms are allowed.
     */
    fun onPermissionGranted() = InterstitialAdHelper.showInterstitial(requireActivity(), getString(R.string.interstitial),
        false, AdCallback(this, requireActivity().getSystemService(ALARM_SERVICE) as AlarmManager))

    /**
     * Reads the picker and checks for a duplicate on the IO dispatcher. Then, on the main thread,
     * it chooses alarmId, schedules through setAlarm, writes the Alarm and leaves the screen.
     * scheduleAlarmIfPermitted calls it once exact alarms are allowed.
     */
    fun saveAlarm() {
        // The fragment may have been detached while the interstitial or the settings screen was
        // showing; in that case nothing is saved.
        if (isAdded && activity != null) {
            Log.i("fsdfsd", "onViewCreated: permsion callabcl")
            logEvent("alarm_tab_alarm_screen_save")
            hour = binding.btnTimePicker.hour
            minute = binding.btnTimePicker.minute
            // The lookup below always overwrites the true start value before it is read.
            var isAlarmExist = true
            lifecycleScope.launch(Dispatchers.IO) {
                // Example: a picker at 7:05 with the label "Work" looks up "7:05 AM" and "Work";
                // for a new alarm, a match ends the save here with no toast and no navigation.
                isAlarmExist = alarmsListViewModel.isAlarmExist(formatTime(hour, minute), alarmLabel)
                if (isAlarmExist && !forUpdate) {
                    return@launch
                }
                Log.d("SetAlarm", "Alarm Time Hour: $hour")
                Log.d("SetAlarm", "Alarm Time Minute: $minute")
                // Views, navigation, toasts and observers need the main thread, so the rest runs
                // there.
                withContext(Dispatchers.Main) {
                    if (alarmLabel.isEmpty()) {
                        alarmLabel = "New Alarm"
                        Log.i("alarm", "name if emoty= $alarmLabel")
                    }
                    Log.i("alarm", "name not empty $alarmLabel")
                    // Editing looks the id up from the "ID" row id on the IO dispatcher and awaits
                    // it, which suspends this coroutine without blocking the main thread.
                    if (forUpdate) {
                        if (arguments != null) {
                            val id = arguments?.getInt("ID")
                            val awaitedJob = CoroutineScope(Dispatchers.IO).async {
                                alarmsListViewModel.getAlarmId(id!!)
                            }
                            alarmId = awaitedJob.await()
                        }
                    } else {
                        // New alarms get a random id, also used as the PendingIntent request code
                        alarmId = (1..23412).random().toString()
                        Log.d("SetAlarm", "New Alarm Id: $alarmId")
                    }
                    Log.d("SetAlarm", "New Alarm1 Id: $alarmId")
                    // With no repeat day the alarm is scheduled once. Otherwise setAlarm runs once
                    // per repeat day, and every call takes the same trigger time and request code
                    // from the fragment's fields, so a day only decides whether a call is made.
                    if (sundayRepeat != "true" && mondayRepeat != "true" && tuesdayRepeat != "true"
                        && wednesdayRepeat != "true" && thursdayRepeat != "true" && fridayRepeat != "true"
                        && saturdayRepeat != "true"
                    ) {
                        Log.d("SetAlarm", "setAlarm: clicked")
                        setAlarm(this@AddAlarmFragment)
                    } else {
                        Log.d("SetAlarm", "New Alarm1 Id: Correct")
                        if (mondayRepeat == "true") {
                            Log.d("SetAlarm", "Monday1: $mondayRepeat")
                            Log.d("SetAlarm", "Monday2: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (tuesdayRepeat == "true") {
                            Log.d("SetAlarm", "Tuesday: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (wednesdayRepeat == "true") {
                            Log.d("SetAlarm", "Wednesday1: $wednesdayRepeat")
                            Log.d("SetAlarm", "Wednesday2: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (thursdayRepeat == "true") {
                            Log.d("SetAlarm", "Thursday: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (fridayRepeat == "true") {
                            Log.d("SetAlarm", "Friday: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (saturdayRepeat == "true") {
                            Log.d("SetAlarm", "Saturday: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                        if (sundayRepeat == "true") {
                            Log.d("SetAlarm", "Sunday: $alarmId")
                            setAlarm(this@AddAlarmFragment)
                        }
                    }
                    Log.d("SetAlarm", "Alarm Real ID: $alarmId")
                    // The update path rereads "ID" into alarmRequestCode and writes the Alarm with
                    // that id and with alarmIdString.
                    if (forUpdate) {
                        if (arguments != null) {
                            alarmRequestCode = arguments?.getInt("ID")!!
                        }
                        Log.d("GetAlarmId", "Update Alarm")
                        val id = alarmRequestCode
                        if (isAdded) {
                            // An observer is registered on each save; through it, alarmTone takes
                            // summaryText's value, and the Alarm built below uses whatever
                            // alarmTone holds at that moment.
                            settingsViewModel.summaryText.observe(viewLifecycleOwner) { tone ->
                                alarmTone = tone
                            }
                            try {
                                hour = binding.btnTimePicker.hour
                                minute = binding.btnTimePicker.minute
                                Log.d("UpdateAlarm", "updateDatabase: $hour")
                                Log.d("UpdateAlarm", "updateDatabase: $minute")
                                // Argument order matters: formatted time, hour and minute as text,
                                // label, the repeat fields from Monday to Sunday, two fixed
                                // strings, the two switch Booleans, the tone and the id string.
                                val alarm = Alarm(
                                    formatTime(hour, minute), hour.toString(), minute.toString(), alarmLabel,
                                    mondayRepeat, tuesdayRepeat, wednesdayRepeat, thursdayRepeat, fridayRepeat,
                                    saturdayRepeat, sundayRepeat, "true", "checked", isRecurring, isChecked,
                                    alarmTone, alarmIdString
                                )
                                alarm.id = id
                                // The write runs on the IO dispatcher, and popBackStack leaves
                                // right away without waiting for it.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    alarmsListViewModel.updateAlarm(alarm)
                                }
                                findNavController().popBackStack()
                            } catch (e: Exception) {
                                // A failure while building the Alarm or navigating is only
                                // printed, and the success toast below can still show.
                                e.printStackTrace()
                            }
                        }
                    } else {
                        Log.d("SetAlarm", "Insert Alarm")
                        if (isAdded) {
                            settingsViewModel.summaryText.observe(viewLifecycleOwner) { tone ->
                                alarmTone = tone
                            }
                            if (alarmLabel.equals("", true)) {
                                showToast(resources.getString(R.string.enter_alarm_label))
                                Log.i("alarm", "inner toast $alarmLabel")
                            } else {
                                hour = binding.btnTimePicker.hour
                                minute = binding.btnTimePicker.minute
                                // Unlike the update path, the new Alarm carries alarmId as its id
                                // string, the same value setAlarm used as the request code.
                                val alarm = Alarm(
                                    formatTime(hour, minute), hour.toString(), minute.toString(), alarmLabel,
                                    mondayRepeat, tuesdayRepeat, wednesdayRepeat, thursdayRepeat, fridayRepeat,
                                    saturdayRepeat, sundayRepeat, "true", "checked", isRecurring, isChecked,
                                    alarmTone, alarmId
                                )
                                Log.d("SetAlarm", "insertAlarm: $alarmId")
                                // As with the update, the insert runs on IO while navigation
                                // happens at once.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    alarmsListViewModel.insertAlarm(alarm)
                                }
                                findNavController().popBackStack()
                                Log.d("NeedToFalse", "onReceive1: $alarm")
                                Log.d("NeedToFalse", "onReceive1: $tuesdayRepeat")
                                Log.d("NeedToFalse", "onReceive1: $wednesdayRepeat")
                                Log.d("NeedToFalse", "onReceive1: $thursdayRepeat")
                                Log.d("NeedToFalse", "onReceive1: $fridayRepeat")
                                Log.d("NeedToFalse", "onReceive1: $saturdayRepeat")
                                Log.d("NeedToFalse", "onReceive1: $sundayRepeat")
                            }
                        }
                    }
                    // Shown after either path, as long as the fragment is still added.
                    if (isAdded) {
                        showToast(resources.getString(R.string.alarm_set_successfully))
                    }
                }
            }
        }
    }

    /**
     * A failed ad and a dismissed ad both continue to scheduling. AdStateFlags.adShown records whether
     * an ad was actually displayed.
     */
    class AdCallback(
        private val fragment: AddAlarmFragment,
        private val alarmManager: AlarmManager
    ) : InterstitialAdHelper.DialogCallbacks {
        /**
         * Showing an ad triggers nothing here; scheduling waits for the ad to be dismissed or to
         * fail.
         */
        override fun onAdShown() {
            super.onAdShown()
        }

        override fun onAdFailed() {
            scheduleAlarmIfPermitted(fragment, alarmManager)
            // The flag is set after scheduleAlarmIfPermitted returns, so code that runs inside
            // that call still sees the previous value.
            AdStateFlags.adShown = false
        }

        override fun onAdDismissed() {
            scheduleAlarmIfPermitted(fragment, alarmManager)
            AdStateFlags.adShown = true
        }
    }

    /**
     * A denial only clears AdStateFlags.awaitingPermission and does not save anything.
     */
    class PermissionResultCallback(private val fragment: AddAlarmFragment) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // A grant enters the same interstitial-then-save path as the exact-alarm settings
                // result.
                fragment.onPermissionGranted()
            } else {
                AdStateFlags.awaitingPermission = false
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Checks only the option matching checkedIndex; returns it, or 0 when it is outside 1..5
        @JvmStatic
        fun checkDayButtons(options: RadioOptionsBinding, checkedIndex: Int): Int {
            // Example: checkedIndex 3 unchecks options one and two, checks three and returns 3,
            // then unchecks four and five. An index of 0 or 6 leaves all five unchecked and
            // returns 0.
            var selected: Int
            if (checkedIndex == 1) {
                options.optionOne.isChecked = true
                selected = 1
            } else {
                options.optionOne.isChecked = false
                selected = 0
            }
            if (checkedIndex == 2) {
                options.optionTwo.isChecked = true
                selected = 2
            } else {
                options.optionTwo.isChecked = false
            }
            if (checkedIndex == 3) {
                options.optionThree.isChecked = true
                selected = 3
            } else {
                options.optionThree.isChecked = false
            }
            if (checkedIndex == 4) {
                options.optionFour.isChecked = true
                selected = 4
            } else {
                options.optionFour.isChecked = false
            }
            if (checkedIndex == 5) {
                options.optionFive.isChecked = true
                selected = 5
            } else {
                options.optionFive.isChecked = false
            }
            return selected
        }

        @SuppressLint("ScheduleExactAlarm")
        fun setAlarm(frgmt: AddAlarmFragment) {
            // The first two logs show the fields' old values. The fields are then overwritten from
            // the picker, so a call made before saveAlarm's own reads still uses the current
            // picker time.
            Log.i("setAlarm", "${frgmt.hour}")
            Log.i("setAlarm", "${frgmt.minute}")

            frgmt.hour = frgmt.binding.btnTimePicker.hour

            frgmt.minute = frgmt.binding.btnTimePicker.minute
            Log.i("setAlarm", "${frgmt.hour}")
            Log.i("setAlarm", "${frgmt.minute}")
            // Sets today at the picked hour and minute with seconds zeroed; milliseconds keep the
            // current value.
            val calendar: Calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = frgmt.hour
            calendar[Calendar.MINUTE] = frgmt.minute
            calendar[Calendar.SECOND] = 0
            Log.i("setAlarm", "$calendar")
            // Example: at 22:30:15, a 22:30 pick gives 22:30:00 today, which is earlier, so it
            // moves to tomorrow; at 06:00, a 07:00 pick stays today.
            if (calendar.timeInMillis < Calendar.getInstance().timeInMillis) {
                calendar.add(Calendar.DATE, 1)
            }

            // With no activity attached, nothing is scheduled and no error is raised.
            frgmt.activity?.let { a ->
                val alarmManager =
                    a.getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(a, AlarmBroadcast::class.java)

                // AlarmBroadcast receives the id text under "alarmId".
                intent.putExtra("alarmId", frgmt.alarmId)
                Log.i("adadasdqde", "alarmaid${frgmt.alarmId}")
                // The request code alarmId.toInt() identifies the PendingIntent:
                // FLAG_UPDATE_CURRENT reuses a matching one for the same receiver and code and
                // replaces its extras, and FLAG_IMMUTABLE gives the explicit mutability that API
                // 31 and later require.
                val pendingIntent = PendingIntent.getBroadcast(
                    a,
                    frgmt.alarmId.toInt(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // RTC_WAKEUP fires at the wall-clock time and wakes the device; setExact sets a
                // one-shot alarm with no repeat interval. On API 31 and later it needs the
                // exact-alarm permission that scheduleAlarmIfPermitted checks.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        }

        @SuppressLint("ScheduleExactAlarm")
        fun scheduleAlarmIfPermitted(frgmt: AddAlarmFragment, alarmManager: AlarmManager) {
            // Before API 31 exact alarms need no grant, so saving goes ahead at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    frgmt.saveAlarm()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Asks through a dialog and the settings screen; a granted result returns
                    // through exactAlarmLauncher to onPermissionGranted, so the interstitial runs
                    // again before saveAlarm.
                    frgmt.requestExactAlarmPermission()
                }
            } else {
                frgmt.saveAlarm()
            }
        }

    }
    /**
     * Gives the 12-hour text that serves both as the duplicate key and as the Alarm's time, using
     * the default locale's AM/PM marker: formatTime(14, 5) gives "2:05 PM" in English.
     */
    fun formatTime(hour: Int, minute: Int): String {
        val time = Time(hour, minute, 0)
        val format = SimpleDateFormat("h:mm a")
        return format.format(time)
    }
}
