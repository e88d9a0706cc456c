/*
 * Shows the always-on display settings and mirrors each switch and the control-mode radio group
 * into SaveValue preferences. Turning the service switch on either starts the service through
 * ClockCatalog or, without overlay permission, asks via a permission dialog and sets
 * overlayPending. The brightness switch does the same for the write-settings permission, using
 * writeSettingsPending and PermissionActivity. onResume then checks each pending flag against the
 * real permission state, applies or reverts the switch, and clears the flag. saveValue is created
 * in onViewCreated, which the fragment lifecycle runs before onResume and before any listener can
 * fire.
 */
package app.ui.listeners

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import app.binding.AodAppliedDialogBinding
import app.binding.PermissionDialogBinding
import app.binding.SettingsBinding
import app.dalletro.ClockCatalog
import app.dalletro.isNetworkAvailable
import app.dalletro.showToast
import app.dialogs.BaseFragment
import sharedpref.SaveValue
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.PermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AODSettingsFragment : BaseFragment() {

    /**
     * Created in onViewCreated; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saveValue: SaveValue
    /**
     * Set just before sending the user to grant overlay permission, so onResume knows the return
     * from that screen needs checking.
     */
    var overlayPending = false
    /**
     * Set after PermissionActivity is started for write-settings access; onResume reads it once
     * and clears it.
     */
    var writeSettingsPending = false
    lateinit var binding: SettingsBinding

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. A denied result unchecks the notify switch.
     */
    val permissionLauncher5 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            binding.notifySwitch.isChecked = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("aod_settings_screen")
        logEvent("aod_settings_screen_onCreate")

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = SettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        logEvent("aod_Settings_onPause")

    }

    override fun onResume() {
        super.onResume()

        // Returning with overlay permission granted finishes the enable: start the service, reset
        // the clock style to "default" and store the service as on.
        if (overlayPending && Settings.canDrawOverlays(requireContext())) {
            overlayPending = false
            binding.notifySwitch.isChecked = true
            ClockCatalog.restartAlwaysOnService(requireContext())
            saveValue.setAlwaysOnClockStyle("default")
            saveValue.setBoolean("alwaysonservice", true)
            showOverlayDialog()
        } else if (overlayPending && !Settings.canDrawOverlays(requireContext())) {

            // Returning still without permission asks again. Accepting re-arms the flag and
            // reopens the permission screen, while declining clears the flag and unchecks the
            // switch.
            showPermissionDialog(
                title = getString(R.string.permission_denied),
                description = getString(R.string.some_of_the_features_overlay)
            ) { isGranted ->
                if (isGranted) {
                    overlayPending = true
                    getOverlayPermissionBaseFrag()
                } else {
                    overlayPending = false
                    binding.notifySwitch.isChecked = false
                }
            }
        }
        // The flag is cleared in both branches, so the permission result is applied only once per
        // request.
        if (writeSettingsPending) {
            if (Settings.System.canWrite(requireContext())) {
                binding.vibrateSwitch.isChecked = true
                saveValue.setBoolean("alwaysonbrigthness", true)
                // 125 is the brightness stored while the option is on; turning it off stores 1
                // instead.
                saveValue.setInt(125, "alwaysonacreenbrightness")
                writeSettingsPending = false // Reset the flag
            } else {
                binding.vibrateSwitch.isChecked = false
                writeSettingsPending = false
            }
        }
        // Runs last, so the stored "alwaysonservice" value overrides the assignments above. For
        // example, while the permission dialog is still open, the switch drops back to false until
        // the service really starts.
        val isServiceRunning = saveValue.preferences.getBoolean("alwaysonservice", false)
        binding.notifySwitch.isChecked = isServiceRunning
        logEvent("aod_settings_onResume")

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because every read below and every listener uses saveValue.
        saveValue = SaveValue(requireContext())
        val vibrateIsOn = saveValue.getBoolean("alwaysonbrigthness")
        binding.vibrateSwitch.isChecked = vibrateIsOn
        val autoSwitchIsOn = saveValue.getBoolean("alwaysonbatterysavemode")
        binding.autoSwitch.isChecked = autoSwitchIsOn
        val soundIsOn = saveValue.getBoolean("alwaysonStopCharging")
        binding.soundSwitch.isChecked = soundIsOn
        // Stored 1 checks optionTwo, 2 checks optionOne and 3 checks optionThree; any other value
        // leaves the group as it is.
        val mode = saveValue.getIntOrOne("alwaysonControl")
        when (mode) {
            1 -> binding.optionTwo.isChecked = true
            2 -> binding.optionOne.isChecked = true
            3 -> binding.optionThree.isChecked = true
        }
        // Attached after the initial isChecked assignment, so restoring the saved state does not
        // write it back. A checked-change listener also fires on later changes made in code.
        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked -> updateStopChargingMode(isChecked) }
        // A click listener runs after the switch has toggled, so isChecked already holds the state
        // the user chose.
        binding.notifySwitch.setOnClickListener {
            if (!binding.notifySwitch.isChecked) {
                ClockCatalog.hideAlwaysOn(requireContext())
                saveValue.setBoolean("alwaysonservice", false)
            } else {
                val overlayPermission = Settings.canDrawOverlays(
                    requireContext()
                )
                if (overlayPermission) {
                    ClockCatalog.restartAlwaysOnService(requireContext())
                    saveValue.setAlwaysOnClockStyle("default")
                    saveValue.setBoolean("alwaysonservice", true)
                    showOverlayDialog()
                } else {
                    // The switch stays checked while this dialog is open; only a decline unchecks
                    // it.
                    showPermissionDialog(
                        title = getString(R.string.permission_denied),
                        description = getString(R.string.some_of_the_features_overlay),
                        allowCallBack = { isGranted ->
                            if (isGranted) {
                                overlayPending = true
                                getOverlayPermissionBaseFrag()
                            } else {
                                binding.notifySwitch.isChecked = false
                            }
                        }
                    )

                }

            }
        }
        // Click listeners fire only on user taps, so the isChecked changes made in onResume do not
        // call these handlers.
        binding.vibrateSwitch.setOnClickListener {
            updateBrightnessMode()
        }
        binding.autoSwitch.setOnClickListener { updateBatterySaveMode() }

        // Mode changes are handled by AlwaysOnControlListener, which receives this fragment.
        binding.optionGroup.setOnCheckedChangeListener(AlwaysOnControlListener(this))
        binding.optionThree.isSelected = true
    }


    /**
     * Stores the battery-save choice. When the service is off it still saves the choice, but shows
     * a toast that it applies only while the display is on.
     */
    fun updateBatterySaveMode() {
        if (binding.autoSwitch.isChecked) {
            binding.autoSwitch.isChecked = true
            saveValue.setBoolean("alwaysonbatterysavemode", true)
            if (!saveValue.getBoolean("alwaysonservice")) {
                showToast(
                    getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON)
                )
            }
        } else {
            saveValue.setBoolean("alwaysonbatterysavemode", false)
        }
    }

    /**
     * When turned on with write-settings access, stores the option and brightness 125 at once.
     * Without access it opens a permission dialog and leaves the result to onResume. The
     * service-off toast appears whenever the switch is turned on, even while the dialog is
     * showing.
     */
    fun updateBrightnessMode() {
        if (binding.vibrateSwitch.isChecked) {
            try {
                val canWriteSettings = Settings.System.canWrite(requireContext())
                if (canWriteSettings) {
                    binding.vibrateSwitch.isChecked = true
                    saveValue.setBoolean("alwaysonbrigthness", true)
                    saveValue.setInt(125, "alwaysonacreenbrightness")
                } else {
                    val dialog = Dialog(requireContext())
                    val dialogBinding =
                        PermissionDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(dialogBinding.root)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dialog.show()
                    dialogBinding.allowButton.setOnClickListener {
                        // Waits 500 ms in lifecycleScope before opening PermissionActivity with
                        // perType 13. If the view's owner is destroyed during the delay, the
                        // coroutine is cancelled and nothing starts.
                        lifecycleScope.launch {
                            delay(500)
                            withContext(Dispatchers.Main) {
                                val intent = Intent(
                                    requireContext(),
                                    PermissionActivity::class.java
                                )
                                intent.putExtra("perType", 13)
                                startActivity(intent)
                                // Set only after the activity is started, so onResume checks
                                // canWrite on return.
                                writeSettingsPending = true
                                dialog.dismiss()
                            }
                        }
                    }
                    dialogBinding.cancelButton.setOnClickListener {
                        dialog.dismiss()
                        binding.vibrateSwitch.isChecked = false
                    }

                    // setOnCancelListener uses only the DialogInterface callback. A back press or
                    // an outside touch unchecks the switch, but dismiss() from the buttons does
                    // not call it.
                    dialog.setOnCancelListener(object : DialogInterface.OnCancelListener,
                        SearchManager.OnCancelListener {

                        override fun onCancel(dialog: DialogInterface?) {
                            binding.vibrateSwitch.isChecked = false
                        }

                        override fun onCancel() {}
                    })
                }

            } catch (e: Exception) {
                // Any exception from the permission check or the dialog is logged and dropped; the
                // toast check below still runs.
                Log.i("new alarm", "onCreate: $e")
            }

            if (!saveValue.getBoolean("alwaysonservice")) {
                showToast(
                    getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON)
                )
            }
        } else {
            saveValue.setBoolean("alwaysonbrigthness", false)
            saveValue.setInt(1, "alwaysonacreenbrightness")
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Confirmation shown after the service is enabled; it closes on its cancel button, a back
     * press or an outside touch.
     */
    fun showOverlayDialog() {
        val view = AodAppliedDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(view.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        view.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    fun showRatingIfNeeded() {
        // Asks for a review only when the network is up and the "showInAppRating" flag in
        // "TalnoRenPref" is still false.
        if (isNetworkAvailable(requireContext())) {
            val preferences =
                requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
            val isShown = preferences.getBoolean("showInAppRating", false)
            if (!isShown) {
                // activity is null once the fragment is detached, so the review request is skipped
                // then.
                val context = activity
                if (context != null) {
                    ClockCatalog.requestReview(context)
                }

            }
        }
    }

    /**
     * Called from the checked-change listener; setting isChecked to the value it already has does
     * not fire the listener again, so this does not loop.
     */
    fun updateStopChargingMode(isChecked: Boolean) {
        if (isChecked) {
            binding.soundSwitch.isChecked = true
            saveValue.setBoolean("alwaysonStopCharging", true)
            if (!saveValue.getBoolean("alwaysonservice")) {
                showToast(
                    getString(R.string.this_feature_is_applied_when_Always_on_Display_is_ON)
                )
            }
        } else {
            binding.soundSwitch.isChecked = false
            saveValue.setBoolean("alwaysonStopCharging", false)
        }
    }
}
