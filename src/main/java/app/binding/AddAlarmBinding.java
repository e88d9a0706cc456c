/*
 * Looks up each view of the layout once by id and keeps it in a final field, so screens reach the
 * time picker, day views, rows, switches and buttons without further lookups. The only way to
 * build one is inflate, which inflates the layout and hands its root to the private constructor.
 * The root is cast to ScrollView, so the layout's top view must be a ScrollView, or building the
 * binding throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of fragment_add_alarm: the time picker, the repeat days, label and ringtone rows,
 * the vibrate and snooze switches, and save and cancel.
 */
public final class AddAlarmBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final TimePicker btnTimePicker;
    @NonNull
    public final TextView ringTimeText;
    @NonNull
    public final ConstraintLayout constraintRepeat, constraintAlarmLabel, constraintRingtone;
    @NonNull
    public final TextView sunday, monday, tuesday, wednesday, thursday, friday, saturday;
    @NonNull
    public final TextView txtDefaultRingtone;
    @NonNull
    public final TextView addCustomAlarm;
    @NonNull
    public final SwitchCompat btnVibrate, btnSnooze;
    @NonNull
    public final TextView btnCancel, btnSave;

    /**
     * Private, so a binding always comes from inflating this exact layout.
     */
    private AddAlarmBinding(@NonNull View root) {
        // This cast fixes the layout's outermost view as a ScrollView.
        this.root = (ScrollView) root;
        this.btnTimePicker = root.findViewById(R.id.btnTimePicker);
        this.ringTimeText = root.findViewById(R.id.ringTimeText);
        this.constraintRepeat = root.findViewById(R.id.constraintRepeat);
        this.constraintAlarmLabel = root.findViewById(R.id.constraintAlarmLabel);
        this.constraintRingtone = root.findViewById(R.id.constraintRingtone);
        // The seven day views are looked up in order from Sunday to Saturday, each by its own id.
        this.sunday = root.findViewById(R.id.sunday);
        this.monday = root.findViewById(R.id.monday);
        this.tuesday = root.findViewById(R.id.tuesday);
        this.wednesday = root.findViewById(R.id.wednesday);
        this.thursday = root.findViewById(R.id.thursday);
        this.friday = root.findViewById(R.id.friday);
        this.saturday = root.findViewById(R.id.saturday);
        this.txtDefaultRingtone = root.findViewById(R.id.txtDefaultRingtone);
        this.addCustomAlarm = root.findViewById(R.id.addCustomAlarm);
        this.btnVibrate = root.findViewById(R.id.btnVibrate);
        this.btnSnooze = root.findViewById(R.id.btnSnooze);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    @NonNull
    public static AddAlarmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AddAlarmBinding(inflater.inflate(R.layout.fragment_add_alarm, parent, attachToParent));
    }
}
