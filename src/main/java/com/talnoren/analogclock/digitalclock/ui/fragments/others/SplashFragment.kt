/*
 * Shows the launch screen and prepares the first run. On view creation it starts the consent
 * check, observes the shared timeText value, and hands three default alarms at 9:02, 8:02 and 7:02
 * to a callback observing the alarm list. While the view exists, AppState.isSplashVisible is true
 * and the system back button is consumed. initListeners records the first start tap and runs
 * SplashNavigationJob off the main thread, and navigateToNextScreen chooses the how-to-use screen
 * or the home screen from AppState.showHowToUse.
 */
package com.talnoren.analogclock.digitalclock.ui.fragments.others

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dalletro.FragmentCallbackDispatcher
import com.talnoren.analogclock.digitalclock.R
import com.talnoren.analogclock.digitalclock.viewmodel.AlarmsListViewModel
import app.binding.ProgressViewBinding
import app.dalletro.ConsentManager
import app.dalletro.SettingsViewModel
import app.dalletro.isNetworkAvailable
import app.dalletro.withTryCatch
import app.dialogs.AddAlarmsListCallback
import app.dialogs.BaseFragment
import app.dialogs.SplashNavigationJob
import app.dialogs.SplashStringCallback
import ads.PreLoadNative
import alarm.data.Alarm
import preferences.saveBooleanPreference
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.TimeZone

class SplashFragment : BaseFragment() {
    lateinit var binding: ProgressViewBinding

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * posted runnables run on that thread.
     */
    @JvmField val handler = Handler()


    @JvmField var runnable : Runnable? = null
    @JvmField val timeoutMillis = 16000 // 16 seconds
    @JvmField val retryDelayMillis = 4000 // 4 seconds

    /**
     * activityViewModels scopes both view models to the host activity, so other fragments of that
     * activity share the same instances and data.
     */
    private val splashViewModel : SettingsViewModel by activityViewModels()
    val alarmsViewModel : AlarmsListViewModel by activityViewModels()

    private lateinit var backPressedCallback: OnBackPressedCallback













    /**
     * Entries are lowercase except "côte d'Ivoire", and the Emirates appear under two spellings,
     * so an exact, case-sensitive match must use these spellings.
     */
    val countryNames = arrayListOf("germany", "japan", "canada", "netherlands", "brazil", "italy", "india", "mexico", "indonesia", "poland", "egypt", "kazakhstan", "uae","united arab emirates" , "switzerland", "thailand", "belgium", "nigeria", "australia", "malaysia", "ukraine", "romania", "azerbaijan", "czechia", "kuwait", "uzbekistan", "serbia", "algeria", "latvia", "afghanistan","côte d'Ivoire")





    @SuppressLint("SimpleDateFormat")
    fun formatTime(hour: Int, minute: Int): String {
        val time = Time(hour, minute, 0)
        // The formatter uses the default locale and time zone. With an English locale,
        // formatTime(9, 2) gives "9:02 AM", hour 0 gives "12:00 AM" and hour 13 gives "1:00 PM".
        val format = SimpleDateFormat("h:mm a")
        return format.format(time)
    }






    fun navigateToNextScreen() {
        // Each branch passes an action id together with its destination id, so adding another
        // target needs a matching pair.
        if(AppState.showHowToUse){
            navigateToFragment( R.id.action_splashFragment_to_howToUseWallpapaersFragment,R.id.howToUseWallpapaersFragment)
        }
        else{ navigateToFragment( R.id.action_splashFragment_to_homeFragment,R.id.homeFragment)}
    }


