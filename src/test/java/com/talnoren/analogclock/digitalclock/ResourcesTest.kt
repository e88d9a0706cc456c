/*
 * Inflates one layout of each kind (an activity, a fragment, a dialog and a list row) through a
 * themed application context and asserts that views the app's code looks up by id are there with
 * the expected types. A second test builds a widget layout as RemoteViews, sets a text on it and
 * applies it to read that text back from a real view. Both tests share one themed context,
 * inflater and unattached FrameLayout parent, built per test instance.
 */
package com.talnoren.analogclock.digitalclock

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.RemoteViews
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.talnoren.analogclock.digitalclock.customviews.analogclockview.CustomAnalogClock
import com.talnoren.analogclock.digitalclock.customviews.edgeclockview.EdgeClockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Layouts of each kind inflate in the app's theme with the views their code looks up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Only a LayoutParams source: each inflate passes attachToRoot false, so no inflated view is
     * added to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun activityFragmentDialogAndListItemLayoutsInflate() {
        val screen = inflater.inflate(R.layout.activity_always_on_display, parent, false)
        assertNotNull(screen.findViewById<CustomAnalogClock>(R.id.analogclock))
        assertNotNull(screen.findViewById<EdgeClockView>(R.id.edgeclock))

        val editor = inflater.inflate(R.layout.fragment_add_alarm, parent, false)
        assertNotNull(editor.findViewById<TimePicker>(R.id.btnTimePicker))
        assertNotNull(editor.findViewById<SwitchCompat>(R.id.btnVibrate))

        val dialog = inflater.inflate(R.layout.dialog_snooze_time, parent, false)
        // The snooze dialog's RadioGroup must hold exactly four children, so adding or removing a
        // choice in the layout fails here.
        assertEquals(4, dialog.findViewById<RadioGroup>(R.id.radioGroup).childCount)
        assertNotNull(dialog.findViewById<EditText>(R.id.input))

        val row = inflater.inflate(R.layout.alarm_item_list, parent, false)
        assertNotNull(row.findViewById<TextView>(R.id.txtAlarmTime))
        assertNotNull(row.findViewById<SwitchCompat>(R.id.btnToggle))
    }

    @Test
    fun widgetLayoutAppliesAsRemoteViews() {
        // Built from the package name and layout id as a widget provider would build it; apply()
        // then inflates it locally so the text set on widget_time can be read off a real TextView.
        val views = RemoteViews(context.packageName, R.layout.widget_digital_clock1)
        views.setTextViewText(R.id.widget_time, "10:30")
        val applied = views.apply(context, parent)
        assertEquals("10:30", applied.findViewById<TextView>(R.id.widget_time).text.toString())
    }
}
