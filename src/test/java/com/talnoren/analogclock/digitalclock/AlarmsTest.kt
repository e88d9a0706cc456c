/*
 * Drives alarms end to end. Helpers insert Room rows through the app's injected DAO, open
 * MainActivity on the alarm tab or call the receivers directly, then read the shadowed
 * AlarmManager, NotificationManager, Vibrator and the shared RingtonePlayer. Checks wait through
 * Host.waitFor, because the app writes rows and arms alarms away from the test's call. Times are
 * built relative to now and compared in whole minutes since the epoch. Two cases shift the default
 * time zone so that now lands on a needed second or weekday.
 */
package com.talnoren.analogclock.digitalclock

import alarm.data.Alarm
import alarm.data.AlarmDao
import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.dalletro.RingtonePlayer
import app.listeners.AlarmAdapter
import app.di.AppComponentImpl
import app.di.InjectedApplication
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService
import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast
import com.talnoren.analogclock.digitalclock.broadcastreceivers.BootReceiver
import com.talnoren.analogclock.digitalclock.broadcastreceivers.NotificationDismissReceiver
import com.talnoren.analogclock.digitalclock.broadcastreceivers.SnoozeBroadcast
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.EventFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import state.AppState
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Alarms and events (J18-J24): the alarm tab and editor from MainActivity, the receivers from the host's intents. */
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    /**
     * These getters are re-read on every use, so each test sees the application and services of
     * its own run.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun grant() {
        // Every test starts with the permission granted;
        // aRepeatingAlarmRingsWithoutTheNotificationPermission revokes it for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Reset before each test, because the first test's first switch press depends on this app
        // flag being unset.
        AppState.notificationPermissionGranted = false
        // Lets the app schedule exact alarms, whose trigger times the tests compare to the minute.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @After
    fun silence() {
        // RingtonePlayer is shared, so a tone left playing would carry over into the next test's
        // null and isPlaying checks.
        RingtonePlayer.stop()
    }

    /**
     * Reaches the same Room database the app uses through its generated component, so rows
     * inserted here are the ones the screens and receivers read.
     */
    private fun dao(): AlarmDao =
        ((app as InjectedApplication).generatedComponent() as AppComponentImpl).alarmDatabaseProvider.get().alarmDao()

    /**
     * Runs DAO calls off the main thread and blocks until they finish, since Room rejects
     * main-thread queries by default.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Builds a row for time's hour and minute, applies edit, then inserts it. days fills all seven
     * day fields with one flag, so "true" makes a daily alarm and the default "false" a one-time
     * one.
     */
    private fun alarm(id: String, time: Calendar, days: String = "false", enabled: String = "true", vibrate: Boolean = false,
                      delete: Boolean = false, tone: String = "0", label: String = "Work", edit: Alarm.() -> Unit = {}): Alarm {
        // Hour and minute are unpadded: 7:05 gives the time "7:5", hour "7" and minute "5",
        // matching the txtAlarmTime text checked in the first test.
        val hour = time.get(Calendar.HOUR_OF_DAY).toString()
        val minute = time.get(Calendar.MINUTE).toString()
        return Alarm("$hour:$minute", hour, minute, label, days, days, days, days, days, days, days, enabled, "checked", vibrate, delete, tone, id)
            .apply(edit).also { row -> io { dao().insert(row) } }
    }

    /**
     * Now plus minutes, with seconds kept. A negative value gives a minute that has just passed,
     * so a fired alarm is due at once.
     */
    private fun inMinutes(minutes: Int): Calendar = Calendar.getInstance().apply { add(Calendar.MINUTE, minutes) }

    /** The next hour:minute at or after now, in minutes since the epoch. */
    private fun nextMinute(time: Calendar): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY)); set(Calendar.MINUTE, time.get(Calendar.MINUTE)); set(Calendar.SECOND, 0)
        // Seconds are zeroed but milliseconds are kept, and the division drops them. At 10:30:20,
        // a 10:29 time moves to tomorrow, and so does 10:30 itself, while 11:45 stays today.
        if (timeInMillis < Calendar.getInstance().timeInMillis) add(Calendar.DATE, 1)
    }.timeInMillis / 60_000

    /**
     * Keeps only alarms whose PendingIntent targets AlarmBroadcast with the row id as request
     * code. Ids must therefore be numeric strings for toInt.
     */
    private fun armed(id: String): List<ShadowAlarmManager.ScheduledAlarm> = shadowOf(alarmManager).scheduledAlarms.filter {
        shadowOf(it.operation).requestCode == id.toInt() && shadowOf(it.operation).savedIntent.component?.className == AlarmBroadcast::class.java.name
    }

    private fun settle(millis: Long) {
        // Advances the main looper clock in 500 ms steps. A remainder under 500 is dropped, so
        // settle(1200) advances 1000 ms.
        repeat((millis / 500).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /**
     * Registers the uri as a one-second clip, since the shadow MediaPlayer needs media info for a
     * data source before it can prepare and play it.
     */
    private fun playable(uri: Uri) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(1000, 0))

    private fun fire(id: String) {
        // Calls the receiver directly, with only the alarmId extra that the armed PendingIntent
        // carries, as the add-alarm test checks.
        AlarmBroadcast().onReceive(app, Intent(app, AlarmBroadcast::class.java).putExtra("alarmId", id))
    }

    /** Runs [block] in a zone [offset] ms from UTC, so that "now" falls where a case needs it on any day. */
    private fun <T> inZone(offset: Long, block: () -> T): T {
        val saved = TimeZone.getDefault()
        // SimpleTimeZone takes an int offset, which is enough because the callers' offsets stay
        // within a week.
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "shifted"))
        // The finally restores the saved zone even when an assertion in block throws, so later
        // tests don't run shifted.
        try { return block() } finally { TimeZone.setDefault(saved) }
    }

    /**
     * Waits for at least one notification and returns them all; single() at the call sites then
     * also rules out extra ones.
     */
    private fun posted(): List<Notification> = Host.waitFor({ notifications.allNotifications }) { it.isNotEmpty() }

    /** MainActivity through the splash to home, then the alarm pager on [tab]. */
    private fun alarmTab(tab: Int): Pair<MainActivity, List<androidx.fragment.app.Fragment>> {
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The device has one AlarmManager (Robolectric gives each context its own).
        var base = activity.baseContext
        while (base is ContextWrapper) base = base.baseContext
        // After this, alarms the activity arms appear in shadowOf(alarmManager), the application's
        // instance that armed() reads.
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.ALARM_SERVICE, alarmManager)
        // Advances 28 half-second steps so timed startup work can run. The wait below keeps idling
        // the looper until the nav controller reaches homeFragment.
        settle(14_000)
        Host.waitFor({ Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); it == R.id.homeFragment }
        // The home fragment is reached through the nav host's child fragments, and single() fails
        // if none or several are found.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Switching the bottom navigation to the alarm item shows AlarmFragment's pager. The tests
        // use tab 0 for AlarmFragment and tab 1 for EventFragment.
        home.binding.bottomNavigation.selectedItemId = R.id.alarmnav
        settle(500)
        home.alarmFragment.binding.tabLayout.getTabAt(tab)!!.select()
        settle(1000)
        // Returns the pager's child fragments, and each test picks the one it needs by type.
        return activity to home.alarmFragment.childFragmentManager.fragments
    }

    private fun navFragments(activity: MainActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /**
     * The view is marked pressed only during the click itself. idle then runs whatever the click
     * posted on the main looper.
     */
    private fun press(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds the row by label, scrolls so its holder is bound, and returns its view. An unknown
     * label gives index -1, and then !! throws; callers wrap this in runCatching while the list
     * loads.
     */
    private fun rowOf(list: RecyclerView, label: String): View {
        val at = (list.adapter as AlarmAdapter).alarms.indexOfFirst { it.label == label }
        list.scrollToPosition(at)
        settle(500)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * Covers a disabled row shown in the list, arming and cancelling from its switch, and deleting
     * it from a long press.
     */
    @Test
    fun alarmTabListsRoomRowsAndItsSwitchArmsCancelsAndLongPressDeletes() {
        // Two hours ahead, so the armed minute is today unless that crosses midnight, which
        // nextMinute handles.
        val time = inMinutes(120)
        alarm("4321", time, enabled = "false", label = "Gym")
        val (_, tabs) = alarmTab(0)
        val list = tabs.filterIsInstance<AlarmFragment>().single().binding.recyclerView as RecyclerView
        val row = Host.waitFor({ runCatching { rowOf(list, "Gym") }.getOrNull() }) { it != null }!!
        val toggle = { rowOf(list, "Gym").findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.btnToggle) }
        assertEquals("${time.get(Calendar.HOUR_OF_DAY)}:${time.get(Calendar.MINUTE)}", row.findViewById<android.widget.TextView>(R.id.txtAlarmTime).text)

        // The first press only asks for the notification permission; with it, the next press arms.
        press(toggle())
        assertFalse(toggle().isChecked)
        press(toggle())
        // Exactly one AlarmBroadcast alarm, at the row's next occurrence of that minute.
        assertEquals(listOf(nextMinute(time)), armed("4321").map { it.triggerAtTime / 60_000 })
        assertEquals("true", Host.waitFor({ io { dao().getByAlarmId("4321")!!.isEnabled } }) { it == "true" })

        press(toggle())
        // Switching off removes the armed alarm at once, while the row's flag is written later and
        // waited for.
        assertTrue(armed("4321").isEmpty())
        assertEquals("false", Host.waitFor({ io { dao().getByAlarmId("4321")!!.isEnabled } }) { it == "false" })

        // A long press opens a confirmation dialog, and its OK button deletes the row.
        rowOf(list, "Gym").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.alarmdeleteOK).performClick()
        assertNull(Host.waitFor({ io { dao().getByAlarmId("4321") } }) { it == null })
    }

    /**
     * Adds through the editor reached from the alarm tab's image and checks the stored row, the
     * armed alarm and the return to home.
     */
    @Test
    fun addAlarmSavesTheRowAndArmsAnExactAlarmToAlarmBroadcast() {
        val (activity, tabs) = alarmTab(0)
        tabs.filterIsInstance<AlarmFragment>().single().binding.image.performClick()
        settle(500)
        val editor = navFragments(activity).filterIsInstance<AddAlarmFragment>().single()
        val time = inMinutes(90)
        editor.binding.btnTimePicker.hour = time.get(Calendar.HOUR_OF_DAY)
        editor.binding.btnTimePicker.minute = time.get(Calendar.MINUTE)
        // Pressed like a user tap, so vibrate is stored as true below.
        press(editor.binding.btnVibrate)
        editor.binding.btnSave.performClick()

        // The new row is found by the label "New Alarm", which the editor saves when none is
        // typed.
        val saved = Host.waitFor({ io { dao().getAlarmList().filter { it.label == "New Alarm" } } }) { it.isNotEmpty() }.single()
        assertEquals(time.get(Calendar.HOUR_OF_DAY).toString(), saved.hour)
        assertEquals(time.get(Calendar.MINUTE).toString(), saved.minute)
        assertEquals(true, saved.vibrate)
        assertEquals("true", saved.isEnabled)
        val armed = armed(saved.alarmId!!).single()
        assertEquals(nextMinute(time), armed.triggerAtTime / 60_000)
        // The armed intent carries the generated id, which is the extra fire() passes to
        // AlarmBroadcast.
        assertEquals(saved.alarmId, shadowOf(armed.operation).savedIntent.getStringExtra("alarmId"))
        assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }

    /**
     * Opens an existing row in the editor, then saves it unchanged and checks that the saved
     * fields persist.
     */
    @Test
    fun clickingARowOpensTheEditorWithItsValuesAndSavingKeepsVibrateAndSnooze() {
        val time = inMinutes(60)
        // delete = true is the field the editor shows on btnSnooze, as the check below and
        // deleteAlarm after saving show.
        alarm("555", time, days = "true", vibrate = true, delete = true, tone = "2", label = "Swim")
        val (activity, tabs) = alarmTab(0)
        val list = tabs.filterIsInstance<AlarmFragment>().single().binding.recyclerView as RecyclerView
        Host.waitFor({ runCatching { rowOf(list, "Swim") }.getOrNull() }) { it != null }!!.performClick()
        settle(500)
        val editor = navFragments(activity).filterIsInstance<AddAlarmFragment>().single()
        assertTrue(editor.binding.btnVibrate.isChecked && editor.binding.btnSnooze.isChecked)
        assertEquals(time.get(Calendar.MINUTE), editor.binding.btnTimePicker.minute)

        editor.binding.btnSave.performClick()
        // Waits until the save has both rewritten the row and re-armed it before reading any
        // field.
        val saved = Host.waitFor({ io { dao().getByAlarmId("555")!! } }) { it.vibrate == true && it.hour != null && armed("555").isNotEmpty() }
        assertEquals(true, saved.vibrate)
        assertEquals(true, saved.deleteAlarm)
        // days = "true" put "true" in monday, and saving kept it.
        assertEquals("true", saved.monday)
    }

    /**
     * Fires a daily alarm due one minute ago and checks the tone, the vibration, the two
     * notification actions and the re-arm.
     */
    @Test
    fun aRepeatingAlarmFiresWithToneVibrationAndSnoozeDismissNotificationAndIsArmedForTomorrow() {
        val time = inMinutes(-1)
        alarm("77", time, days = "true", vibrate = true, tone = "2", label = "Wake")
        // The row's tone "2" plays raw/sound_2, so that resource is registered as playable.
        playable(Uri.parse("android.resource://${app.packageName}/raw/sound_2"))
        fire("77")

        val notification = posted().single()
        // The title is the label followed by one space.
        assertEquals("Wake ", notification.extras.getString(Notification.EXTRA_TITLE))
        // Snooze comes first and dismiss second; dismissingARepeatingAlarmKeepsItsNextTimeArmed
        // relies on this order.
        assertEquals(listOf(app.getString(R.string.snooze), app.getString(R.string.dismiss)), notification.actions.map { it.title.toString() })
        assertTrue(RingtonePlayer.mediaPlayer!!.isPlaying)
        assertTrue(Host.waitFor({ shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating }) { it })
        // The repeating alarm re-arms itself for the same minute tomorrow.
        assertEquals(listOf(nextMinute(time)), armed("77").map { it.triggerAtTime / 60_000 })
    }

    /** Without the notification permission a repeating alarm still rings, as a one-time alarm does; only the notification is left out. */
    @Test
    fun aRepeatingAlarmRingsWithoutTheNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        alarm("83", inMinutes(-1), days = "true", label = "Unannounced")
        playable(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        fire("83")
        assertEquals(true, Host.waitFor({ RingtonePlayer.mediaPlayer?.isPlaying }) { it == true })
        // The tone plays, but nothing is posted.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /**
     * Fires a daily alarm on the one weekday it is switched off for.
     */
    @Test
    fun aRepeatingAlarmStaysQuietOnADayItIsNotSetForAndWaitsForItsNextTime() {
        val time = inMinutes(-1)
        alarm("79", time, days = "true", label = "Weekdays") {
            when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
                // Only today's day field is cleared, so the firing falls on an off day.
                Calendar.SUNDAY -> sunday = "false"; Calendar.MONDAY -> monday = "false"; Calendar.TUESDAY -> tuesday = "false"
                Calendar.WEDNESDAY -> wednesday = "false"; Calendar.THURSDAY -> thursday = "false"; Calendar.FRIDAY -> friday = "false"
                else -> saturday = "false"
            }
        }
        fire("79")
        // Even on an off day, the alarm is armed again for its next minute.
        assertEquals(listOf(nextMinute(time)), Host.waitFor({ armed("79") }) { it.isNotEmpty() }.map { it.triggerAtTime / 60_000 })
        assertTrue(notifications.allNotifications.isEmpty())
        assertNull(RingtonePlayer.mediaPlayer)
        // The row stays enabled, because only one-time alarms are switched off after ringing.
        assertEquals("true", io { dao().getByAlarmId("79")!!.isEnabled })
    }

    /** A repeating alarm that fires in the first second of its own minute is armed for tomorrow, not for now again. */
    @Test
    fun aRepeatingAlarmFiringInItsOwnMinuteIsArmedForTomorrow() {
        io { dao().getByAlarmId("0") }
        playable(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        // The offset is 5 minus the current millisecond within the UTC minute, which puts local
        // now 5 ms into a minute. For example, at 12:00:37.250 UTC the offset is 5 - 37250 =
        // -37245 ms, and local time reads 12:00:00.005 in the shifted zone.
        inZone(5 - Calendar.getInstance().timeInMillis % 60_000) {
            val time = Calendar.getInstance()
            alarm("81", time, days = "true", label = "Now")
            fire("81")
            // Seconds are cleared and one day is added: the minute has already begun, so the next
            // trigger is the same minute tomorrow.
            val tomorrow = (time.clone() as Calendar).apply { set(Calendar.SECOND, 0); add(Calendar.DATE, 1) }.timeInMillis / 60_000
            assertEquals(listOf(tomorrow), Host.waitFor({ armed("81") }) { it.isNotEmpty() }.map { it.triggerAtTime / 60_000 })
        }
    }

    /** An alarm row with no tone rings the default alarm sound, and the broadcast stays open until its notification is up. */
    @Test
    fun anAlarmWithNoToneRingsTheDefaultSoundAndItsBroadcastWaitsForTheNotification() {
        alarm("82", inMinutes(-1), days = "true", label = "Plain") { tone = null }
        playable(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        // The final receiver of an ordered broadcast runs only after AlarmBroadcast finishes,
        // including any asynchronous work it holds the broadcast open for.
        var postedWhenDone: Int? = null
        app.sendOrderedBroadcast(Intent(app, AlarmBroadcast::class.java).putExtra("alarmId", "82"), null,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { postedWhenDone = notifications.allNotifications.size }
            }, null, 0, null, null)
        // Exactly one notification was already up when the broadcast completed.
        assertEquals(1, Host.waitFor({ postedWhenDone }) { it != null })
        assertEquals("Plain ", posted().single().extras.getString(Notification.EXTRA_TITLE))
        assertTrue(RingtonePlayer.mediaPlayer!!.isPlaying)
    }

    /**
     * days keeps its default "false", so this is a one-time alarm.
     */
    @Test
    fun aOneTimeAlarmRingsOnceAndIsSwitchedOff() {
        alarm("78", inMinutes(-1), label = "Once")
        playable(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        fire("78")
        assertEquals("Once ", posted().single().extras.getString(Notification.EXTRA_TITLE))
        assertTrue(RingtonePlayer.mediaPlayer!!.isPlaying)
        assertEquals("false", Host.waitFor({ io { dao().getByAlarmId("78")!!.isEnabled } }) { it == "false" })
        // No further AlarmBroadcast alarm remains for the row.
        assertTrue(armed("78").isEmpty())
    }

    @Test
    fun snoozeStopsTheToneAndRearmsAtNowPlusTheSnoozeSetting() {
        alarm("91", inMinutes(-1), label = "Nap")
        // commit writes synchronously, so a snooze length of 10 is in place before the receiver
        // reads it.
        app.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE).edit().putInt("AlarmSnoozeTime", 10).commit()
        val tone = Uri.parse("android.resource://${app.packageName}/raw/sound_1")
        playable(tone)
        // The tone is started directly so the test can see snooze stop it.
        RingtonePlayer.play(app, tone, true)
        // The expected minute is computed before the receiver runs. The armed one may land one
        // minute later if the clock crosses a minute meanwhile, hence the 0..1 range.
        val expected = inMinutes(10).timeInMillis / 60_000

        SnoozeBroadcast().onReceive(app, Intent(app, SnoozeBroadcast::class.java).putExtra("alarmId", "91").putExtra("notifyId", "12"))
        val snoozed = Host.waitFor({ armed("91") }) { it.isNotEmpty() }.single()
        assertTrue(snoozed.triggerAtTime / 60_000 - expected in 0..1)
        assertNull(RingtonePlayer.mediaPlayer)
        // The snooze notification's title begins with the snooze_until text.
        assertTrue(posted().single().extras.getString(Notification.EXTRA_TITLE)!!.startsWith(app.getString(R.string.snooze_until)))
    }

    /** Two delete-after-ringing alarms, the alarm tab open behind the notifications: once both are dismissed, no row is left beside the placeholder. */
    @Test
    fun dismissStopsToneAndVibrationAndDeletesTheAlarmWhenAsked() {
        alarm("63", inMinutes(30), delete = true, label = "Tea")
        alarm("62", inMinutes(40), delete = true, label = "Jog")
        val tab = alarmTab(0).second.filterIsInstance<AlarmFragment>().single()
        val list = tab.binding.recyclerView as RecyclerView
        Host.waitFor({ runCatching { rowOf(list, "Tea") }.getOrNull() }) { it != null }!!
        val tone = Uri.parse("android.resource://${app.packageName}/raw/sound_3")
        playable(tone)
        RingtonePlayer.play(app, tone, true)
        val vibrator = app.getSystemService(Vibrator::class.java)
        // The vibration repeats from index 1, so it lasts until cancelled.
        vibrator.vibrate(longArrayOf(500, 500), 1)

        // Both dismissals reuse the same notifyId, and each names its own row through
        // deletedAlarmId.
        for (id in listOf("63", "62")) NotificationDismissReceiver().onReceive(app, Intent(app, NotificationDismissReceiver::class.java)
            .putExtra("notifyId", "5").putExtra("deletedAlarmId", id).putExtra("deleteAlarm", true))
        assertNull(RingtonePlayer.mediaPlayer)
        assertFalse(shadowOf(vibrator).isVibrating)
        assertNull(Host.waitFor({ io { dao().getByAlarmId("63") } }) { it == null })
        assertEquals(View.VISIBLE, Host.waitFor({ tab.binding.image.visibility }) { it == View.VISIBLE })
        // The adapter is empty too, so the screen dropped both rows and not only Room.
        assertEquals(0, list.adapter!!.itemCount)
    }

    /**
     * Dismissing through the notification's own action must leave tomorrow's alarm armed and the
     * row enabled.
     */
    @Test
    fun dismissingARepeatingAlarmKeepsItsNextTimeArmed() {
        val time = inMinutes(-1)
        alarm("64", time, days = "true", label = "Daily")
        playable(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        fire("64")
        // Index 1 is dismiss, per the action order checked in the firing test.
        val dismiss = posted().single().actions[1].actionIntent
        // Waits for the re-arm first, so the dismissal acts on a next time that already exists.
        Host.waitFor({ armed("64") }) { it.isNotEmpty() }

        // Delivers the action's own saved intent, the one tapping dismiss would send.
        NotificationDismissReceiver().onReceive(app, shadowOf(dismiss).savedIntent)
        assertEquals(1, armed("64").size)
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals("true", io { dao().getByAlarmId("64")!!.isEnabled })
    }

    /**
     * Boot should re-arm only enabled rows: the one-time row once, the daily row repeating.
     */
    @Test
    fun bootRearmsEnabledAlarmsAndRestartsTheAlwaysOnService() {
        val once = inMinutes(45)
        alarm("11", once)
        alarm("12", inMinutes(50), days = "true")
        alarm("13", inMinutes(55), enabled = "false")
        // This flag lives in a different preferences file from the alarm settings, and
        // BootReceiver restarts AlwaysOnService when it is set.
        app.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE).edit().putBoolean("alwaysonservice", true).commit()

        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(listOf(nextMinute(once)), Host.waitFor({ armed("11") }) { it.isNotEmpty() }.map { it.triggerAtTime / 60_000 })
        // The daily row is armed as repeating, with a one-day interval.
        assertEquals(AlarmManager.INTERVAL_DAY, Host.waitFor({ armed("12") }) { it.isNotEmpty() }.single().interval)
        assertTrue(armed("13").isEmpty())
        assertEquals(AlwaysOnService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    /** On a Wednesday at noon, an alarm for Wednesday and Saturday at 13:00 is rearmed at boot for today, not Saturday. */
    @Test
    fun bootRearmsAnAlarmOfSeveralWeekdaysForItsNearestOne() {
        val week = 7 * AlarmManager.INTERVAL_DAY
        // The epoch began on a Thursday, so six and a half days into a week is a Wednesday noon.
        inZone(week * 13 / 14 - Calendar.getInstance().timeInMillis % week) {
            // Noon plus 60 minutes gives Wednesday 13:00.
            val time = inMinutes(60)
            alarm("15", time, days = "false") { wednesday = "true"; saturday = "true" }
            BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
            // Armed at today's 13:00, the nearest of the two set weekdays.
            assertEquals(listOf(nextMinute(time)), Host.waitFor({ armed("15") }) { it.isNotEmpty() }.map { it.triggerAtTime / 60_000 })
        }
    }

    @Test
    fun anEventPresetOpensTheAlarmEditorWithItsLabel() {
        val (activity, tabs) = alarmTab(1)
        val events = tabs.filterIsInstance<EventFragment>().single()
        val list = events.requireView().findViewById<RecyclerView>(R.id.eventRecyclerview)
        // Position 11 is expected to be the preset labelled with the yoga string; it is scrolled
        // into view so its holder is bound.
        list.scrollToPosition(11)
        settle(500)
        (list.findViewHolderForAdapterPosition(11) as app.listeners.EventAdapter.EventViewHolder).eventClickView.performClick()
        settle(500)
        val editor = navFragments(activity).filterIsInstance<AddAlarmFragment>().single()
        // The editor takes its label from the preset that was clicked.
        assertEquals(app.getString(R.string.yoga), editor.alarmLabel)
    }
}
