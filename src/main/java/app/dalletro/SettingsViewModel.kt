package app.dalletro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

// Custom ViewModel for Settings
class SettingsViewModel : ViewModel() {

    // Clock Types
    val selectedClockType = MutableLiveData(1)

    // Themes
    val selectedClockTheme = MutableLiveData(1)

    // Font and Background
    val selectedClockFont = MutableLiveData(0)
    val selectedBackgroundStyle = MutableLiveData(0)

    // Skins
    val selectedHourHandStyle = MutableLiveData(0)
    val selectedSecondHandStyle = MutableLiveData(0)

    // Rings
    val ringSpeed = MutableLiveData(1f)
    val secondRingAngle = MutableLiveData(1f)

    // Show Bell
    val shouldShowBell = MutableLiveData(true)

    // Summary
    val summaryText = MutableLiveData("0")

    /**
     * postValue accepts calls from any thread; observers get the value later on the main thread,
     * and only the last of rapid posts arrives.
     */
    fun setShowBell(flag: Boolean) {
        shouldShowBell.postValue(flag)
    }
}
