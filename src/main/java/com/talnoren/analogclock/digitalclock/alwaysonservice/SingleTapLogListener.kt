/*
 * Closes the given AlwaysOnDisplayActivity when a single tap is confirmed. It writes an info log
 * line and returns the default result, false.
 */
package com.talnoren.analogclock.digitalclock.alwaysonservice

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapLogListener(private val activity: AlwaysOnDisplayActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {

        activity.closeActivity()
        Log.i("myTesting", "onTouch: double click")

        return super.onSingleTapConfirmed(event)
    }
}
