/*
 * Dispatches settings-related clicks by an integer selector, casting the stored listener to the
 * dialog or fragment that branch needs. The field is typed as View.OnCreateContextMenuListener
 * because both Dialog and Fragment implement it, so it can carry either. The branches dismiss a
 * dialog, navigate, turn the always-on service on or off, build the image options sheet, pop the
 * premium screen, save keep-screen-on, or open home. The image options branch links this class to
 * FragmentClickListener and other click listener classes, whose selectors and argument order must
 * match.
 */
package app.ui.clicks

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
 * If listener is not the type the selector's branch casts to, the click throws ClassCastException.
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
                fragment.findNavController().navigate(R.id.settingsFragment, null)
            }
            2 -> { // AODSettingsFragment
                val fragment = listener as AODSettingsFragment

                // A switch has already toggled when its click listener runs, so isChecked is the
                // new state the user just chose.
                if (fragment.binding.notifySwitch.isChecked) {
                    // At API 26 and below the overlay permission is not checked, and the service
                    // is restarted at once. The analytics event is logged only on the newer-API
                    // path.
                    if (Build.VERSION.SDK_INT <= 26) {
                        val context = fragment.requireContext()
                        ClockCatalog.restartAlwaysOnService(context)
                        fragment.saveValue.setBoolean("alwaysonservice", true)
                        fragment.saveValue.setAlwaysOnClockStyle("default")
                        fragment.showRatingIfNeeded()
                        fragment.showOverlayDialog()
                    } else {
                        // Without overlay permission, the switch is put back off and the launcher
                        // is started, so the service is not enabled on this path.
                        if (!Settings.canDrawOverlays(fragment.requireContext())) {
                            fragment.permissionLauncher5.launch("android.permission.POST_NOTIFICATIONS")
                            fragment.binding.notifySwitch.isChecked = false
                        } else {
                            fragment.binding.notifySwitch.isChecked = true
                            fragment.showRatingIfNeeded()
                            val context = fragment.requireContext()
                            ClockCatalog.restartAlwaysOnService(context)
                            fragment.saveValue.setBoolean("alwaysonservice", true)
                            fragment.saveValue.setAlwaysOnClockStyle("default")
                            fragment.showOverlayDialog()
                        }
                        fragment.logEvent("aod_settings_screen_aod_on")
                    }
                } else {
                    // Turning always-on off also clears the three dependent switches. The service
                    // is stopped only if it is running, and the saved flag is cleared regardless.
                    fragment.binding.vibrateSwitch.isChecked = false
                    fragment.binding.autoSwitch.isChecked = false
                    fragment.binding.soundSwitch.isChecked = false
                    val context = fragment.requireContext()
                    if (ClockCatalog.isServiceRunning(context, AlwaysOnService::class.java)) {
                        context.stopService(Intent(context, AlwaysOnService::class.java))
                    }
                    fragment.saveValue.setBoolean("alwaysonservice", false)
                    fragment.logEvent("aod_settings_screen_aod_of")
                }
                // Reset after either path, whether the feature was turned on or off.
                BatteryScreenReceiver.alwaysOnShown = false
            }
            3 -> { // DigitalClockCustomizationFragment (image options bottom sheet)
                val fragment = listener as DigitalClockCustomizationFragment

                // The options layout is set as the BottomSheetDialog's content, then moved into
                // overlayFrame. The dialog itself is not shown here. The dim amount is set to 0.
                val optionsBinding = ImageOptionsDialogBinding.inflate(fragment.layoutInflater)
                val bottomSheetDialog = BottomSheetDialog(fragment.requireContext())
                val root = optionsBinding.rootView
                val window = bottomSheetDialog.apply { setContentView(root); setCancelable(true); setCanceledOnTouchOutside(true) }.window
                window?.setDimAmount(0.0f)

                // setContentView gave root a parent inside the dialog, and addView throws if the
                // child already has a parent, so it is detached first.
                if (root.parent != null) (root.parent as ViewGroup).removeView(root)
                fragment.binding.overlayFrame.removeAllViews()
                fragment.binding.overlayFrame.addView(root)
                // peekHeight 0 means the collapsed state has no visible height. The sheet starts
                // expanded.
                val behavior = BottomSheetBehavior.from(fragment.binding.overlayFrame).also { it.state = BottomSheetBehavior.STATE_EXPANDED; it.peekHeight = 0 }

                // The four option listeners share the same behavior and fragment. backImage uses
                // FragmentClickListener selector 6, which hides this behavior and calls
                // showBottomSheet.
                val dialogListener = DialogClickListener(4, behavior, fragment)
                optionsBinding.galleryOption.setOnClickListener(dialogListener)
                val digitalClockListener = DigitalClockClickListener2(fragment, 1)
                optionsBinding.cameraOption.setOnClickListener(digitalClockListener)
                val customizationListener = ClockCustomizationClickListener(2, behavior, fragment)
                optionsBinding.fromAppOption.setOnClickListener(customizationListener)
                val closeListener = FragmentClickListener(6, behavior, fragment)
                optionsBinding.backImage.setOnClickListener(closeListener)
            }
            4 -> { // PremiumFragment
                val fragment = listener as PremiumFragment
                fragment.logEvent("premium_cross_clicked")
                fragment.findNavController().popBackStack()
            }
            5 -> { // SettingsFragment
                val fragment = listener as SettingsFragment

                if (fragment.binding.keepScreenOnSwitch.isChecked) {
                    fragment.logEvent("settings_keep_screen_on_on")
                    val context = fragment.requireContext()
                    // The preference write runs on the IO dispatcher in a scope not tied to the
                    // fragment's lifecycle. The window flag changes right away on the calling
                    // thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        MyPreferencesSetBooleanCoroutine(context, "switchKeepScreenOn", true)
                    }
                    // FLAG_KEEP_SCREEN_ON applies to this activity's window only, and only while
                    // it is visible.
                    fragment.activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    val context = fragment.requireContext()
                    CoroutineScope(Dispatchers.IO).launch {
                        MyPreferencesSetBooleanCoroutine(context, "switchKeepScreenOn", false)
                    }
                    fragment.logEvent("settings_keep_screen_on_off")
                    fragment.activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> { // ApplyWallpaperFragment
                // Reached for any selector outside 0 to 5.
                val fragment = listener as ApplyWallpaperFragment
                fragment.openHome()
            }
        }
    }
}
