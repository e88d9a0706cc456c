/*
 * Closes the given AlwaysOnDisplayActivity on any fling, whatever its direction or speed, then
 * returns SimpleOnGestureListener's default result, false.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.view.GestureDetector
import android.view.MotionEvent

class FlingListener(private val activity: AlwaysOnDisplayActivity) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {


        activity.closeActivity()
        return super.onFling(e1, e2, velocityX, velocityY)
    }
}
