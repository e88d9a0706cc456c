/*
 * Runs a countdown counter screen where the user sets hours, minutes and seconds on a duration
 * picker, starts the countdown through CounterService, pauses it and resets it. The start button's
 * current label decides whether a tap starts or pauses. Shared state lives in AppState
 * (remainingMillis, savedHour/savedMinute/savedSeconds, counterPaused), and the paused flag is
 * also saved as the "counterPaused" preference, so the screen can rebuild itself when it becomes
 * visible again. The service reports back through CounterInterface once onCreateView has
 * registered this fragment. Pausing cancels the service's timer directly and posts a notification
 * with resume and cancel actions. onCreateView must run before any other method here, because they
 * all read the lateinit binding.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.alarms

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.viewbinding.ViewBindings
import ads.InterstitialAdHelper
import app.dialogs.BaseFragment
import callbacks.CounterInterface
import app.ui.clicks.ClickHandler
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.broadcastreceivers.CancelCounterReceiver
import com.talnoren.analogclock.digitalclock.broadcastreceivers.PauseResumeCounterReceiver
import com.talnoren.analogclock.digitalclock.counterservice.CounterService
import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker
import app.binding.CounterBinding
import preferences.saveBooleanPreference
import state.AppState
import app.dalletro.ClockCatalog
import app.dalletro.setThrottledClickListener
import app.dalletro.showToast

/**
 * Hosts the counter UI and acts as the CounterService callback, so showPaused, resetDisplay and
 * updateDisplay can be called from outside this fragment.
 */
class CounterFragment : BaseFragment(), CounterInterface {

