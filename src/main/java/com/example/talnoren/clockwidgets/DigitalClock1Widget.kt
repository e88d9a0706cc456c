/*
 * Keeps a digital clock widget (DigitalClock1Updater) ticking once a second. Each exact alarm
 * delivers a broadcast back to onReceive, which redraws every placed instance and immediately
 * schedules the next alarm. onEnabled starts the chain and onDisabled cancels it. Both rely on
 * createUpdateIntent returning a matching PendingIntent each time. onUpdate handles the system's
 * own refresh requests for the given ids.
 */
package com.example.talnoren.clockwidgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import widgethelpers.DigitalClock1Updater
import java.util.Calendar

/**
 * Implementation of App Widget functionality.
 */
class DigitalClock1Widget : AppWidgetProvider() {
    /**
     * The action is distinct from the other clock providers' actions, and onReceive compares it
     * with an exact string match, so any mismatch silently ends the ticking.
     */
    var updateAction = "CLOCK_UPDATE"
    fun createUpdateIntent(context: Context?): PendingIntent {
        val intent = Intent(context, DigitalClock1Widget::class.java).apply {
            action = updateAction
        }
        // The same request code is used on every call so that scheduling and cancelling refer to
        // one PendingIntent. Android 12 and later require a mutability flag.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onDisabled(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(createUpdateIntent(context))
    }

    /**
     * This is called when the first instance is placed, and it is the only entry point that starts
     * the alarm chain.
     */
    override fun onEnabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.SECOND, 1)
        }

        val updateIntent = createUpdateIntent(context)

        // RTC_WAKEUP counts in wall-clock time and wakes the device, so the first tick lands one
        // second after the instance is placed even while the screen is off.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Letting the base class run first keeps standard update broadcasts routed to onUpdate.
        // The broadcasts it handles carry other actions, so they skip the block below.
        super.onReceive(context, intent)
        Log.i("widget", "onReceive 1: $intent")

        // The `!!` here throws on a null context, and intent is forced the same way two lines
        // down.
        val thisAppWidget = ComponentName(context!!.packageName, DigitalClock1Widget::class.java.name)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (updateAction == intent!!.action) {
            val ids = appWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in ids) {
                DigitalClock1Updater.updateDigitalClock1(context, appWidgetManager, appWidgetId)
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.SECOND, 1)
            }

            val updateIntent = createUpdateIntent(context)
            // Setting an alarm again with an equal PendingIntent replaces the earlier one, so at
            // most one tick stays pending. Each delay is measured from after the redraws, so ticks
            // drift slowly later.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            // These redraws happen only for the ids passed in and schedule nothing, so they
            // neither start nor speed up the alarm chain.
            DigitalClock1Updater.updateDigitalClock1(context,appWidgetManager, appWidgetId)
        }
    }
}
