/*
 * Runs the stopwatch and countdown tabs of the alarm pager inside MainActivity and plays the
 * host's part for the counter: it creates and starts CounterService from the intent the app
 * queued, reads the counter notification through the shadow NotificationManager, and hands the
 * notification buttons' saved intents straight to the receivers. tab() boots the app and opens a
 * pager tab; alarmTab() reopens one on a recreated activity. The countdown timer and AppState's
 * pause and remaining-time values are static, so @After cancels and resets them.
 */
package com.talnoren.analogclock.digitalclock

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.Navigation
import com.talnoren.analogclock.digitalclock.broadcastreceivers.CancelCounterReceiver
import com.talnoren.analogclock.digitalclock.broadcastreceivers.PauseResumeCounterReceiver
import com.talnoren.analogclock.digitalclock.counterservice.CounterService
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.CounterFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.StopWatchFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import state.AppState
import java.time.Duration

/** Stopwatch (J25) and countdown (J26) on the alarm pager's tabs; the counter's service and receivers as the host runs them. */
@RunWith(RobolectricTestRunner::class)
class TimerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Kept as a field so a test can recreate the activity and look up the tab again on the new
     * instance.
     */
    private lateinit var screen: ActivityController<MainActivity>

    @After
    fun stop() {
        // The timer and AppState values outlive a test in the same process; cancelling and zeroing
        // them keeps one test's countdown from ticking into the next.
        CounterService.countDownTimer?.cancel()
        AppState.counterPaused = false
        AppState.remainingMillis = 0
    }

    private fun settle(millis: Long) {
        repeat((millis / 500).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /**
     * Inline and reified so the fragment type can be matched by class. After 14 s of looper time
     * it runs up to 40 rounds, each sleeping 100 ms and running 500 ms of looper time while home
     * is not yet the destination, then opens the tab.
     */
    private inline fun <reified T> tab(index: Int): T {
        Host.startProviders()
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        settle(14_000)
        repeat(40) {
            if (Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.homeFragment) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        return alarmTab(activity, index)
    }

    /**
     * Selects the alarm item on home's bottom bar, then the pager tab at index (2 is the stopwatch
     * and 3 the countdown in these tests), and returns the only child fragment of type T.
     */
    private inline fun <reified T> alarmTab(activity: MainActivity, index: Int): T {
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.bottomNavigation.selectedItemId = R.id.alarmnav
        settle(500)
        home.alarmFragment.binding.tabLayout.getTabAt(index)!!.select()
        settle(1000)
        return home.alarmFragment.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The service the app asked Android to start, created and started as Android does. */
    private fun startedCounter(): ServiceController<CounterService> {
        // Drains the shadow's started-service queue up to the first CounterService intent,
        // dropping any earlier ones; first() throws if none is queued, and each start uses start
        // id 1.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == CounterService::class.java.name }
        return Robolectric.buildService(CounterService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * The notification title is the time the counter shows, such as 00:00:04, and null once the
     * notification is gone.
     */
    private fun shownTime(): String? = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(CounterService.notificationId)?.extras?.getString(Notification.EXTRA_TITLE)

    /** The intent behind the counter notification's button that goes to [receiver]. */
    private fun button(receiver: Class<*>): Intent = shadowOf(PendingIntent.getBroadcast(app, CounterService.notificationId,
        Intent(app, receiver), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)).savedIntent

    @Test
    fun stopwatchStartsPausesKeepsItsTimeInPrefsResumesWithoutThePauseAndResets() {
        // A var because the fragment is looked up again after the activity is recreated.
        var watch = tab<StopWatchFragment>(2)
        val prefs = app.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
        watch.binding.titleText.performClick()
        settle(500)
        assertEquals(app.getString(R.string.pause), watch.binding.titleText.text)
        // The running state is stored as timeronoff in the LiveClockAPPdb preferences.
        assertTrue(prefs.getBoolean("timeronoff", false))
        settle(3500)

        watch.binding.titleText.performClick()
        settle(2000)
        assertEquals(app.getString(R.string.start), watch.binding.titleText.text)
        // After 0.5 s plus 3.5 s of looper time the seconds field shows 03, and timestoptime holds
        // the elapsed milliseconds, required to fall within 3100..4000.
        assertEquals("03", watch.binding.textViewFour.text)
        assertTrue(prefs.getLong("timestoptime", 0) in 3100..4000)

        // Paused 10 s (the app reads the wall clock, so real time passes too), resumed, and the screen rebuilt (rotation):
        // it counts on from the 3 s it showed, not from the first start.
        settle(10_000); Thread.sleep(10_000)
        watch.binding.titleText.performClick()
        val resumed = System.currentTimeMillis()
        settle(500)
        screen.recreate()
        watch = alarmTab(screen.get(), 2)
        assertEquals(app.getString(R.string.pause), watch.binding.titleText.text)
        val shown = watch.binding.textViewFour.text.toString().toInt()
        // The shown seconds must lie between 3 and 6 plus the real seconds since resuming; a count
        // that included the 10 s pause would land above that bound.
        assertTrue("shown $shown s", shown in 3..6 + (System.currentTimeMillis() - resumed) / 1000)
        watch.binding.titleText.performClick()
        settle(500)

        // subtitleText resets: all four time fields read 00, and timestoptime is written back as
        // 0, the -1 default showing the key was written.
        watch.binding.subtitleText.performClick()
        settle(500)
        assertEquals(listOf("00", "00", "00", "00"), with(watch.binding) { listOf(textViewOne, textViewThree, textViewFour, textViewTwo).map { it.text.toString() } })
        assertEquals(0L, prefs.getLong("timestoptime", -1))
    }

    @Test
    fun countdownRunsInTheServiceNotificationPausesResumesFromTheNotificationAndFinishes() {
        val counter = tab<CounterFragment>(3)
        counter.binding.durationPicker.setCurrentSecond(6)
        counter.binding.startButton.performClick()
        settle(500)
        var service = startedCounter()
        // The service must have entered the foreground with the counter's notification id.
        assertEquals(CounterService.notificationId, shadowOf(service.get()).lastForegroundNotificationId)
        settle(2000)
        // A 6 s countdown after 0.5 s plus 2 s of looper time reads 00:00:04 in both the
        // notification and the start button.
        assertEquals("00:00:04", shownTime())
        assertEquals("00:00:04", counter.binding.startButton.text)

        // The pause broadcast carries the exact intent saved in the notification's PendingIntent,
        // found by notificationId; FLAG_NO_CREATE means it is only looked up, not made.
        PauseResumeCounterReceiver().onReceive(app, button(PauseResumeCounterReceiver::class.java))
        settle(2000)
        // Pausing with 4 s left stores 4000 in AppState.remainingMillis and turns the button back
        // to start.
        assertEquals(4000L, AppState.remainingMillis)
        assertEquals(app.getString(R.string.start), counter.binding.startButton.text)

        PauseResumeCounterReceiver().onReceive(app, button(PauseResumeCounterReceiver::class.java))
        // Resuming makes the app ask for the service again, so a new CounterService is built from
        // the newly queued intent; a second later the notification reads 00:00:03.
        service = startedCounter()
        settle(1000)
        assertEquals("00:00:03", shownTime())

        settle(4000)
        // Four more seconds run it out: the service stops itself, and destroying it as Android
        // would must leave the screen showing init and start.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertEquals(app.getString(R.string.init), counter.binding.counterText.text)
        assertEquals(app.getString(R.string.start), counter.binding.startButton.text)
    }

    @Test
    fun startOnTheScreenAfterANotificationPauseGoesOnFromTheTimeLeftAndCancelStopsTheService() {
        val counter = tab<CounterFragment>(3)
        // A 9 s countdown, paused after about 3 s, must start again from the screen at 00:00:06
        // rather than 9.
        counter.binding.durationPicker.setCurrentSecond(9)
        counter.binding.startButton.performClick()
        settle(500)
        startedCounter()
        settle(3000)
        PauseResumeCounterReceiver().onReceive(app, button(PauseResumeCounterReceiver::class.java))

        counter.binding.startButton.performClick()
        settle(500)
        val service = startedCounter()
        assertEquals("00:00:06", shownTime())

        // The shadow ActivityManager reports CounterService as running before cancel is sent, as
        // on a host where the service is live; the stop request is then read from the shadow's
        // stopped-service queue.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, CounterService::class.java)
        }))
        CancelCounterReceiver().onReceive(app, button(CancelCounterReceiver::class.java))
        assertEquals(CounterService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        service.destroy()
        // Once the service is destroyed its notification must be gone.
        assertEquals(null, shownTime())
    }
}
