/*
 * Wraps a row view that is already inflated and finds its child views by id once, so code filling
 * a list row can reach the time, label, switch and day views directly. bind does no inflating: the
 * caller supplies the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.talnoren.analogclock.digitalclock.R;

/**
 * View binding of alarm_item_list: one alarm row with its time, label, day letters and switch.
 */
public final class AlarmItemBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView txtAlarmTime;
    @NonNull
    public final TextView txtAlarmLabel;
    @NonNull
    public final SwitchCompat btnToggle;
    @NonNull
    public final TextView sunday, monday, tuesday, wednesday, thursday, friday, saturday;

    /**
     * The root is kept as a plain View, so any layout type works as the row's top view.
     */
    private AlarmItemBinding(@NonNull View root) {
        this.root = root;
        this.txtAlarmTime = root.findViewById(R.id.txtAlarmTime);
        this.txtAlarmLabel = root.findViewById(R.id.txtAlarmLabel);
        this.btnToggle = root.findViewById(R.id.btnToggle);
        this.sunday = root.findViewById(R.id.sunday);
        this.monday = root.findViewById(R.id.monday);
        this.tuesday = root.findViewById(R.id.tuesday);
        this.wednesday = root.findViewById(R.id.wednesday);
        this.thursday = root.findViewById(R.id.thursday);
        this.friday = root.findViewById(R.id.friday);
        this.saturday = root.findViewById(R.id.saturday);
    }

    @NonNull
    public static AlarmItemBinding bind(@NonNull View rootView) {
        return new AlarmItemBinding(rootView);
    }
}
