package app.ui.clicks

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.o_2
import androidx.activity.t_2
import androidx.fragment.app.e0_2
import app.binding.ImageOptionsDialogBinding
import app.clock.customize.DigitalClockClickListener2
import app.dalletro.ClockCatalog
import sharedpref.MyPreferencesSetBooleanCoroutine
import app.ui.listeners.AODSettingsFragment
import app.ui.listeners.ClockCustomizationClickListener
import app.ui.listeners.DialogClickListener
import alarm.receivers.BatteryScreenReceiver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.alwaysonservice.AlwaysOnService
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AlarmViewPagerFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.clocks.DigitalClockCustomizationFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.PremiumFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.others.SettingsFragment
import com.talnoren.analogclock.digitalclock.ui.fragments.wallpapers.ApplyWallpaperFragment

/**
 * Fragments and dialogs both implement View.OnCreateContextMenuListener, so this one field can
 * hold either. Each branch casts it to the type it expects.
 */
class SettingsClickListener(
    val listener: View.OnCreateContextMenuListener,
    val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (selector) {
            0 -> { // AddAlarmFragment dialog
                val dialog = listener as AlertDialog
                dialog.dismiss()
            }
            1 -> { // AlarmViewPagerFragment (Settings button)
                val fragment = listener as AlarmViewPagerFragment
                t_2.o(fragment).i(R.id.settingsFragment, null)
            }
            2 -> { // AODSettingsFragment
                val fragment = listener as AODSettingsFragment

                if (fragment.binding.alwaysOnSwitch.isChecked) {
                    // On API 26 and below the service starts without checking for overlay
                    // permission.
                    if (Build.VERSION.SDK_INT <= 26) {
                        val context = fragment.requireContext()
                        ClockCatalog.startAlwaysOnService(context)
                        fragment.saveValue.putBoolean("alwaysonservice", true)
                        fragment.saveValue.saveStyle("default")
                        fragment.showRatingIfNeeded()
                        fragment.showOverlayDialog()
                    } else {
                        if (!Settings.canDrawOverlays(fragment.requireContext())) {
                            fragment.permissionLauncher5.a("android.permission.POST_NOTIFICATIONS")
                            // Without overlay permission the switch is put back to off, and
                            // nothing is started or saved.
                            fragment.binding.alwaysOnSwitch.isChecked = false
                        } else {
                            fragment.binding.alwaysOnSwitch.isChecked = true
                            fragment.showRatingIfNeeded()
                            val context = fragment.requireContext()
                            ClockCatalog.startAlwaysOnService(context)
                            fragment.saveValue.putBoolean("alwaysonservice", true)
                            fragment.saveValue.saveStyle("default")
                            fragment.showOverlayDialog()
                        }
                        // This event is logged on both overlay outcomes, but only above API 26.
                        fragment.logEvent("aod_settings_screen_aod_on")
                    }
                } else {
                    // Turning the main switch off also clears the three feature switches.
                    fragment.binding.firstFeatureSwitch.isChecked = false
                    fragment.binding.secondFeatureSwitch.isChecked = false
                    fragment.binding.thirdFeatureSwitch.isChecked = false
                    val context = fragment.requireContext()
                    // stopService is called only when the service is found running.
                    if (ClockCatalog.isServiceRunning(context, AlwaysOnService::class.java)) {
                        context.stopService(Intent(context, AlwaysOnService::class.java))
                    }
                    fragment.saveValue.putBoolean("alwaysonservice", false)
                    fragment.logEvent("aod_settings_screen_aod_of")
                }
                // Runs on every path, whether the switch was turned on or off.
                BatteryScreenReceiver.alwaysOnShown = false
            }
            3 -> { // DigitalClockCustomizationFragment (image options bottom sheet)
                val fragment = listener as DigitalClockCustomizationFragment

                val optionsBinding = ImageOptionsDialogBinding.inflate(fragment.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                val root = optionsBinding.root
                val window = e0_2.a(bottomSheetDialog, root, true, true)
                // A dim amount of 0 leaves the screen behind the sheet undimmed.
                window?.setDimAmount(0.0f)

                // A View can have only one parent, and addView throws IllegalStateException if
                // root is still attached elsewhere. Root is detached first for that reason.
                if (root.parent != null) (root.parent as ViewGroup).removeView(root)
                // The frame is cleared so that repeated clicks leave a single options panel in it,
                // not a stack.
                fragment.binding.frame.removeAllViews()
                fragment.binding.frame.addView(root)
                val behavior = o_2.b(fragment.binding.frame, "from(binding.frame)", 3, 0)

                // All four option listeners share the same behavior instance and the same
                // fragment.
                val dialogListener = DialogClickListener(4, behavior, fragment)
                optionsBinding.thirdOption.setOnClickListener(dialogListener)
                val digitalClockListener = DigitalClockClickListener2(fragment, 1)
                optionsBinding.firstOption.setOnClickListener(digitalClockListener)
                val customizationListener = ClockCustomizationClickListener(2, behavior, fragment)
                optionsBinding.secondOption.setOnClickListener(customizationListener)
                val closeListener = FragmentClickListener(6, behavior, fragment)
                optionsBinding.closeButton.setOnClickListener(closeListener)
            }
            4 -> { // PremiumFragment
                val fragment = listener as PremiumFragment
                fragment.logEvent("premium_cross_clicked")
                t_2.o(fragment).k()
            }
            5 -> { // SettingsFragment
                val fragment = listener as SettingsFragment

                if (fragment.binding.keepScreenOnSwitch.isChecked) {
                    fragment.logEvent("settings_keep_screen_on_on")
                    // The stored value is set through MyPreferencesSetBooleanCoroutine. The window
                    // flag below is applied in this same click, separately from that write.
                    val context = fragment.requireContext()
                    ad.a_2.f(
                        ng.z_2.a(ng.l0_2.b),
                        null,
                        MyPreferencesSetBooleanCoroutine(context, "switchKeepScreenOn", true, null),
                        3
                    )
                    // When the fragment has no activity the flag is skipped, but the preference is
                    // still written.
                    fragment.activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    val context = fragment.requireContext()
                    ad.a_2.f(
                        ng.z_2.a(ng.l0_2.b),
                        null,
                        MyPreferencesSetBooleanCoroutine(context, "switchKeepScreenOn", false, null),
                        3
                    )
                    fragment.logEvent("settings_keep_screen_on_off")
                    fragment.activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> { // ApplyWallpaperFragment
                // Any selector other than 0..5 lands here.
                val fragment = listener as ApplyWallpaperFragment
                fragment.applyWallpaper()
            }
        }
    }
}
