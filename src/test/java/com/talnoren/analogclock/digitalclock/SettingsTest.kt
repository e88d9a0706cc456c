/*
 * Drives the settings area of MainActivity under Robolectric: each test boots the app through
 * Host, waits for the home destination, opens a screen from home's header, clicks its views and
 * checks what follows in the "TalnoRenPref" preferences, started intents, dialogs, toasts and the
 * nav controller. settle() advances the main looper by hand in 500 ms slices, while settleUntil
 * hands waits that need real time for background work to Host.settle. Premium state lives in the
 * static BillingManager.activePurchases and AppState.isPremium, so the @After method resets both
 * after each test.
 */
package com.talnoren.analogclock.digitalclock

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.billing.BillingManager
import com.android.billingclient.api.Purchase
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import com.talnoren.analogclock.digitalclock.ui.fragments.others.FeedbackFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.HomeFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.PremiumFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SetLanguageFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import state.AppState
import java.time.Duration

/** Language (J2), settings (J30), feedback (J31) and premium (J32), from the home screen's header. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Advances looper time in 500 ms slices with no real sleep; the division truncates, so 1_000
     * gives two slices and anything under 500 gives none.
     */
    private fun settle(millis: Long) {
        repeat((millis / 500).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
    }

    /** Runs the main looper, giving background work real time to post back, until done() holds. */
    private fun settleUntil(done: () -> Boolean) = Host.settle(120, services = false, done = done)

    /**
     * Host.startProviders runs before the activity is built, storing the first-run flags that send
     * the start home and installing the provider, network and bind shims. Up to 120 rounds of
     * Host.settle without started services wait for the home destination, and its assertion fails
     * the test if home never comes; one more looper second then runs before returning.
     */
    private fun start(): MainActivity {
        Host.startProviders()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settleUntil { Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id == R.id.homeFragment }
        settle(1_000)
        return activity
    }

    /**
     * The primary navigation fragment of the activity is the nav host, and its primary child is
     * the destination shown; either !! fails the test if nothing is there.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun nav(activity: MainActivity) = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /** The app's start, then the settings icon of home's header. */
    private fun settings(activity: MainActivity = start()): SettingsFragment {
        (screen(activity) as HomeFragment).homeMenuFragment.binding.headerBinding.settingsImage.performClick()
        settle(1_000)
        // The cast fails the test if the header's settings click did not land on SettingsFragment.
        return screen(activity) as SettingsFragment
    }

    private fun prefs(context: Context) = context.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)

    @Test
    fun pickingALanguageStoresItAndRestartsTheAppInThatLocale() {
        val activity = start()
        settings(activity).binding.languageRow.performClick()
        settle(1_000)
        val languages = screen(activity) as SetLanguageFragment
        // French is picked by its index in the fragment's own languageCodes, so the click matches
        // that row, and the same index must later be stored as languageIndex.
        val french = languages.languageCodes.indexOf("fr")
        // With a null view, performItemClick calls the list's item-click listener with position
        // and id both set to the French index.
        languages.binding.listView.performItemClick(null, french, french.toLong())
        // imageTwo commits the choice; the test expects it to store both preferences and start
        // MainActivity again.
        languages.binding.imageTwo.performClick()
        settle(500)

        assertEquals("fr", prefs(activity).getString("language", null))
        assertEquals(french, prefs(activity).getInt("languageIndex", -1))
        // The restart is read from the shadow's queue of started activities; creating MainActivity
        // from that intent and reading its first configured locale shows the stored code is
        // applied when the app starts.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).create().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
    }

    @Test
    fun settingsRowsEachReachTheirOwnAction() {
        val activity = start()
        val settings = settings(activity)
        val started = shadowOf(activity)

        // Each row is checked against what it queues: rateRow opens privacyPolicyUrl, soundRow
        // starts a chooser wrapping ACTION_SEND, and shareRow shows a dialog, dismissed here so a
        // later getLatestDialog call does not find it still open.
        settings.binding.rateRow.performClick()
        assertEquals(settings.privacyPolicyUrl, started.nextStartedActivity.dataString)
        settings.binding.soundRow.performClick()
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
        settings.binding.shareRow.performClick()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // Rows that navigate are checked in a loop; navigateUp after each returns to settings so
        // the next row is clicked on the screen that is showing.
        for ((row, destination) in listOf(settings.binding.removeAdsRow to R.id.premiumFragment,
                settings.binding.themeRow to R.id.feedbackFragment)) {
            row.performClick()
            settle(1_000)
            assertEquals(destination, nav(activity).currentDestination?.id)
            nav(activity).navigateUp()
            settle(500)
        }
        (screen(activity) as SettingsFragment).binding.toolbar.backanalog.performClick()
        settle(500)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
    }

    /**
     * The row click must show the dialog at once, since getLatestDialog is read with no looper
     * time in between.
     */
    private fun snoozeDialog(settings: SettingsFragment): Dialog {
        settings.binding.snoozeRow.performClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun snoozeMinutesAndKeepScreenOnAreStoredWhereSnoozeAndTheStartReadThem() {
        val activity = start()
        val settings = settings(activity)

        val dialog = snoozeDialog(settings)
        // Picking the 10-minute button and saving must write 10 to AlarmSnoozeTime, show "10mins"
        // on the row and close the dialog.
        dialog.findViewById<RadioButton>(R.id.rb10).performClick()
        dialog.findViewById<TextView>(R.id.btnSave).performClick()
        assertEquals(10, prefs(activity).getInt("AlarmSnoozeTime", 0))
        assertEquals("10mins", settings.binding.snoozeText.text.toString())
        assertFalse(dialog.isShowing)

        settings.binding.keepScreenOnSwitch.performClick()
        // The switch's preference write is polled with Host.waitFor instead of read at once; the
        // keep-screen-on flag is then checked on the current window and on a fresh MainActivity,
        // which must set it at creation from the stored value.
        assertTrue(Host.waitFor({ prefs(activity).getBoolean("switchKeepScreenOn", false) }) { it })
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        val next = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(next.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun typedSnoozeMinutesOutside1To60AreRefusedAndTheDialogStaysOpen() {
        val activity = start()
        val settings = settings(activity)
        val dialog = snoozeDialog(settings)
        // Both values just outside 1..60 are tried: each must show the range toast, keep the
        // dialog open and leave AlarmSnoozeTime unwritten, so the -1 default comes back.
        for (typed in listOf("0", "61")) {
            dialog.findViewById<EditText>(R.id.input).setText(typed)
            dialog.findViewById<TextView>(R.id.btnSave).performClick()
            assertEquals(activity.getString(R.string.enter_value_between_1to60), ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
            assertEquals(-1, prefs(activity).getInt("AlarmSnoozeTime", -1))
        }
        // The box cleared after a refusal saves the minutes the dialog opened with, not the refused value.
        dialog.findViewById<EditText>(R.id.input).setText("")
        dialog.findViewById<TextView>(R.id.btnSave).performClick()
        assertEquals(5, prefs(activity).getInt("AlarmSnoozeTime", -1))
        // A second dialog accepts a typed in-range value with no radio button picked, storing 7 as
        // typed.
        val again = snoozeDialog(settings)
        again.findViewById<EditText>(R.id.input).setText("7")
        again.findViewById<TextView>(R.id.btnSave).performClick()
        assertEquals(7, prefs(activity).getInt("AlarmSnoozeTime", -1))
    }

    @Test
    fun feedbackSendsAnEmailWithTheTypedTextAndRefusesAnEmptyOne() {
        val activity = start()
        settings(activity).binding.themeRow.performClick()
        settle(1_000)
        val feedback = screen(activity) as FeedbackFragment

        // Sending with an empty box must show the enter_text toast and start no activity, so
        // nextStartedActivity is null.
        feedback.binding.button.performClick()
        assertEquals(activity.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        feedback.binding.editText.setText("The alarm is too quiet")
        feedback.binding.button.performClick()
        // The started intent is a chooser; the email is its EXTRA_INTENT, which must be a mailto
        // ACTION_SENDTO carrying the typed text in EXTRA_TEXT.
        val email = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data?.scheme)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The alarm is too quiet"))
    }

    @Test
    fun premiumScreenShowsThePlansAndAPurchaseAttemptLeavesTheAppUnpaid() {
        val activity = start()
        (screen(activity) as HomeFragment).homeMenuFragment.binding.headerBinding.proText.performClick()
        settle(1_000)
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination?.id)
        val premium = screen(activity) as PremiumFragment
        // The pager holds three plans; each is made current without smooth scrolling and its
        // continue button clicked, with half a second of looper time after each.
        assertEquals(3, premium.binding.viewpager2.adapter?.itemCount)

        for (page in 0..2) {
            premium.binding.viewpager2.setCurrentItem(page, false)
            premium.binding.continueButton.performClick()
            settle(500)
        }
        // After the three attempts the destination is unchanged and neither
        // BillingManager.isPremium nor AppState.isPremium has become true.
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination?.id)
        assertFalse(BillingManager(activity).isPremium())
        assertFalse(AppState.isPremium)
    }

    /**
     * Both values are static and outlive a test in the same process, so they are reset after each
     * one.
     */
    @After
    fun unpaid() {
        BillingManager.activePurchases.value = emptyList()
        AppState.isPremium = false
    }

    /**
     * Builds a Purchase from JSON holding productId, purchaseState and a fixed token, with an
     * empty signature string.
     */
    private fun purchase(product: String, state: Int) =
        Purchase("{\"productId\":\"$product\",\"purchaseState\":$state,\"purchaseToken\":\"t\"}", "")

    @Test
    fun premiumHoldsOnlyForAPurchasedPremiumProduct() {
        val activity = start()
        val billing = BillingManager(activity)
        // Neither another product in state 0 nor lclifetime in state 4 counts as premium; only
        // lclifetime in state 0 does.
        BillingManager.activePurchases.value = listOf(purchase("other_product", 0), purchase("lclifetime", 4))
        assertFalse(billing.isPremium())
        BillingManager.activePurchases.value = listOf(purchase("lclifetime", 0))
        assertTrue(billing.isPremium())
    }
}
