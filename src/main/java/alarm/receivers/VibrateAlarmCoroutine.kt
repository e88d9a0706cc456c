package alarm.receivers

import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect

class VibrateAlarmCoroutine(private val vibrator: Vibrator?, private val pattern: LongArray) {

    fun run() {

        // On API 26 and up the pattern goes through VibrationEffect; a null vibrator is skipped there but
        // not on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 1))
        } else {
            // depreciated in API 26
            vibrator!!.vibrate(pattern, 1)
        }

    }
}
