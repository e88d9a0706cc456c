package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state shared while a clock is dragged on the customization screens: the last
 * screen position, and whether a drag has finished or the finger was released.
 */
class DigitalClockViewModel : ViewModel() {

    @JvmField
    val clockX = MutableLiveData(0f)

    @JvmField
    val clockY = MutableLiveData(0f)

    @JvmField
    val dragFinished = MutableLiveData(false)

    @JvmField
    val dragReleased = MutableLiveData(false)

    /**
     * True once the clock has been touched, so observers know its position is a user choice.
     */
    @JvmField
    val positionChanged = MutableLiveData(false)

    fun onClockTouched() {
        positionChanged.value = true
    }
}
