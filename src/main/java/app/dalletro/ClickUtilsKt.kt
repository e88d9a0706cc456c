/*
 * Attaches click listeners that ignore clicks arriving too soon after the previous one.
 */
package app.dalletro

import android.view.View

/**
 * Shared by every ThrottledClickListener, so a click on one view blocks clicks on all others.
 */
var lastClickTime = 0L

fun View.setThrottledClickListener(action: () -> Unit, analytics: String = "", intervalMillis: Long = 1500L) {
    this.setOnClickListener(ThrottledClickListener(intervalMillis, action))
}
