package widgethelpers

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.talnoren.analogclock.digitalclock.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws the analog clock widget: the clock face ticks by itself, the current time and date go
 * into its labels.
 */
object AnalogClockUpdater {
    fun updateAnalogClock(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_analog_clock)
        val now = Date()
        views.setTextViewText(R.id.widget_time, DigitalClock1Updater.timeText(context, now))
        views.setTextViewText(R.id.widget_date, SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(now))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
