package alarm.receivers

import android.os.Build
import android.os.Vibrator
import androidx.core.app.o_2

class VibrateAlarmCoroutine(private val vibrator: Vibrator?, private val pattern: LongArray) {

    fun run() {

        // On API 26 and up the pattern goes through o_2.d; a null vibrator is skipped there but
        // not on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(o_2.d(pattern))
        } else {
            // depreciated in API 26
            vibrator!!.vibrate(pattern, 1)
        }

    }
}
