/*
 * Each time the alarm time picker moves, this works out how long remains until that hour and
 * minute next occurs and writes it into the add-alarm screen's ring-time text. A Calendar is set
 * to today at the picked time with seconds zeroed. It is moved forward one day if that instant has
 * already passed, and the gap from now is split into whole hours and minutes.
 */
package app.ui.clicks;

import android.widget.TimePicker;

import com.talnoren.analogclock.digitalclock.R;
import com.talnoren.analogclock.digitalclock.ui.fragments.alarms.AddAlarmFragment;

import app.binding.AddAlarmBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class AlarmTimeChangeListener implements TimePicker.OnTimeChangedListener {

    public final AddAlarmFragment fragment;

    public AlarmTimeChangeListener(AddAlarmFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        int i = AddAlarmFragment.DEFAULT_INDEX;
        AddAlarmFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AddAlarmBinding addAlarmBinding = this$0.binding;
        if (addAlarmBinding == null) {
            // The fragment's binding must already be set; otherwise this throws before any text is
            // built.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String w = this$0.getResources().getString(R.string.alarm_will_ring_in);
        StringBuilder e = new StringBuilder();
        e.append(w);
        e.append('\u0020');
        String ringTime = e.toString();
        Calendar alarmTime = Calendar.getInstance();
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND; milliseconds keep
        // their current value.
        alarmTime.set(11, hour);
        alarmTime.set(12, minute);
        alarmTime.set(13, 0);
        Calendar now = Calendar.getInstance();
        long x = now.getTimeInMillis();
        long y = alarmTime.getTimeInMillis();
        Calendar nowCalendar = Calendar.getInstance();
        // A time already past today rings tomorrow
        if (alarmTime.getTimeInMillis() < nowCalendar.getTimeInMillis()) {
            // 86400000 ms is one day.
            y += 86400000;
        }
        long remainingDuration = y - x;
        // Example: picking 07:30 at 22:10 pushes the alarm to tomorrow, giving 9 h 20 min.
        // Leftover seconds are dropped, so a time less than a minute away shows 0 hours 0 minutes.
        long remainingMinutes = (remainingDuration / ((long) 60000)) % ((long) 60);
        long remainingHours = (remainingDuration / ((long) 3600000)) % ((long) 24);
        StringBuilder sb = new StringBuilder().append(ringTime).append(remainingHours +  "\u0020" + this$0.getResources().getString(R.string.hours) + "\u0020" + remainingMinutes + "\u0020" + this$0.getResources().getString(R.string.minutes));
        String ringdes = sb.toString();

        addAlarmBinding.ringTimeText.setText(ringdes);
    }
}
