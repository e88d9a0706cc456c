/*
 * Copies each new seconds value chosen on a NumberPicker into the held TimePicker, then has it
 * report the change.
 */
package app.durationpicker.listeners;

import android.widget.NumberPicker;

import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker;

public final class SecondChangeListener implements NumberPicker.OnValueChangeListener
{
	public final TimePicker picker;

	public SecondChangeListener(TimePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		// Stored before notifying, so whatever the notification triggers reads the new seconds.
		this.picker.currentSeconds = newVal;
		this.picker.notifyTimeChanged();
	}
}
