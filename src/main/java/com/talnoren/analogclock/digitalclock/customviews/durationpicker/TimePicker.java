/*
 * A FrameLayout composite view that inflates a layout holding three NumberPickers for hours
 * (0–99), minutes (0–59) and seconds (0–59), each shown with the shared two-digit formatter. The
 * chosen values live in the currentHour, currentMinute and currentSeconds fields. Each setter
 * writes its field, pushes the value into its picker, then calls the OnTimeChangedListener with
 * all three values. The constructor installs a no-op listener before anything can notify. Instance
 * state carries the three values through a Parcel, and restoring replays them through the same
 * setters.
 */
package com.talnoren.analogclock.digitalclock.customviews.durationpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.talnoren.analogclock.digitalclock.R;

import java.lang.reflect.Field;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import app.durationpicker.listeners.HourChangeListener;
import app.durationpicker.listeners.MinuteChangeListener;
import app.durationpicker.listeners.SecondChangeListener;
import app.durationpicker.listeners.TwoDigitFormatter;

public class TimePicker extends FrameLayout {


    /**
     * A single static instance, so all three pickers of every TimePicker share one formatter.
     */
    public static final TwoDigitFormatter FORMATTER = new TwoDigitFormatter();
    /**
     * Relies on the interface's empty default method, so notifying through it has no effect.
     */
    public static final OnTimeChangedListener DEFAULT_LISTENER = new OnTimeChangedListener() {};
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondsPicker;
    /**
     * These are the values handed to the listener and written to saved state, and the setters keep
     * them in step with the pickers.
     */
    public int currentHour = 0;
    public int currentMinute = 0;
    public int currentSeconds = 0;
    public Boolean is24HourView = false;
    public OnTimeChangedListener onTimeChangedListener;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children become children of this FrameLayout, which
        // is what lets the findViewById calls below find them.
        inflater.inflate(R.layout.time_picker_widget, this, true);

        // Set Hour spinner
        hourPicker = findViewById(R.id.hour);
        hourPicker.setMinValue(0);
        // An upper bound of 99 lets the picker hold durations longer than a day, for example 36
        // hours.
        hourPicker.setMaxValue(99);
        hourPicker.setFormatter(FORMATTER);
        hourPicker.setOnValueChangedListener(new HourChangeListener(this));

