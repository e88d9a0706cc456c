/*
 * Copies each new hour chosen on a NumberPicker into the held TimePicker, then has it report the
 * change.
 */
package app.durationpicker.listeners;

import android.widget.NumberPicker;

import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker;

public final class HourChangeListener implements NumberPicker.OnValueChangeListener
{
	public final TimePicker picker;

	public HourChangeListener(TimePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		// Stored before notifying, so whatever the notification triggers reads the new hour.
		this.picker.currentHour = newVal;
		this.picker.notifyTimeChanged();
	}
}
