/*
 * Builds the widget's RemoteViews from one Date and pushes them to a single widget id. timeText is
 * shared with the analog and second digital updaters, so all three widgets show the time in the
 * same format.
 */
package widgethelpers

import android.appwidget.AppWidgetManager
import android.content.Context
import android.text.format.DateFormat
import android.widget.RemoteViews
import com.talnoren.analogclock.digitalclock.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws the first digital clock widget: the current time (12 or 24 hour, as the device is set)
 * and the date.
 */
object DigitalClock1Updater {
    /**
     * The pattern is chosen from the device's 24-hour setting on every call. For example, 14:05
     * shows as 14:05 when the setting is on, and otherwise as 02:05 PM in an English locale.
     */
    fun timeText(context: Context, now: Date): String =
        SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a", Locale.getDefault()).format(now)

    fun updateDigitalClock1(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_digital_clock1)
        val now = Date()
        views.setTextViewText(R.id.widget_time, timeText(context, now))
        views.setTextViewText(R.id.widget_date, SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
