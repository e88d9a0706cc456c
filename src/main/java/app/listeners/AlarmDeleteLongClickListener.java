/*
 * Handles a long press on an alarm row by opening a confirmation dialog for deleting that alarm.
 * It flags the owning adapter as active and inflates the delete layout into a dialog that only its
 * two buttons can close. The confirm button's listener gets the adapter, the dialog, the captured
 * position and the alarm at that position, and the cancel button gets a separate action listener.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talnoren.analogclock.digitalclock.R;

import alarm.data.Alarm;
import actions.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmDeleteLongClickListener implements View.OnLongClickListener {
    /**
     * Adapter whose context, alarm list and active flag the press uses; position is the row index
     * fixed when the listener was built.
     */
    public final AlarmAdapter owner;
    public final int position;

    public AlarmDeleteLongClickListener(AlarmAdapter alarmAdapter, int position) {
        this.owner = alarmAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlarmAdapter alarmAdapter = this.owner;
        int adapterPosition = this.position;
        Intrinsics.checkNotNullParameter(alarmAdapter, "this$0");
        AlarmAdapter alarmAdapter2 = alarmAdapter;
        alarmAdapter2.isActive = true;
        Context context = alarmAdapter.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.alarm_delete_dialog, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "factory.inflate(\n       …           null\n        )");
        final AlertDialog build = new AlertDialog.Builder(context).create();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(context).create()");
        if (build.getWindow() != null) {
            build.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        build.setView(inflate);
        // Back presses and touches outside the dialog are both disabled, so only the two buttons
        // end it.
        build.setCancelable(false);
        build.setCanceledOnTouchOutside(false);
        Alarm alarm = (Alarm) alarmAdapter.alarms.get(adapterPosition);
        TextView okButton = (TextView) inflate.findViewById(R.id.alarmdeleteOK);
        TextView noButton = (TextView) inflate.findViewById(R.id.alarmdeleteNo);
        okButton.setOnClickListener(new AlarmDismissListener(alarmAdapter2, build, adapterPosition, alarm));
        noButton.setOnClickListener(new ActionClickListener(build, 1));
        build.show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