    fun initListeners(){
        Log.d("INitListenerCalled", "initListeners: ")
        logEvent("splash_lets_start_1st_clicked")
        // The first-click flag is written before the job starts, so it is saved even if navigation
        // does not complete.
        requireContext().saveBooleanPreference("splashFirstTimeClick", true)
        Log.d("navigateToNextFragment", "showSetLanguageOrHomeFrgament: called")
        // lifecycleScope cancels the job when the fragment is destroyed, and Dispatchers.IO keeps
        // its work off the main thread.
        lifecycleScope.launch(Dispatchers.IO){
            SplashNavigationJob(this@SplashFragment).execute()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        logScreenView("splash_screen")
        logEvent("splash_on_create")



        TimeZone.getDefault().id


    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Inflate the layout for this fragment
        binding = ProgressViewBinding.inflate(inflater, container, false)
        // The flag is set here and cleared in onDestroyView, so it follows the lifetime of the
        // view rather than of the fragment.
        AppState.isSplashVisible = true

        withTryCatch {
            val consentManager = ConsentManager.getInstance(requireContext())
            // The check runs on every view creation; its result is routed through a
            // FragmentCallbackDispatcher built from this fragment and the code 10.
            consentManager.checkForConsent(requireActivity(), FragmentCallbackDispatcher(this@SplashFragment, 10))
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not register a second one.
        splashViewModel.timeText.observe(viewLifecycleOwner, SplashStringCallback(this))


        val time1 = formatTime(9, 2)
        val alarmName = getString(R.string.alarmname1)
        // The named arguments come first and the rest are positional, so the remaining values must
        // stay in the constructor's declared order. The hour is also passed as a string next to
        // the formatted time, for example "9" beside "9:02 AM".
        val alarm1 = Alarm(
            time = time1,
            hour = "9",
            days_spinner_name="02",
            name = alarmName,
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "checked",
            false,
            false,
            "0",
            (1..23412).random().toString()
        )

        // alarm2 and alarm3 follow alarm1's pattern. Each alarm draws its id from 1..23412
        // inclusive, independently of the others, so two alarms can get equal ids.
        val time2 = formatTime(8, 2)
        val alarmName2 = getString(R.string.alarmname2)
        val alarm2 = Alarm(
            time = time2,
            hour = "8",
            days_spinner_name="02",
            name = alarmName2,
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "checked",
            false,
            false,
            "0",
            (1..23412).random().toString()
        )
        val time3 = formatTime(7, 2)
        val alarmName3 = getString(R.string.alarmname3)
        val alarm3 = Alarm(
            time = time3,
            hour = "7",
            days_spinner_name="02",
            name=alarmName3,
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "false",
            "checked",
            false,
            false,
            "0",
            (1..23412).random().toString()
        )

        alarmsViewModel.alarmsLiveData.observe(viewLifecycleOwner, AddAlarmsListCallback(this,alarm1,alarm2,alarm3))
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        AppState.isSplashVisible = false
        // Removing the pending post stops the runnable from running after the view is gone;
        // onResume posts it again.
        runnable?.let { handler.removeCallbacks(it) } // Remove the delayed runnable
    }


    @RequiresApi(Build.VERSION_CODES.R)
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
                isAppearanceLightStatusBars = true // Dark icons and text
            }
        }

        // onViewCreated sets runnable before the first onResume, and every resume posts it again
        // 10 ms later.
        runnable?.let { handler.postDelayed(it, 10) } // Resume the delayed runnable
    }












    private class IdleRunnable : Runnable { override fun run() {} }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runnable = IdleRunnable()


        // The callback is enabled from the start and its body is empty, so back presses are
        // consumed and do nothing while the splash view exists.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle back press or leave empty to do nothing
            }
        }

        // Registration is tied to viewLifecycleOwner, so the callback is removed along with the
        // view. If the host is not a ComponentActivity, nothing is registered and the back button
        // works normally.
        val componentActivity = activity as? ComponentActivity

        // Add the callback to the onBackPressedDispatcher
        componentActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        // The preload runs only for non-premium users with a network connection, and the created
        // PreLoadNative instance is not stored.
        if(!AppState.isPremium){
            if (isNetworkAvailable(requireContext()))
                (PreLoadNative(requireContext(),AppState.nativeAdUnitId))
        }




    }

}
