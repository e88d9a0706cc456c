/*
 * Runs each of the three clock widget providers through the same cycle, driven as the widget host
 * and AlarmManager would drive them. Each widget is created and its shown time checked. Enabling
 * it must schedule one update alarm, and firing that alarm must redraw the time and leave one
 * repeating alarm a minute out. Disabling it must remove the alarm. hostSends delivers the host's
 * broadcast to one provider and drains the main looper.
 */
package com.talnoren.analogclock.digitalclock

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import android.widget.TextView
import com.talnoren.analogclock.digitalclock.clockwidgets.AnalogClockWidget
import com.talnoren.analogclock.digitalclock.clockwidgets.DigitalClock1Widget
import com.talnoren.analogclock.digitalclock.clockwidgets.DigitalClock2Widget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The three home-screen clock widgets (J29), as the widget host and AlarmManager drive them. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun hostSends(provider: Class<out AppWidgetProvider>, action: String) {
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, provider)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the time string the widgets are expected to show: "HH:mm" when the device uses
     * 24-hour time and "hh:mm a" otherwise, for example 14:05 or 02:05 PM.
     */
    private fun now() = SimpleDateFormat(if (DateFormat.is24HourFormat(app)) "HH:mm" else "hh:mm a", Locale.getDefault()).format(Date())

    @Test
    fun eachWidgetShowsTheTimeRearmsItsMinuteUpdateAndDisablingCancelsIt() {
        for ((provider, layout, action) in listOf(
            Triple(AnalogClockWidget::class.java, R.layout.widget_analog_clock, "Analog_Clock_Update"),
            Triple(DigitalClock1Widget::class.java, R.layout.widget_digital_clock1, "CLOCK_UPDATE"),
            Triple(DigitalClock2Widget::class.java, R.layout.widget_digital_clock2, "CLOCK_UPDATE2"))) {
            // The time is read both before and after the widget draws, so crossing a minute
            // boundary in between still passes.
            val before = now()
            val id = widgets.createWidget(provider, layout)
            assertTrue(widgets.getViewFor(id).findViewById<TextView>(R.id.widget_time).text.toString() in setOf(before, now()))

            hostSends(provider, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
            // single() requires exactly one alarm. The previous provider's alarm was already
            // cancelled at the end of its pass.
            val first = alarms.scheduledAlarms.single()
            assertEquals(action, shadowOf(first.operation).savedIntent.action)

            // The text is blanked so the next check shows that the alarm's update set the time
            // again.
            widgets.getViewFor(id).findViewById<TextView>(R.id.widget_time).text = ""
            alarms.fireAlarm(first)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(widgets.getViewFor(id).findViewById<TextView>(R.id.widget_time).text.toString() in setOf(before, now()))
            val next = alarms.scheduledAlarms.single()
            // The next alarm repeats every 60 000 ms, and its first trigger must be at least 59
            // seconds away.
            assertEquals(60_000L, next.interval)
            assertTrue("next update due at once", next.triggerAtTime >= System.currentTimeMillis() + 59_000)

            hostSends(provider, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
            // Disabling must cancel the provider's only alarm, leaving none scheduled.
            assertTrue(alarms.scheduledAlarms.isEmpty())
        }
    }
}
