/*
 * Formats NumberPicker values with a leading zero up to two digits.
 */
package app.durationpicker.listeners;

import android.widget.NumberPicker;

import com.talnoren.analogclock.digitalclock.customviews.durationpicker.TimePicker;

public final class TwoDigitFormatter implements NumberPicker.Formatter
{
	@Override
	public final String format(int value)
	{
		TimePicker.OnTimeChangedListener defaultListener = TimePicker.DEFAULT_LISTENER;
		// Width 2 with zero padding turns 7 into "07", while 12 stays "12" and 123 stays "123".
		return String.format("%02d", Integer.valueOf(value));
	}
}
