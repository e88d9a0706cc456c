/*
 * Robolectric tests of the always-on display feature, driven from MainActivity's home AOD tab, its
 * settings page, AlwaysOnService and AlwaysOnDisplayActivity. The helpers reach fragments through
 * the nav host's primary navigation fragment and wait in two ways: settle advances the main looper
 * in fixed 500 ms steps, while settleUntil polls through Host.settle until a condition holds. The
 * tests share the "LiveClockAPPdb" preferences, the global lastClickTime (cleared before each
 * apply click) and BatteryScreenReceiver's static flags, which reset() puts back after every test.
 * Results are read from preference keys and from the shadow application's queues of started
 * activities and services.
 */
package com.talnoren.analogclock.digitalclock

import alarm.receivers.BatteryScreenReceiver
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.dalletro.lastClickTime
import app.ui.listeners.AODSettingsFragment
import app.ui.listeners.AlwaysOnFragment
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnDisplayActivity
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.TextClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The always-on display: applying a clock for it (J13), its settings page (J27), its service and screen (J28). */
@RunWith(RobolectricTestRunner::class)
class AodTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store the AOD screens are expected to write to; the tests read the keys alwaysonservice,
     * alwaysonclockStyle, alwaysonbatterysavemode, alwaysonStopCharging and alwaysonControl from
     * it.
     */
    private val prefs = app.getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)

    /**
     * BatteryScreenReceiver's flags are static, so a test that shows the screen or sends battery
     * broadcasts would leak into the next one; each test ends with not shown, charging and plugged
     * in.
     */
    @After
    fun reset() {
        BatteryScreenReceiver.alwaysOnShown = false
        BatteryScreenReceiver.isCharging = true
        BatteryScreenReceiver.isPluggedIn = true
    }

    private fun settle(millis: Long) {
        // Integer division sets the step count: settle(1_000) runs two 500 ms steps, settle(1_200)
        // also runs only two, and any value under 500 runs none.
        repeat((millis / 500).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /** The app's start, then home's AOD tab. */
    private fun aodTab(): MainActivity {
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home destination must be current before its bottom navigation exists to be switched
        // to the AOD tab.
        settleUntil { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.homeFragment }
        settle(1_000)
        home(activity).binding.bottomNavigation.selectedItemId = R.id.aodnav
        settle(1_000)
        return activity
    }

    private fun home(activity: MainActivity) = screen(activity) as HomeFragment

    /**
     * The activity's primary navigation fragment is the nav host, and its child manager's primary
     * fragment is the destination on screen; either !! throws if navigation has not set one yet.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * single() throws unless exactly one child fragment of type T exists, so the view pager must
     * already have created that page.
     */
    private inline fun <reified T : Fragment> tabPage(activity: MainActivity): T =
        home(activity).aodFragment.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Runs the main looper, giving background coroutines real time to post back, until done() holds. */
    private fun settleUntil(done: () -> Boolean) = Host.settle(120, services = false, done = done)

    private fun clickItem(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // list is scrolled to it before waiting for its holder.
        list.scrollToPosition(position)
        settleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun applyingATextClockFromTheAodTabSavesTheStyleAndStartsTheService() {
        // Clearing the shared click time keeps the click throttle from swallowing the apply click.
        lastClickTime = 0L
        ShadowSettings.setCanDrawOverlays(true)
        aodTextClock(aodTab()).binding.applyButton.performClick()
        // With overlays allowed, the apply is expected to set the master flag; the wait polls for
        // it before the style and service are checked.
        settleUntil { prefs.getBoolean("alwaysonservice", false) }

        assertEquals("textclock", prefs.getString("alwaysonclockStyle", null))
        assertTrue(serviceStarted())
    }

    /** The AOD tab's text clock list, then its first clock's screen. */
    private fun aodTextClock(activity: MainActivity): TextClockCustomizationFragment {
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Item 3 of the AOD tab's list is the entry that opens the text clock list.
        clickItem(tabPage<AlwaysOnFragment>(activity).binding.itemList, 3)
        settleUntil { nav.currentDestination?.id == R.id.textClockListFragment }
        settle(1_000)
        clickItem(screen(activity).requireView().findViewById(R.id.textclockrcv), 0)
        settleUntil { nav.currentDestination?.id == R.id.textClockCustomizationFragment }
        settle(1_000)
        return screen(activity) as TextClockCustomizationFragment
    }

    /** J13 with notifications allowed and overlays not: the dialog's Allow opens the overlay settings, Cancel only closes it. */
    @Test
    fun overlayDialogAllowOpensTheOverlaySettingsAndCancelOnlyClosesIt() {
        lastClickTime = 0L
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val textClock = aodTextClock(aodTab())
        // Each call drains the started-activity queue until null or the first match; any() stops
        // at a match and leaves later entries queued, so the check at the Cancel step empties the
        // queue and the later check sees only what Allow started.
        val overlaySettings = { generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION } }

        // Only a showing dialog that has an Allow button counts, so an earlier or unrelated dialog
        // cannot satisfy the wait.
        val overlayDialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.btnAllow) != null } }
        textClock.binding.applyButton.performClick()
        settleUntil { overlayDialog() != null }
        overlayDialog()!!.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(overlaySettings())
        assertFalse(textClock.awaitingOverlayPermission)

        // The clock is cleared again so the second apply, moments after the first, is not
        // throttled.
        lastClickTime = 0L
        textClock.binding.applyButton.performClick()
        settleUntil { overlayDialog() != null }
        overlayDialog()!!.findViewById<View>(R.id.btnAllow).performClick()
        assertTrue(overlaySettings())
        assertTrue(textClock.awaitingOverlayPermission)
    }

    /**
     * Drains the started-service queue, true once an intent for AlwaysOnService is found; intents
     * before it are consumed.
     */
    private fun serviceStarted() = generateSequence { shadowOf(app).nextStartedService }
        .any { it.component?.className == AlwaysOnService::class.java.name }

    @Test
    fun aodSettingsPageStoresTheMasterSwitchBatterySaveStopWhileChargingAndTheCloseGesture() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = aodTab()
        // Page 1 of the AOD tab's pager is the settings page.
        home(activity).aodFragment.binding.viewPager.currentItem = 1
        settle(1_000)
        val page = tabPage<AODSettingsFragment>(activity)

        // Turning the master switch on stores true, sets the style to "default" and starts the
        // service; the second click below turns it off again.
        page.binding.notifySwitch.performClick()
        assertTrue(prefs.getBoolean("alwaysonservice", false))
        assertEquals("default", prefs.getString("alwaysonclockStyle", null))
        assertTrue(serviceStarted())
        page.binding.notifySwitch.performClick()
        assertFalse(prefs.getBoolean("alwaysonservice", true))

        // These three controls map to the battery-save flag, the stop-while-charging flag and
        // control value 3, as the assertions below check.
        page.binding.autoSwitch.performClick()
        page.binding.soundSwitch.performClick()
        page.binding.optionThree.performClick()

        assertTrue(prefs.getBoolean("alwaysonbatterysavemode", false))
        assertTrue(prefs.getBoolean("alwaysonStopCharging", false))
        assertEquals(3, prefs.getInt("alwaysonControl", 0))
    }

    /**
     * Returns the next started activity or null; null means the screen-off broadcast did not open
     * the display screen. It takes one entry from the queue, so each call sees only what its own
     * broadcast started.
     */
    private fun screenOff(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun screenOffThroughTheServicesReceiverShowsTheSavedStyleAndTheChosenGestureClosesIt() {
        // commit() rather than apply() so the values are written before the service and screen
        // read them.
        prefs.edit().putString("alwaysonclockStyle", "textclock").putInt("alwaysonControl", 2)
            .putInt("textClockWidth", 100).putInt("textClockHeight", 100).putInt("textClockX", 200).putInt("textClockY", 300).commit()
        // The service is only created, not started: creating it is expected to set up the receiver
        // that the screen-off broadcast reaches.
        Robolectric.buildService(AlwaysOnService::class.java).create()

        val started = screenOff()!!
        assertEquals(AlwaysOnDisplayActivity::class.java.name, started.component?.className)
        // The activity is built from the very intent the receiver started, so its extras reach it.
        val screen = Robolectric.buildActivity(AlwaysOnDisplayActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, screen.binding.textClock.visibility)
        assertEquals(View.GONE, screen.binding.analogClock.visibility)
        assertEquals(0.3f, screen.window.attributes.screenBrightness)
        assertTrue(BatteryScreenReceiver.alwaysOnShown)

        val t = SystemClock.uptimeMillis()
        // Down at 0 ms, up at 50 ms and a second down at 150 ms, all at (5, 5): the gesture chosen
        // with alwaysonControl 2 above, which is expected to finish the screen and clear the shown
        // flag.
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN)) {
            screen.binding.layout.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 5f, 5f, 0))
        }
        assertTrue(screen.isFinishing)
        assertFalse(BatteryScreenReceiver.alwaysOnShown)
    }

    @Test
    fun batteryRulesKeepTheScreenClosedWhenLowInSaveModeOrChargingOrPluggedInWithStopWhileCharging() {
        Robolectric.buildService(AlwaysOnService::class.java).create()
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))

        prefs.edit().putBoolean("alwaysonbatterysavemode", true).commit()
        // In save mode the limit lies between 20 and 21 percent: at 20 no screen opens, at 21 it
        // does.
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 20)
        assertNull(screenOff())
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 21)
        assertTrue(screenOff() != null)

        // Save mode is turned off so only the stop-while-charging rule decides the cases below.
        prefs.edit().putBoolean("alwaysonbatterysavemode", false).putBoolean("alwaysonStopCharging", true).commit()
        battery.setIsCharging(true)
        assertNull(screenOff())
        battery.setIsCharging(false)
        // A full, AC-plugged battery broadcast keeps the screen closed although the shadow no
        // longer reports charging.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        assertNull(screenOff())
        // A discharging broadcast with no plugged extra lets the screen open again.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        assertTrue(screenOff() != null)

        // While a screen is already shown, another screen-off does not start a second one.
        BatteryScreenReceiver.alwaysOnShown = true
        assertNull(screenOff())
    }

    @Test
    fun serviceIsForegroundWithItsNotificationAndStopsItselfWithoutOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false)
        // Flags 0 and start id 1; without overlay permission the service still posts its
        // foreground notification before stopping itself.
        val controller = Robolectric.buildService(AlwaysOnService::class.java).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertTrue(service.lastForegroundNotification != null)
        assertTrue(service.isStoppedBySelf)
    }
}
