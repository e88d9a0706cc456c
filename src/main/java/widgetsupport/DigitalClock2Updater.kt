package widgetsupport

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.talnoren.analogclock.digitalclock.R
import widgethelpers.DigitalClock1Updater
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Draws the second digital clock widget: the current time and a short date in its own layout.
 */
object DigitalClock2Updater {
    fun updateDigitalClock2(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_digital_clock2)
        val now = Date()
        views.setTextViewText(R.id.widget_time, DigitalClock1Updater.timeText(context, now))
        views.setTextViewText(R.id.widget_date, SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