    companion object {
        const val NOTIFICATION_ID = 0
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, and that includes reads from service callbacks.
     */
    lateinit var binding: CounterBinding
    /**
     * Rebuilt from scratch on every pause in toggleCounter; it is kept only so the last built
     * notification can be posted.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Registration happens in the constructor because the Activity Result API requires it before
     * the fragment reaches STARTED. A grant starts the counter as a start tap would, and a denial
     * clears AppState.isAlarmSetBool.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                onPermissionGranted()
            } else {
                AppState.isAlarmSetBool = false
            }
        }
    }

    /**
     * Only records analytics for the screen; all view setup waits for onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("counter_screen")
        logEvent("counter_screen_oncreate")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are bound by hand: each required child is looked up, and the first one missing
        // aborts inflation with a NullPointerException that names its resource.
        val view = layoutInflater.inflate(R.layout.fragment_counter, container, false)
        val btnCounterReset = ViewBindings.findChildViewById<TextView>(view, R.id.btnCounterReset)
        if (btnCounterReset != null) {
            val btnCounterStart = ViewBindings.findChildViewById<TextView>(view, R.id.btnCounterStart)
            if (btnCounterStart != null) {
                val durationPicker = ViewBindings.findChildViewById<TimePicker>(view, R.id.duration_picker)
                if (durationPicker != null) {
                    // The layout root must be a ScrollView, otherwise this cast throws
                    // ClassCastException before txtCounter is checked.
                    val scrollView = view as ScrollView
                    val txtCounter = ViewBindings.findChildViewById<TextView>(view, R.id.txtCounter)
                    if (txtCounter != null) {
                        binding = CounterBinding(
                            scrollView,
                            btnCounterReset,
                            btnCounterStart,
                            durationPicker,
                            txtCounter
                        )
                        // Points the service's static callback at this instance, so later ticks
                        // and pauses update the view that was just inflated.
                        CounterService.counterInterface = this
                        return binding.root
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.txtCounter
                                )
                            )
                        )
                    }

                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.duration_picker
                            )
                        )
                    )
                }

            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.btnCounterStart
                        )
                    )
                )
            }

        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.btnCounterReset
                    )
                )
            )
        }

    }

    /**
     * Wires the two buttons. The start button shares a ClickHandler built with this fragment and
     * the binding. The reset button uses a throttled listener to limit repeated taps.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val controller = binding
        val commonClickListener: View.OnClickListener = ClickHandler(
            1, controller, this
        )
        controller.startButton.setOnClickListener(commonClickListener)
        // Reset clears the paused flag in memory and in preferences, stops the service, shows the
        // initial text and returns the picker to 0:0:0 enabled. Nothing happens at all if the
        // fragment has no activity.
        controller.resetButton.setThrottledClickListener(action = {
            AppState.counterPaused = false
            val activity = activity
            if (activity != null) {
                activity.saveBooleanPreference("counterPaused", false)
                logEvent("counter_screen_reset_action")
                ClockCatalog.stopCounterService(activity)
                controller.counterText.text = resources.getString(R.string.init)
                controller.startButton.text = resources.getString(R.string.start)
                controller.durationPicker.apply {
                    setCurrentSecond(0)
                    currentHour = 0
                    currentMinute = 0
                    isEnabled = true
                }
                AppState.remainingMillis = 0
            }

        })
    }


    /**
     * Called when this page becomes visible or hidden. On becoming visible it rebuilds the UI from
     * whether CounterService is running and from the stored paused flag.
     */
    override fun setMenuVisibility(isVisible: Boolean) {
        super.setMenuVisibility(isVisible)

        if (isVisible) {
            activity?.apply {
                val binding: CounterBinding = this@CounterFragment.binding
                // Three cases follow: running and paused shows Start, the frozen remaining time
                // and a locked picker; running and not paused only relabels the button Pause; not
                // running resets everything to zero.
                if (ClockCatalog.isServiceRunning(this, CounterService::class.java)) {
                    // The paused state is read from the "TalnoRenPref" preference file rather than
                    // from AppState.counterPaused.
                    if (getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                            .getBoolean("counterPaused", false)
                    ) {
                        binding.startButton.text = resources.getString(R.string.start)
                        binding.counterText.text = formatTime(AppState.remainingMillis)
                        binding.durationPicker.apply {
                            currentHour = AppState.savedHour
                            currentMinute = AppState.savedMinute
                            setCurrentSecond(AppState.savedSeconds)
                            isEnabled = false
                        }

                    } else {
                        binding.startButton.text = resources.getString(R.string.pause)
                    }
                } else {

                    binding.startButton.text = resources.getString(R.string.start)
                    binding.counterText.text = resources.getString(R.string.init)
                    binding.startButton.text = resources.getString(R.string.start)
                    binding.durationPicker.apply {
                        setCurrentSecond(0)
                        currentHour = 0
                        currentMinute = 0
                        isEnabled = true
                    }
                    // Clearing remainingMillis means the next start takes the full picker value
                    // instead of leftover time.
                    AppState.remainingMillis = 0

                }
            }

        }

    }

    /**
     * Logs visibility changes only; the UI rebuild happens in setMenuVisibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i("WatchCounter", "setUserVisibleHint: $isVisibleToUser")

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("WatchCounter", "onDestroy: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("WatchCounter", "onDestroyView: ")
    }


    /**
     * Starts or pauses depending on whether the start button currently reads the start string.
     * updateDisplay writes the time left into that same button, so any other label, including a
     * ticking time, leads to the pause branch.
     */
    fun toggleCounter() {
        logEvent("counter_screen_start_action")
        val counterBinding = binding
        val counterText = counterBinding.startButton
        val counterPicker = counterBinding.durationPicker
        if (counterText.text == resources.getString(R.string.start)) {
            val activity = activity
            if (activity != null) {

                // A picker at 0:0:0 never starts the service; the user gets a toast instead.
                if (counterPicker.currentHour != 0 || counterPicker.currentMinute != 0 || counterPicker.currentSeconds != 0) {
                    counterText.text = resources.getString(R.string.pause)
                    val hrs = binding.durationPicker.currentHour
                    val mins = binding.durationPicker.currentMinute
                    val secs = binding.durationPicker.currentSeconds

                    // The picker values are saved so that showPaused and setMenuVisibility can
                    // restore the picker after the view is rebuilt.
                    AppState.savedHour = binding.durationPicker.currentHour
                    AppState.savedMinute = binding.durationPicker.currentMinute
                    AppState.savedSeconds = binding.durationPicker.currentSeconds

                    // For example, 1 h 2 min 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms.
                    val totalMillis = (hrs * 60 * 60 * 1000).toLong() + (mins * 60 * 1000).toLong() + (secs * 1000).toLong()
                    // On resume from a pause, remainingMillis keeps the leftover time instead of
                    // the full picker value. This check must come before counterPaused is cleared
                    // below.
                    if (!AppState.counterPaused) {
                        AppState.remainingMillis = totalMillis
                    }
                    // remainingMillis is set before the restart, and the picker is locked so the
                    // duration cannot change while the counter runs.
                    ClockCatalog.restartCounterService(requireContext())
                    counterPicker.isEnabled = false
                    AppState.counterPaused = false
                    activity.saveBooleanPreference("counterPaused", false)
                } else {
                    // This repeats the attachment check already made above, so the toast only
                    // appears while an activity is attached.
                    if (this.activity != null) {
                        showToast(resources.getString(R.string.set_counter_time_first))
                    }
                }

            }

        } else {
            // Pause branch: the paused flag goes to memory and to preferences, and the service's
            // timer is cancelled without stopping the service itself. If no timer exists, the safe
            // call skips the cancel.
            AppState.counterPaused = true
            activity?.saveBooleanPreference("counterPaused", true)
            CounterService.countDownTimer?.cancel()
            counterText.text = resources.getString(R.string.start)

            // The notification is only built while an activity is attached, because its package
            // name and strings come from it.
            val english = activity
            if (english != null) {
                val notificationId = CounterService.notificationId
                val args = Bundle().apply {
                    putBoolean("fromNotificationToCounter", true)
                }
                // Tapping the notification body deep-links back to counterFragment with
                // fromNotificationToCounter set to true.
                val pendingIntent = NavDeepLinkBuilder(requireContext())
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(R.id.counterFragment)
                    .setArguments(args)
                    .createPendingIntent()
                val smallLayout =
                    RemoteViews(english.packageName, R.layout.notification_counter_small_layout)
                val layout =
                    RemoteViews(english.packageName, R.layout.notification_counter_layout)

                val uiMode = requireContext().resources.configuration.uiMode
                // Only UI_MODE_NIGHT_NO gets the light colours; night mode and an undefined mode
                // both fall to the dark branch.
                val nightModeFlags = uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    // Light theme: dark text on the notification
                    Configuration.UI_MODE_NIGHT_NO -> {
                        layout.apply {
                            setTextColor(
                                R.id.counter_topause,
                                requireContext().getColor(R.color.dayselectedalalrm)
                            )
                            setTextColor(
                                R.id.noti_tvheader,
                                requireContext().getColor(R.color.ad_background)
                            )
                            setTextColor(
                                R.id.counter_time,
                                requireContext().getColor(R.color.black)
                            )
                            setTextColor(
                                R.id.counter_cancel,
                                requireContext().getColor(R.color.black)
                            )
                        }
                        smallLayout.apply {
                            setTextColor(
                                R.id.counter_time,
                                requireContext().getColor(R.color.black)
                            )
                            setTextColor(
                                R.id.noti_tvheader,
                                requireContext().getColor(R.color.ad_background)
                            )

                        }

                        Log.i("vfdv", "light them")
                    }

                    else -> {
                        Log.i("vfdv", "dark them")
                        layout.apply {
                            setTextColor(
                                R.id.counter_topause,
                                requireContext().getColor(R.color.dayselectedalalrm)
                            )
                            setTextColor(
                                R.id.noti_tvheader,
                                requireContext().getColor(R.color.colorpremieumtext)
                            )
                            setTextColor(
                                R.id.counter_time,
                                requireContext().getColor(R.color.white)
                            )
                            setTextColor(
                                R.id.counter_cancel,
                                requireContext().getColor(R.color.white)
                            )
                        }
                        smallLayout.apply {
                            setTextColor(
                                R.id.counter_time,
                                requireContext().getColor(R.color.white)
                            )
                            setTextColor(
                                R.id.noti_tvheader,
                                requireContext().getColor(R.color.colorpremieumtext)
                            )

                        }

                    }
                }

                layout.setImageViewResource(
                    R.id.noti_icon, R.drawable.liveclock_notification_icon
                )
                layout.setTextViewText(
                    R.id.noti_tvheader,
                    english.getString(R.string.app_name)
                )
                // Both layouts show the frozen remaining time. The action button reads Resume
                // because the counter is now paused.
                layout.setTextViewText(R.id.counter_time, formatTime(AppState.remainingMillis))
                layout.setTextViewText(R.id.counter_cancel, english.getString(R.string.cancel))
                layout.setTextViewText(R.id.counter_topause, english.getString(R.string.resume))
                smallLayout.setTextViewText(
                    R.id.counter_time,
                    formatTime(AppState.remainingMillis)
                )
                smallLayout.setTextViewText(
                    R.id.noti_tvheader,
                    this.resources.getString(R.string.app_name)
                )
                smallLayout.setImageViewResource(
                    R.id.noti_icon, R.drawable.liveclock_notification_icon
                )
                // The notification id travels as a String extra, with action "resume", to
                // PauseResumeCounterReceiver.
                val resumeIntent = Intent(english, PauseResumeCounterReceiver::class.java).apply {
                    putExtra("notificationIDCounter", notificationId.toString())
                    putExtra("action", "resume")
                }
                // Resume and cancel share request code notificationId but target different
                // receiver classes, so the system keeps them as separate PendingIntents.
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
                val resumePendingIntent = PendingIntent.getBroadcast(
                    english,
                    notificationId,
                    resumeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                layout.setOnClickPendingIntent(R.id.counter_topause, resumePendingIntent)

                val cancelIntent = Intent(english, CancelCounterReceiver::class.java).apply {
                    putExtra("notificationIDCounter", notificationId.toString())
                }
                val cancelPendingIntent = PendingIntent.getBroadcast(
                    english,
                    notificationId,
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                layout.setOnClickPendingIntent(R.id.counter_cancel, cancelPendingIntent)
                // On API 26 and later the notification only appears if a channel with id
                // "counter_service" is registered.
                notificationBuilder =
                    NotificationCompat.Builder(requireContext(), "counter_service")

                // Up to API 30 the full layout is the only content view. From API 31 the collapsed
                // and expanded views are set separately, with the small layout used when
                // collapsed.
                if (Build.VERSION.SDK_INT <= 30) {
                    notificationBuilder?.apply {
                        setContentIntent(pendingIntent)
                        setContent(layout)
                        setSmallIcon(R.drawable.liveclock_notification_icon)
                        setShowWhen(false)
                    }
                } else {
                    notificationBuilder?.apply {
                        setContentIntent(pendingIntent)
                        setCustomContentView(smallLayout)
                        setCustomBigContentView(layout)
                        setSmallIcon(R.drawable.liveclock_notification_icon)
                        setShowWhen(false)
                    }
                }


                val notificationManager = ContextCompat
                    .getSystemService(requireContext(), NotificationManager::class.java) as NotificationManager
                // Posting under CounterService.notificationId replaces any notification this app
                // already shows with that id, rather than adding a second one.
                notificationManager.notify(notificationId, notificationBuilder?.build())

            }


        }
    }


    /**
     * With notification permission granted, the count starts as a tap on start does.
     */
    fun onPermissionGranted() = toggleCounter()

    /**
     * Shows an interstitial ad first, then starts the counter once the ad is dismissed or fails to
     * show. Showing the ad alone only runs the default callback.
     */
    fun showInterstitialThenStart() {
        val activity =activity
        if (activity != null) {
            val adId = getString(R.string.admob_apply_interstitial)

            InterstitialAdHelper.showInterstitial(
                activity,
                adId, true,
                object : InterstitialAdHelper.DialogCallbacks {
                    override fun onAdShown() {
                        super.onAdShown()
                    }

                    override fun onAdDismissed() {
                        toggleCounter()
                    }

                    override fun onAdFailed() {
                        super.onAdFailed()
                        toggleCounter()
                    }
                }
            )
        }
    }

    /**
     * Service callback that shows the paused time and restores the picker from the saved values.
     * The picker stays disabled, so the duration cannot be edited while paused.
     */
    override fun showPaused(pausedTime: String) {
        val binding = this.binding
        binding.counterText.text = pausedTime
        val s = AppState.savedHour
        binding.durationPicker.currentHour = s
        binding.durationPicker.currentMinute = AppState.savedMinute
        binding.durationPicker.setCurrentSecond(AppState.savedSeconds)
        binding.durationPicker.isEnabled = false
        // The label is set only while attached, because resources needs a host.
        activity?.apply {
            binding.startButton.text = resources.getString(R.string.pause)
        }
    }

    /**
     * Clears the display the same way the reset button does, but it neither stops the service nor
     * touches the stored paused flag.
     */
    override fun resetDisplay() {
        val binding = this.binding
        activity?.apply {
            binding.counterText.text = resources.getString(R.string.init)
            binding.startButton.text = resources.getString(R.string.start)
        }
        binding.durationPicker.apply {
            setCurrentSecond(0)
            currentHour = 0
            currentMinute = 0
            isEnabled = true
        }
        // Dropping the leftover time makes the next start use the picker's full value.
        AppState.remainingMillis = 0
    }

    /**
     * The time left goes into the start button's label, not counterText. toggleCounter's label
     * check depends on this.
     */
    override fun updateDisplay(timeLeft: String) {
        val binding = this.binding
        binding.startButton.text = timeLeft

    }

    /**
     * For example, 3,723,000 ms gives 3723 s, so h = 1, m = 62 % 60 = 2 and s = 3, which formats
     * as "01:02:03". Hours do not wrap, so 100 hours prints as "100".
     */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val h = seconds / 3600
        val m = (seconds / 60) % 60
        val s = seconds % 60
        return "${twoDigits(h)}:${twoDigits(m)}:${twoDigits(s)}"
    }

    /**
     * Pads a value below 10 to two digits and leaves larger values as they are. Zero returns "00"
     * directly, which matches what the format would give.
     */
    fun twoDigits(value: Long): String {
        return if (value == 0L) "00" else String.format("%02d", value)
    }



}
