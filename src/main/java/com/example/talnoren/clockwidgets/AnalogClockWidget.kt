/*
 * Drives an analog clock home-screen widget with a chain of one-shot exact alarms. onEnabled
 * schedules a broadcast one second ahead. Each time it arrives, onReceive redraws every placed
 * instance through AnalogClockUpdater and sets the next alarm. createUpdateIntent builds the one
 * PendingIntent that scheduling and cancelling share, and onDisabled cancels it to end the chain.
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
import widgethelpers.AnalogClockUpdater
import java.util.Calendar

class AnalogClockWidget : AppWidgetProvider() {
    /**
     * createUpdateIntent and the action check in onReceive both read this value, so changing it
     * while an alarm is pending leaves that alarm unrecognised and the chain stops.
     */
    var updateAction = "Analog_Clock_Update"
    fun createUpdateIntent(context: Context?): PendingIntent {
        val intent = Intent(context, AnalogClockWidget::class.java).apply {
            action = updateAction
        }
        // The same request code is used on every call so the pending alarm can be matched
        // again. Android 12 and later require a mutability flag.
        return PendingIntent.getBroadcast(context, 4000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * This runs when the last instance is removed. cancel matches the scheduled alarm because this
     * intent has the same component, action and request code.
     */
    override fun onDisabled(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(createUpdateIntent(context))
    }

    override fun onEnabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            // The alarm is set one second past now, so one set at 10:00:00.300 fires at about
            // 10:00:01.300.
            add(Calendar.SECOND, 1)
        }

        val updateIntent = createUpdateIntent(context)

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class still dispatches the standard widget broadcasts, so system update
        // requests reach onUpdate before the custom action is checked here.
        super.onReceive(context, intent)
        Log.i("widget", "onReceive 1: $intent")

        val thisAppWidget = ComponentName(context!!.packageName, AnalogClockWidget::class.java.name)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (updateAction == intent!!.action) {
            // The ids are looked up again on every tick, so widgets placed after the chain started
            // are redrawn too.
            val ids = appWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in ids) {
                AnalogClockUpdater.updateAnalogClock(context, appWidgetManager, appWidgetId)
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.SECOND, 1)
            }

            val updateIntent = createUpdateIntent(context)
            // Only onEnabled and this step schedule alarms, so if a tick never arrives the clock
            // stays frozen until onEnabled runs again.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            AnalogClockUpdater.updateAnalogClock(context,appWidgetManager, appWidgetId)
        }
    }
}
