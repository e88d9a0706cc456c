/*
 * Closes the given AlwaysOnDisplayActivity once the detector confirms a single tap, which means no
 * second tap followed.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapListener(private val activity: AlwaysOnDisplayActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {

        activity.closeActivity()


        return super.onSingleTapConfirmed(event)
    }
}
