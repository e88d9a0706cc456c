/*
 * Gesture listener that closes the given AlwaysOnDisplayActivity on a double tap, logs it, then
 * returns the default result, false.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(private val activity: AlwaysOnDisplayActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {

        activity.closeActivity()
        Log.i("alwaysOn", "onTouch: double click")
        return super.onDoubleTap(e)

    }
}
