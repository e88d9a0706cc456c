/*
 * Shows the settings screen. When the view is created, it attaches a click listener to each
 * settings row and to the toolbar back button, restores the keep-screen-on switch and the snooze
 * label from the "TalnoRenPref" preferences, and shows the remove-ads row only when
 * AppState.isPremium is false. openStorePage opens the app's store listing, trying the store app
 * first and a web page second. onCreateView and onViewCreated both read binding, so it must be
 * assigned before onCreateView runs.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SettingsBinding2
import app.clock.customize.ClickActionListener
import app.clock.customize.CustomizationClickListener
import app.dialogs.HiltSettingsFragment
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.DispatchClickListener
import app.ui.clicks.MultiClickListener
import app.ui.clicks.RouteClickListener
import app.ui.clicks.SettingsClickListener
import app.ui.clicks.SwitchClickListener
import actions.ActionClickListener
import state.AppState
import com.talnoren.analogclock.digitalclock.R

class SettingsFragment : HiltSettingsFragment() {
    val privacyPolicyUrl =
        "https://docs.google.com/document/d/e/PRIVACY_POLICY_DOC_ID/pub"

    /**
     * Because this property is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, and onCreateView is the first method here to read it.
     */
    lateinit var binding: SettingsBinding2

    companion object {
        const val REQUEST_CODE = 0
        const val defaultCode = 0
    }





    /**
     * Runs on every creation, including re-creation after a configuration change, so the screen
     * view and both events are logged again each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView("settings_screen")
        logEvent("settings_screen_onCreate")
        logEvent("home_settings_on_create")

    }

    fun openStorePage() {
        // The listing is identified by the running activity's package name, so the same code opens
        // whichever package this build installs as.
        val uri = Uri.parse("market://details?id=${requireActivity().packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the opened store screen out of the activity history once the user
        // leaves it.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${requireActivity().packageName}")
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }





    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rateRow.setOnClickListener(ClickActionListener(this, 9))
        binding.removeAdsRow.setOnClickListener(CustomizationClickListener(this, 7))
        binding.shareRow.setOnClickListener(ClickDispatcher(this, 5))
        binding.soundRow.setOnClickListener(DispatchClickListener(this, 6))
        binding.languageRow.setOnClickListener(MultiClickListener(this, 5))
        binding.themeRow.setOnClickListener(SwitchClickListener(this, 6))
        binding.toolbar.backanalog.setOnClickListener(RouteClickListener(this, 7))


        val mContext = requireContext()
        val sp = mContext.getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
        // Defaults to false, so the switch starts off until the preference has been written.
        // Setting isChecked in code does not fire the click listener attached next, so restoring
        // the value is not treated as a user toggle.
        val keepScreenOn = sp.getBoolean("switchKeepScreenOn", false)
        binding.keepScreenOnSwitch.isChecked = keepScreenOn
        binding.keepScreenOnSwitch.setOnClickListener(SettingsClickListener(this, 5))

        binding.snoozeRow.setOnClickListener(ActionClickListener(this, 9))

        // Reads the snooze minutes from "AlarmSnoozeTime", defaulting to 5. An unset value shows
        // "5mins" and a stored 10 shows "10mins", with no space before the unit.
        binding.snoozeText.text = "${
            requireContext().getSharedPreferences("TalnoRenPref", Context.MODE_PRIVATE)
                .getInt("AlarmSnoozeTime", 5)
        }mins"



        requireContext().getSharedPreferences("LiveClockAPPdb", Context.MODE_PRIVATE)
        binding.toolbar.analogtv.text = getString(R.string.settings)

        // Both branches set visibility, so the row always matches the current AppState.isPremium
        // whenever the view is created.
        if(AppState.isPremium){
            binding.removeAdsRow.visibility = View.GONE
        }else{
            binding.removeAdsRow.visibility = View.VISIBLE
        }

    }




}
