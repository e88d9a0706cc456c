/*
 * Handles gestures on the always-on screen when double-tap exit is enabled. A double tap finishes
 * the activity and removes its task, then clears AlwaysOnState.active and the keep-screen-on flag;
 * single taps are only logged and not consumed.
 */
package com.example.liveclockwallpaper.alwaysonservice

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import state.AlwaysOnState

class GestureListener(private val activity: AlwaysOnDisplayActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        activity.finishAndRemoveTask()
        AlwaysOnState.active = false
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        Log.i("alwaysOn", "onTouch: double click")
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        Log.i("alwaysOn", "onTouch: single click")
        return false
    }
}
