/*
 * Keeps analog clock widgets redrawn by an alarm that broadcasts back to this provider. onEnabled
 * arms the first alarm, onReceive redraws every placed widget on each tick and arms the next, and
 * onDisabled cancels it. All three build the PendingIntent through createPendingIntent, so
 * rescheduling and cancelling both reach the same alarm.
 */
package com.talnoren.analogclock.digitalclock.clockwidgets

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import app.dalletro.withTryCatch
import java.util.Calendar
import widgethelpers.AnalogClockUpdater

class AnalogClockWidget : AppWidgetProvider() {

    /**
     * Marks an alarm tick. The superclass's dispatch ignores this action, so only the check in
     * onReceive reacts to it.
     */
    private val updateAction: String = "Analog_Clock_Update"

    private fun createPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, AnalogClockWidget::class.java)
        intent.action = updateAction
        // An equal action, target class and request code give an equal PendingIntent, so setting
        // an alarm with it replaces the old alarm rather than adding another.
        return PendingIntent.getBroadcast(context, 3310, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    override fun onDisabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Called when the last instance is removed, and stops the tick chain.
        alarmManager.cancel(createPendingIntent(context))
    }

    @SuppressLint("ScheduleExactAlarm")
    override fun onEnabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        Log.i("jfhjksdh", "onEnabled:  ran")
        // From SDK 34 a one-minute repeating alarm starts at once. Below it a single exact alarm
        // fires ten seconds out, and onReceive chains the rest.
        if (Build.VERSION.SDK_INT >= 34) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, 60 * 1000, createPendingIntent(context))
        }
        else {
            calendar.add(Calendar.SECOND, 10)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, createPendingIntent(context))
        }
    }

    @SuppressLint("ScheduleExactAlarm")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Lets the superclass route standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled.
        super.onReceive(context, intent)
        Log.i("widget", "onReceive analog: $intent")
        Log.i("jfhjksdh", "onReceive:  ran")
        val thisWidget = ComponentName(context!!.packageName, AnalogClockWidget::class.java.name)
        val widgetManager = AppWidgetManager.getInstance(context)
        if (updateAction == intent!!.action) {
            val appWidgetIds = widgetManager.getAppWidgetIds(thisWidget)
            for (widgetId in appWidgetIds) {
                withTryCatch {
                    AnalogClockUpdater.updateAnalogClock(context, widgetManager, widgetId)
                }
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            if (Build.VERSION.SDK_INT >= 34) {
                // Re-arming replaces the running repeat, so a tick at 12:00:00 schedules the next
                // one for 12:01:00.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 60 * 1000, 60 * 1000, createPendingIntent(context))
            }
            else {
                // an exact alarm fires only once, so schedule the next update
                calendar.add(Calendar.SECOND, 60)
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, createPendingIntent(context))
            }
        }
    }


    /** update widget*/
    override
    fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.i("widget", "onUpdate analog:")
        for (appWidgetId in appWidgetIds) {
            withTryCatch {
                AnalogClockUpdater.updateAnalogClock(context, appWidgetManager, appWidgetId)
            }
        }
    }


}