        // Set Minute spinner
        minutePicker = (NumberPicker) findViewById(R.id.minute);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(FORMATTER);
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));

        // Set Seconds spinner
        secondsPicker = (NumberPicker) findViewById(R.id.seconds);
        secondsPicker.setMinValue(0);
        secondsPicker.setMaxValue(59);
        secondsPicker.setFormatter(FORMATTER);
        secondsPicker.setOnValueChangedListener(new SecondChangeListener(this));

        //Update hour label
        updateHourPicker();

        Calendar cal = Calendar.getInstance();
        // Set before any setter can run, so the notify calls in the setters have a non-null target
        // unless a caller later passes null.
        setOnTimeChangedListener(DEFAULT_LISTENER);

        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] amPmStrings = symbols.getAmPmStrings();
        String amValue = amPmStrings[0];
        String pmValue = amPmStrings[1];

        if (!this.isEnabled()) {
            this.setEnabled(false);
        }
    }

    /**
     * In either mode the hour picker ends up with range 0 to 99 and the two-digit formatter. It is
     * called from the constructor and from setIs24HourView.
     */
    public final void updateHourPicker() {
        if (is24HourView) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(99);
            hourPicker.setFormatter(FORMATTER);
        } else {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(99);
            hourPicker.setFormatter(FORMATTER);
        }
    }

    /**
     * Notify callback listeners that the time set in the TimePicker changed.
     */
    public final void notifyTimeChanged() {
        // The getters return Integer, which is unboxed to int for the listener's parameters.
        onTimeChangedListener.onTimeChanged(this, getCurrentHour(),
                getCurrentMinute(), getCurrentSeconds());
    }


    @Override
    public int getBaseline() {
        // Reports the hour picker's baseline, so a baseline-aligned parent lines this view up with
        // the hour digits.
        return hourPicker.getBaseline();
    }

    /**
     * Get the current hour.
     */
    public Integer getCurrentHour() {
        return currentHour;
    }

    /**
     * Get the current minute.
     */

    public Integer getCurrentMinute() {
        return currentMinute;
    }

    /**
     * Get the current second.
     */
    public Integer getCurrentSeconds() {
        return currentSeconds;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only state produced by onSaveInstanceState below can be restored here; any other
        // Parcelable throws ClassCastException. Each setter notifies the listener, so a restore
        // fires it three times.
        final TimePickerSavedState ss = (TimePickerSavedState) state;
        // The superclass state is restored first, then the three values.
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentHour(ss.savedHour);
        setCurrentMinute(ss.savedMinute);
        setCurrentSecond(ss.savedSeconds);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so that View-level state survives alongside the time
        // values.
        final Parcelable superState = super.onSaveInstanceState();
        // Hour, minute and seconds go into the saved state.
        return new TimePickerSavedState(superState, currentHour, currentMinute, currentSeconds);
    }

    /**
     * Set the current hour.
     */


    public void setCurrentHour(Integer currentHour) {
        // A null argument throws NullPointerException when it is unboxed for the picker. The order
        // is field, then picker, then listener, so the listener sees the new value through the
        // getter.
        this.currentHour = currentHour;
        hourPicker.setValue(this.currentHour);
        notifyTimeChanged();
    }

    /**
     * Set current minute
     */
    public void setCurrentMinute(Integer currentMinute) {
        this.currentMinute = currentMinute;
        minutePicker.setValue(this.currentMinute);
        // Makes the same call as notifyTimeChanged, reporting all three current values.
        onTimeChangedListener.onTimeChanged(this, getCurrentHour(),
                getCurrentMinute(), getCurrentSeconds());
    }

    /**
     * Set current seconds
     */
    public void setCurrentSecond(Integer currentSeconds) {
        this.currentSeconds = currentSeconds;
        secondsPicker.setValue(this.currentSeconds);
        onTimeChangedListener.onTimeChanged(this, getCurrentHour(),
                getCurrentMinute(), getCurrentSeconds());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        minutePicker.setEnabled(enabled);
        hourPicker.setEnabled(enabled);
        secondsPicker.setEnabled(enabled);
    }

    /**
     * Set whether in 24 hour or AM/PM mode.
     *
     * @param is24HourView True = 24 hour mode. False = AM/PM.
     */
    public void setIs24HourView(Boolean is24HourView) {
        // Returning on an unchanged mode avoids re-applying the picker range and sending a
        // spurious listener notification.
        if (this.is24HourView == is24HourView) {
            return;
        }

        this.is24HourView = is24HourView;
        // update controls to reflect format
        updateHourPicker();

        // set value after format toggle
        hourPicker.setValue(currentHour);

        notifyTimeChanged();
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback, should not be null.
     */
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }


    public void setNumberPickerTextColor(NumberPicker numberPicker) {
        // The color is parsed again on every call and applied both to the wheel paint and to the
        // EditText text.
        final int color = Color.parseColor("#008768");
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            // Only EditText children trigger the recoloring, and each one found sets the wheel
            // paint again.
            if (child instanceof EditText)
                try {
                    // Uses reflection to reach a private field of the picker's runtime class. If
                    // that class does not declare the field, NoSuchFieldException is thrown and
                    // only logged, leaving the colors as they were.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.performClick();
                } catch (final NoSuchFieldException e) {
                    Log.e("setNumberPickerColor1", e + "");
                } catch (final IllegalAccessException e) {
                    Log.e("setNumberPickerColor2", e + "");
                } catch (final IllegalArgumentException e) {
                    Log.e("setNumberPickerColor3", e + "");
                }
        }
    }

    /**
     * The call back interface for responding to changes in the time
     */
    public interface OnTimeChangedListener {

        /**
         * Called with the current hour, minute and seconds; does nothing by default.
         */
        default void onTimeChanged(TimePicker view, int hourOfDay, int minute, int seconds) {
        }
    }

    /**
     * Used to save / restore state of time picker
     */
    public static final class TimePickerSavedState extends BaseSavedState {
        /**
         * The Android Parcelable mechanism uses this creator to rebuild saved state from a Parcel.
         */
        public static final Creator<TimePickerSavedState> CREATOR = new Creator<TimePickerSavedState>() {
            @Override
            public TimePickerSavedState createFromParcel(Parcel source) {
                return new TimePickerSavedState(source);
            }

            @Override
            public TimePickerSavedState[] newArray(int size) {
                return new TimePickerSavedState[size];
            }
        };
        /**
         * Written after the super state as hour, minute then seconds; the Parcel constructor must
         * read them in that same order.
         */
        public final int savedHour;
        public final int savedMinute;
        public final int savedSeconds;

        /**
         * Seconds default to 0 for callers that supply only hours and minutes.
         */
        public TimePickerSavedState(Parcelable superState, int hour, int minute) {
            this(superState, hour, minute, 0);
        }

        public TimePickerSavedState(Parcelable superState, int hour, int minute, int seconds) {
            super(superState);
            savedHour = hour;
            savedMinute = minute;
            savedSeconds = seconds;
        }

        public TimePickerSavedState(Parcel in) {
            super(in);
            savedHour = in.readInt();
            savedMinute = in.readInt();
            savedSeconds = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The base state is written first, because the Parcel constructor's super(in) reads it
            // back before the three ints.
            super.writeToParcel(dest, flags);
            dest.writeInt(savedHour);
            dest.writeInt(savedMinute);
            dest.writeInt(savedSeconds);
        }
    }
}
