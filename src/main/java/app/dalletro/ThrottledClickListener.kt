/*
 * Runs the action only when intervalMillis have passed since the last throttled click anywhere.
 */
package app.dalletro

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(private val intervalMillis: Long, private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) return
        action()
        // The time is stamped after the action runs.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
