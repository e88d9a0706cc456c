/*
 * Handles the counter notification's cancel action. It stops the counter service through
 * ClockCatalog and clears the paused flag, both in AppState and, on a background IO coroutine, in
 * preferences. It marks the counter cancelled and removes the notification whose id comes as a
 * string extra.
 */
package com.talnoren.analogclock.digitalclock.broadcastreceivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharedpref.MyPreferencesSetBooleanCoroutine
import state.AppState
import app.dalletro.ClockCatalog

class CancelCounterReceiver:BroadcastReceiver() {

    override fun onReceive(context1: Context?, intent1: Intent?) {
        // context1 must not be null; the !! throws otherwise, before any state is touched.
        ClockCatalog.stopCounterService(context1!!)
        CoroutineScope(Dispatchers.IO).launch {
            MyPreferencesSetBooleanCoroutine(context1,"counterPaused",false)
        }

        AppState.counterPaused = false
        AppState.counterCancelled = true
        // The extra must be present. An empty string skips the cancel, and any other value must
        // parse as an Int or toInt throws.
        val notificationId = intent1?.getStringExtra("notificationIDCounter")!!
        val notificationManager = ContextCompat.getSystemService(context1, NotificationManager::class.java) as NotificationManager

        if (notificationId !="" ){
            notificationManager.cancel(notificationId.toInt())
        }

    }
}
