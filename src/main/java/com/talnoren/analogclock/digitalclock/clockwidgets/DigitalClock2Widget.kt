/*
 * Drives the second digital clock widget with an alarm that broadcasts back to this provider.
 * onEnabled schedules the first alarm a second ahead, and onReceive redraws each placed widget
 * when its tick action arrives, then schedules the next tick a minute out. onDisabled cancels the
 * alarm. Every step rebuilds its PendingIntent in createPendingIntent, whose action, target class
 * and request code keep it apart from the other clock providers' alarms.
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
import widgetsupport.DigitalClock2Updater
import java.util.Calendar

class DigitalClock2Widget : AppWidgetProvider() {

    /**
     * Compared with the incoming action in onReceive to tell a tick apart from standard widget
     * broadcasts.
     */
    private val updateAction: String = "CLOCK_UPDATE2"

    private fun createPendingIntent(context: Context): PendingIntent? {
        val intent = Intent(context, DigitalClock2Widget::class.java)
        intent.action = updateAction
        return PendingIntent.getBroadcast(context, 3314, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    override fun onDisabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Runs once the last instance is removed. Cancel finds the alarm because the rebuilt
        // intent matches the armed one.
        alarmManager.cancel(createPendingIntent(context)!!)
    }

    @SuppressLint("ScheduleExactAlarm")
    override fun onEnabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.SECOND, 1)
        }

        // From SDK 34 the alarm repeats every ten seconds until the first tick replaces it with a
        // one-minute repeat. Below that, a single exact alarm fires and onReceive schedules each
        // following one.
        if (Build.VERSION.SDK_INT >= 34) {
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                10000,
                createPendingIntent(context)!!
            )
        }
        else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, createPendingIntent(context)!!)
        }
    }

    @SuppressLint("ScheduleExactAlarm")
    override fun onReceive(context: Context?, intent: Intent?) {
        // The superclass routes standard update, enable and disable broadcasts to the overrides
        // here.
        super.onReceive(context, intent)
        Log.i("widget", "onReceive2: $intent")
        val thisWidget = ComponentName(context!!.packageName, DigitalClock2Widget::class.java.name)
        val widgetManager = AppWidgetManager.getInstance(context)
        if (updateAction == intent!!.action) {
            val appWidgetIds = widgetManager.getAppWidgetIds(thisWidget)
            for (widgetId in appWidgetIds) {
                DigitalClock2Updater.updateDigitalClock2(context, widgetManager, widgetId)
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            if (Build.VERSION.SDK_INT >= 34) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 60 * 1000, 60 * 1000, createPendingIntent(context)!!)
            }
            else {
                // an exact alarm fires only once, so schedule the next update
                calendar.add(Calendar.SECOND, 60)
                // For example, a tick at 12:00:01 sets the next exact alarm for 12:01:01.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, createPendingIntent(context)!!)
            }
        }
    }

    /** update widget*/
    override
    fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            DigitalClock2Updater.updateDigitalClock2(context, appWidgetManager, appWidgetId)
        }
    }
}
