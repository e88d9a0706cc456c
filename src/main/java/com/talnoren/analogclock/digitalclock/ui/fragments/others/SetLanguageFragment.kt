/*
 * Lists the app's languages in a single-choice ListView and saves the chosen one. Names and codes
 * come from two parallel string arrays, and the same index links a name to its code. The saved
 * index is read from the "TalnoRenPref" preferences to pre-check a row. applyLanguage writes the
 * code and index through coroutine helpers and restarts MainActivity. Ad handling depends on
 * AppState.languageOpenedFromSplash: the splash flow reuses the cached firstAd, while the settings
 * flow loads a new native ad with the language ad unit.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import ads.NativeAdCallback
import ads.NativeAdLoader
import ads.NativeAdPopulator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.ListPanelBinding
import app.dalletro.addBackPressedCallback
import app.dialogs.HiltSetLanguageFragment
import app.dialogs.LanguageItemClickListener
import app.ui.click.ClickHandler
import com.google.android.gms.ads.nativead.NativeAd
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.ui.activities.MainActivity
import sharedpref.MyPreferencesSetIntCoroutine
import sharedpref.MyPreferencesSetStringCoroutine
import kotlinx.coroutines.launch
import state.AppState

class SetLanguageFragment : HiltSetLanguageFragment(), NativeAdCallback {
    lateinit var dataAdapter: ArrayAdapter<String>
    lateinit var binding: ListPanelBinding
    /**
     * This list and languageCodes are filled in the same order from resources, so position i in
     * the list view maps to languageCodes[i].
     */
    val languageNames = ArrayList<String>()
    @JvmField val languageCodes = ArrayList<String>()
    /**
     * -1 means no row is chosen; both indexes are reloaded from the "languageIndex" preference in
     * onCreateView.
     */
    var selectedLanguageIndex: Int = -1
    @JvmField var savedLanguageIndex: Int = -1
    fun applyLanguage() {
        // Example: with five codes, index 2 saves languageCodes[2]. Index -1 or 5 instead makes
        // titleText visible and writes nothing.
        if (savedLanguageIndex >= 0 && savedLanguageIndex < languageCodes.size) {
            val languageCode: String = languageCodes[savedLanguageIndex]

            // Update app language
            lifecycleScope.launch { MyPreferencesSetStringCoroutine(requireContext(),"language",languageCode) }

            // Restart MainActivity
            val intent = Intent(requireContext(), MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are removed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            setupLanguageList(savedLanguageIndex)
            // The index is saved alongside the code so that the next onCreateView can pre-check
            // this row.
            lifecycleScope.launch { MyPreferencesSetIntCoroutine(requireContext(),"languageIndex",savedLanguageIndex) }
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the flag as soon as the screen is created, so it is not requested again.
        AppState.showLanguageScreen=false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Coming from splash, the imageOne control is hidden and a cached ad is used. From
        // settings, a new ad is loaded. Premium users get no ad panel on either path.
        if (AppState.languageOpenedFromSplash){
            logScreenView("language_screen")
            val event = "language_screen_on_create"
            logEvent(event)
            binding.imageOne.visibility = View.GONE
        if (!AppState.isPremium) {
            loadNativeAd(false)
        } else {
            binding.constraintPanel.visibility = View.GONE
        }
        }else {
            logScreenView("language_screen")
            val event = "settings_languages_on_create"
            logEvent(event)
            if (!AppState.isPremium) {
                loadNativeAd(true)
            } else {
                binding.constraintPanel.visibility = View.GONE
            }
        }

        // With no saved preference, both indexes fall back to DEFAULT_INDEX (0), so the first
        // language is pre-checked, not -1.
        savedLanguageIndex = requireContext().getSharedPreferences(
            "TalnoRenPref",
            Context.MODE_PRIVATE
        ).getInt("languageIndex", DEFAULT_INDEX)
        requireContext().getSharedPreferences(
            "TalnoRenPref",
            Context.MODE_PRIVATE
        ).getString("language", "")
        selectedLanguageIndex = requireContext().getSharedPreferences(
            "TalnoRenPref",
            Context.MODE_PRIVATE
        ).getInt("languageIndex", DEFAULT_INDEX)

        addBackPressedCallback {
            // Only the settings flow navigates back; when opened from splash, this callback takes
            // no action.
            if (!AppState.languageOpenedFromSplash){
                findNavController().popBackStack()
                Log.i("event", "frm_settings_language_back_action")
                binding.imageOne.isClickable = true

            }
        }

        val languageNamesArray = resources.getStringArray(R.array.languages)
        // Both lists are cleared before refilling, so re-creating the view does not add duplicate
        // rows.
        languageNames.clear()
        languageNamesArray.forEach { language ->
            languageNames.add(language)
        }
        val languageCodesArray = resources.getStringArray(R.array.language_code)
        languageCodes.clear()
        languageCodesArray.forEach { language ->
            languageCodes.add(language)
        }
        // Called only after both lists are filled, because its bounds check uses
        // languageNames.size.
        setupLanguageList(selectedLanguageIndex)
        binding.imageTwo.setOnClickListener {
            // The tick action and its event log run only while the fragment is attached to a
            // context.
            if (context != null) {
                ClickHandler(this, 7).onClick(it)
                val event = "frm_languages_tick_action"
                logEvent(event)
            }
        }

        binding.listView.onItemClickListener =
            LanguageItemClickListener(this)
        binding.imageOne.setOnClickListener {
            findNavController().popBackStack()
        }
        // The checks together amount to 0 <= index < languageCodes.size. The row is checked again
        // here, after setupLanguageList has set the adapter and single-choice mode.
        if (
            selectedLanguageIndex != -1 && // Ensure it's not default
            selectedLanguageIndex >= 0 && selectedLanguageIndex < languageCodes.size &&
            selectedLanguageIndex != -1
        ) {
            binding.listView.setItemChecked(selectedLanguageIndex, true)
        }
        return binding.root
    }

    fun loadNativeAd(isAd:Boolean) {
        // true loads a new ad into constraintPanel/frame; false reuses NativeAdPopulator.firstAd.
        // If there is none and isAdShown is false, the panel is hidden. Otherwise, the fragment
        // registers itself with the populator.
        if (isAd){
            // Load new ad
            activity?.let {
                val loader = NativeAdLoader(it)
                NativeAdLoader.showNativeAdIfOnline(
                    loader,
                    binding.constraintPanel,
                    binding.frame,
                    3,
                    getString(R.string.admob_native_language),
                    "language",
                    true
                )
            }
        }else{
            val nativeAd = NativeAdPopulator.firstAd
            if (nativeAd != null) {
                NativeAdPopulator.populateNativeAd(
                    nativeAd,
                    requireContext(),
                    binding.constraintPanel,
                    binding.frame,
                    3
                )
            } else {
                if (!NativeAdPopulator.isAdShown) {
                    binding.constraintPanel.visibility = View.GONE
                } else {
                    NativeAdPopulator.settingsActivity = this@SetLanguageFragment
                }
            }
        }

    }

    fun setupLanguageList(position: Int) {
        // Out-of-range positions, such as -1, skip the check but still rebuild the adapter.
        if (position >= 0 && position < languageNames.size) {
            binding.listView.setItemChecked(position, true)
        }
        // The adapter is built over the languageNames list itself, with the languagelist_item row
        // layout.
        dataAdapter = ArrayAdapter<String>(requireContext(), R.layout.languagelist_item, languageNames)
        binding.listView.apply {
            adapter = dataAdapter
            choiceMode = ListView.CHOICE_MODE_SINGLE
        }
    }

    override fun onNativeAdLoaded(p0: NativeAd?) {
        Log.i("TAG", "onAdLoaded: Native Ad Loaded")
    }

    override fun onNativeAdFailed(p0: String?) {
        Log.i("TAG", "onAdFailedToLoad: $p0")
        // A failed load hides the whole ad panel.
        binding.constraintPanel.visibility = View.GONE
    }

    override fun onNativeAdClicked(p0: NativeAd?) {
        Log.i("TAG", "onAdLoaded: Native Ad Loaded")
        NativeAdPopulator.populateNativeAd(
            p0,
            requireContext(),
            binding.constraintPanel,
            binding.frame,
            3
        )
    }

    override fun onNativeAdError(p0: String?) {
        Log.i("TAG", "onAdFailedToLoad: $p0")
    }

    companion object {
        /**
         * Fallback index used when "languageIndex" has never been saved.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
