/*
 * Runs the second digital clock widget, redrawn through DigitalClock2Updater. An exact alarm one
 * second ahead sends a broadcast to onReceive, which refreshes every instance and arms the next
 * alarm. Because each tick schedules its successor, the widget keeps updating until onDisabled
 * cancels the PendingIntent from createUpdateIntent. Its request code 20000 and action string
 * differ from the other clock providers.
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
import widgetsupport.DigitalClock2Updater
import java.util.Calendar

class DigitalClock2Widget : AppWidgetProvider() {
    /**
     * onReceive only treats a broadcast as a tick when its action equals this string exactly.
     */
    var updateAction = "CLOCK_UPDATE2"
    fun createUpdateIntent(context: Context?): PendingIntent {
        val intent = Intent(context, DigitalClock2Widget::class.java).apply {
            action = updateAction
        }
        // The same request code is used on every call so the scheduled alarm can be matched.
        // Android 12 and later require a mutability flag.
        return PendingIntent.getBroadcast(context, 20000, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onDisabled(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(createUpdateIntent(context))
    }

    /**
     * The first instance being added starts the one-second alarm chain here.
     */
    override fun onEnabled(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            add(Calendar.SECOND, 1)
        }

        val updateIntent = createUpdateIntent(context)

        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The log tag is shared with the other clock providers, and only the message text tells
        // them apart.
        Log.i("widget", "onReceive2: $intent")

        val thisAppWidget = ComponentName(context!!.packageName, DigitalClock2Widget::class.java.name)
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (updateAction == intent!!.action) {
            // If no instances remain, the loop does nothing, but the next alarm is still scheduled
            // below.
            val ids = appWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in ids) {
                DigitalClock2Updater.updateDigitalClock2(context, appWidgetManager, appWidgetId)
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                add(Calendar.SECOND, 1)
            }

            val updateIntent = createUpdateIntent(context)
            // This alarm is scheduled one second after the redraw loop finishes, so slow redraws
            // stretch the interval slightly past a second.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, updateIntent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            // System-driven refreshes redraw only the listed ids and leave the alarm untouched.
            DigitalClock2Updater.updateDigitalClock2(context,appWidgetManager, appWidgetId)
        }
    }
}
