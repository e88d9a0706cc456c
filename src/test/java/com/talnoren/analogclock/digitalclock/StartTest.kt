/*
 * Boots MainActivity through Host under Robolectric and follows the start: the splash leads home
 * or, on a first run, to the language and how-to-use screens, and home's bottom bar switches
 * between its tab fragments. start() runs 16 s of looper time, then polls until the destination is
 * past the splash. The checks read the seeded alarms from the Room database, the nav controller's
 * private listener list, tab visibility and the last shown dialog.
 */
package com.talnoren.analogclock.digitalclock

import alarm.data.Alarm
import android.content.Context
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.di.ScreenResumeLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.alarms.room.AlarmDatabase
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HowToUserAOD
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The start (J1, J33), the how-to-use onboarding (J3) and home's tabs (J4), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * With again set, Host.startProviders is skipped, so a second start in the same test goes by
     * the preferences the first run stored instead of rewritten first-run flags.
     */
    private fun start(firstRun: Boolean = false, again: Boolean = false): MainActivity {
        if (!again) Host.startProviders(firstRunDone = !firstRun)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 16_000 / 500 gives 32 slices of looper time before the destination is polled.
        settle(16_000)
        // The splash goes on from a background coroutine back to the main thread.
        Host.waitFor({ nav(activity).currentDestination?.id }) { it != R.id.splashFragment }
        return activity
    }

    private fun settle(millis: Long) {
        repeat((millis / 500).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    private fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    @Test
    fun startGoesThroughSplashToHomeMenuAndSeedsThreeDisabledAlarms() {
        val activity = start()
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        // Home's menu RecyclerView must list eight items.
        assertEquals(8, activity.findViewById<RecyclerView>(R.id.menu_rcv).adapter?.itemCount)

        // A second Room handle on the database named "livelocked", with main-thread queries
        // allowed, reads what the app seeded; it is closed at the end.
        val database = Room.databaseBuilder(activity, AlarmDatabase::class.java, "livelocked").allowMainThreadQueries().build()
        // Polls until at least three rows exist, then requires exactly three, each stored with
        // isEnabled as the string "false".
        val alarms: List<Alarm> = Host.waitFor({ database.alarmDao().getAlarmList() }) { it.size >= 3 }
        assertEquals(3, alarms.size)
        assertTrue(alarms.all { it.isEnabled == "false" })
        database.close()
    }

    /** Leaving the app and coming back, again and again, leaves one screen logger on the nav controller. */
    @Test
    fun pausingAndResumingKeepsOneScreenLogger() {
        Host.startProviders()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(16_000)
        // Three pause-resume cycles must still leave exactly one ScreenResumeLogger among the
        // destination listeners.
        repeat(3) { controller.pause().resume() }
        // The listener list is read by reflection through NavController's private impl field and
        // its onDestinationChangedListeners field, so renaming either inside the navigation
        // library breaks this test.
        val impl = NavController::class.java.getDeclaredField("impl").apply { isAccessible = true }.get(nav(controller.get()))
        val listeners = impl.javaClass.getDeclaredField("onDestinationChangedListeners").apply { isAccessible = true }.get(impl) as List<*>
        assertEquals(1, listeners.count { it is ScreenResumeLogger })
    }

    @Test
    fun firstStartShowsLanguageThenHowToUseWhoseLastPageGoesHomeOnTheAodTabAndTheNextStartGoesHome() {
        val activity = start(firstRun = true)
        (Host.current(activity) as SetLanguageFragment).binding.imageTwo.performClick()
        settle(500)
        val howTo = Host.current(activity) as HowToUserAOD
        repeat(4) { howTo.binding.actionButton.performClick(); settle(500) }
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        assertEquals(R.id.aodnav, activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        val prefs = activity.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        // Both first-run flags must be stored, as polled here, before the second start is checked
        // to go straight home.
        assertTrue(Host.waitFor({ prefs.getBoolean("SeenFullTutorialAOD", false) && prefs.getBoolean("NotShowLanguagesFragment", false) }) { it })

        assertEquals(R.id.homeFragment, nav(start(again = true)).currentDestination?.id)
    }

    @Test
    fun bottomNavSwitchesTabsAndBackFromAnotherTabReturnsToMenuThenOpensExitSheet() {
        val activity = start()
        // HomeFragment is found by type among the nav host's children; single() fails unless
        // exactly one is there.
        val home = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<HomeFragment>().single()
        val bar = home.binding.bottomNavigation
        // Each bottom-bar item is paired with the tab fragment it must make visible, ending on the
        // home menu.
        for ((item, tab) in listOf(R.id.alarmnav to home.alarmFragment, R.id.aodnav to home.aodFragment,
                R.id.wallpapernav to home.wallpaperFragment, R.id.homenav to home.homeMenuFragment)) {
            bar.selectedItemId = item
            settle(500)
            assertTrue(tab.isVisible)
        }

        bar.selectedItemId = R.id.alarmnav
        settle(500)
        // On a tab other than the menu, back must return to the menu tab and select homenav; a
        // second back on the menu must show a bottom-sheet dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(500)
        assertTrue(home.homeMenuFragment.isVisible && !home.alarmFragment.isVisible)
        assertEquals(R.id.homenav, bar.selectedItemId)

        activity.onBackPressedDispatcher.onBackPressed()
        settle(500)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is BottomSheetDialog && sheet.isShowing)
    }
}
