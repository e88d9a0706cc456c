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

    // Splash progress time
    val timeText = MutableLiveData<String>()

    /**
     * postValue accepts calls from any thread; observers get the value later on the main thread,
     * and only the last of rapid posts arrives.
     */
    // Position and size of the clock being customized, published while it is dragged or resized
    val clockTop = MutableLiveData(0)
    val clockBottom = MutableLiveData(0)
    val clockLeft = MutableLiveData(0)
    val clockRight = MutableLiveData(0)
    val clockWidth = MutableLiveData(1)
    val clockHeight = MutableLiveData(1)
    val clockX = MutableLiveData(0f)
    val clockY = MutableLiveData(0f)

    fun setShowBell(flag: Boolean) {
        shouldShowBell.postValue(flag)
    }
}
