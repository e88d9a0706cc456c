/*
 * Copies each new minute chosen on a NumberPicker into the held TimePicker, then has it report the
 * change.
 */
package app.durationpicker.listeners;

import android.widget.NumberPicker;

import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker;

public final class MinuteChangeListener implements NumberPicker.OnValueChangeListener
{
	public final TimePicker picker;

	public MinuteChangeListener(TimePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal)
	{
		// Stored before notifying, so whatever the notification triggers reads the new minute.
		this.picker.currentMinute = newVal;
		this.picker.notifyTimeChanged();
	}
}
