/*
 * Shows the always-on display screen: a scrolling list of seven clock categories and a switch that
 * turns the always-on clock service on. onViewCreated builds the menu and gives it to
 * MainMenuAdapter. Taps on menu items go to MenuClickListener, and taps on the switch go to
 * ClickDispatcher. Turning the service on needs the draw-over-other-apps permission. When that is
 * missing, the user is sent to settings, overlayPermissionPending records it, and onResume
 * finishes the setup once they return. On success the service is restarted, the default style and
 * the "alwaysonservice" flag are saved, and a confirmation dialog appears that may lead to an
 * in-app review request.
 */
package app.ui.listeners

import app.listeners.MainMenuAdapter
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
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
import app.dialogs.BaseFragment
import app.ui.clicks.ClickDispatcher
import com.talnoren.analogclock.digitalclock.R
import app.binding.AodAppliedDialogBinding
import app.binding.ScrollSwitchBinding
import app.model.MenuItem as MenuItem2
import sharedpref.SaveValue
import app.dalletro.ClockCatalog
import app.dalletro.isNetworkAvailable

class AlwaysOnFragment : BaseFragment() {
    /**
     * Created in onViewCreated; onResume and the permission paths read it, so they rely on the
     * view having been set up first.
     */
    lateinit var saveValue: SaveValue
    lateinit var binding: ScrollSwitchBinding
    lateinit var mainMenuAdapterAOD: MainMenuAdapter
    val items = ArrayList<MenuItem2>()
    /**
     * Set to true only after the user agrees to open the overlay settings. onResume reads it to
     * tell a return from settings apart from an ordinary resume, and it is cleared on success or
     * refusal.
     */
    var overlayPermissionPending = false
    companion object {
        /**
         * Menu position of the analog clocks entry, which is the first item added in
         * onViewCreated.
         */
        const val initialPosition = 0
    }

    /**
     * Registered while the fragment is being constructed, as the activity result API needs. The
     * callback repeats the success and denial paths that onResume runs.
     */
    val overlayPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Whatever the notification answer, the overlay permission decides, as in onResume.
        if (Settings.canDrawOverlays(requireContext())) {
            binding.toggleSwitch.isChecked = true
            ClockCatalog.restartAlwaysOnService(requireContext())
            saveValue.setAlwaysOnClockStyle("default")
            saveValue.setBoolean("alwaysonservice", true)
            showOverlayPermissionDialog()
        } else {
            showPermissionDialog(getString(R.string.permission_denied), getString(R.string.some_of_the_features_overlay)) {
                // A positive answer sends the user to the overlay settings and marks the request
                // pending, so onResume checks the outcome.
                if (it) {
                    getOverlayPermissionBaseFrag()
                    overlayPermissionPending = true
                }
            }
        }
    }

    /**
     * Lets cancelling a dialog turn the switch back off; the search-manager callback is left
     * empty.
     */
    class CancelListener(private val fragment: AlwaysOnFragment) : DialogInterface.OnCancelListener, SearchManager.OnCancelListener {

        override fun onCancel(di: DialogInterface?) {
            fragment.binding.toggleSwitch.isChecked = false
        }

        override fun onCancel() {
        }
    }

    /**
     * Only the cancel button leads on to the review request. Closing the dialog with back or an
     * outside touch just closes it, because no cancel listener is attached here.
     */
    fun showOverlayPermissionDialog() {
        val alwaysOnScreenDialogBinding = AodAppliedDialogBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext())
        dialog.setContentView(alwaysOnScreenDialogBinding.root)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.show()

        alwaysOnScreenDialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
            showInAppRatingIfNeeded()
        }
    }

    private fun showInAppRatingIfNeeded() {
        // A review is requested only when the device is online and the "showInAppRating"
        // preference is false, which is also its value when it was never stored.
        if (isNetworkAvailable(requireContext()) &&
            !requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                .getBoolean("showInAppRating", false)
        ) {
            activity?.let { ClockCatalog.requestReview(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Log your initial event
        logScreenView("aod_screen")
        logEvent("aod_screen_onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = ScrollSwitchBinding.inflate(inflater, container, false)
        return binding.rootScroll

    }

    override fun onPause() {
        super.onPause()
        logEvent("aod_onPause")
    }

    override fun onResume() {
        super.onResume()
        // The pending flag is cleared before the service starts, so a later resume does not repeat
        // the setup.
        if (overlayPermissionPending && Settings.canDrawOverlays(requireContext())) {
            Log.i("MyTesting", "if 1 ")
            overlayPermissionPending = false
            binding.toggleSwitch.isChecked = true
            ClockCatalog.restartAlwaysOnService(requireContext())
            saveValue.setAlwaysOnClockStyle("default")
            saveValue.setBoolean("alwaysonservice", true)
            showOverlayPermissionDialog()
        } else if (overlayPermissionPending && !Settings.canDrawOverlays(requireContext())) {
            Log.i("MyTesting", "elseif 2 ")
            binding.toggleSwitch.isChecked = false
            val title = getString(R.string.permission_denied)
            val message = getString(R.string.some_of_the_features_overlay)
            showPermissionDialog(title, message) {
                if (it) {
                    getOverlayPermissionBaseFrag()
                    overlayPermissionPending = true

                } else {
                    overlayPermissionPending = false
                    binding.toggleSwitch.isChecked = false
                }
            }
        }

        // Runs after either branch, so the stored flag decides the switch's final state. It is
        // true right after a grant saved it; otherwise it is whatever was stored before.
        binding.toggleSwitch.isChecked = saveValue.preferences.getBoolean("alwaysonservice", false)

        // Log the event when the screen becomes active
        logEvent("aod_onResume")
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        saveValue = SaveValue(requireContext())

        // The list is a field that outlives the view, so it is cleared first; otherwise
        // re-creating the view would add a second set of seven entries. The order of additions
        // fixes the positions MenuClickListener switches on, from 0 for analog to 6 for emoji.
        items.clear()
        items.add(
            MenuItem2(
                R.raw.clock_1, getString(R.string.analogue_clocks), R.drawable.aodanaklodcard, 2
            )
        )
        items.add(
            MenuItem2(
                R.raw.clock_2, getString(R.string.digital_clocks), R.drawable.aoddigitalcard, 2
            )
        )
        items.add(
            MenuItem2(
                R.raw.neon_clocks, getString(R.string.neonclocks), R.drawable.neonclockcard, 2
            )
        )
        items.add(
            MenuItem2(
                R.raw.text_clocks, getString(R.string.textClock), R.drawable.textclockcards, 2
            )
        )
        items.add(
            MenuItem2(
                R.raw.edge_clocks, getString(R.string.edge_clocks), R.drawable.aodedgecard, 2
            )
        )
        items.add(
            MenuItem2(
                R.raw.pictue_clocks, getString(R.string.picture_clocks), R.drawable.aodpicturecard, 2
            )
        )
        items.add(
            MenuItem2(R.raw.clock_3, getString(R.string.emoji_clocks), R.drawable.aodemojicard, 2)
        )
        // The adapter is assigned only when an activity is attached, and the lines below need it.
        activity?.let { activity ->
            mainMenuAdapterAOD = MainMenuAdapter(activity)
        }

        binding.itemList.adapter = mainMenuAdapterAOD
        mainMenuAdapterAOD.setItems(items)
        mainMenuAdapterAOD.listener = MenuClickListener(this)
        // Taps on the switch go to ClickDispatcher with code 1 rather than changing any state
        // here.
        binding.toggleSwitch.setOnClickListener(ClickDispatcher(this, 1))
    }
}
