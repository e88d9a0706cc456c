/*
 * Handles a tap on a row of one of two lists, picked by kind. Kind 0 opens the alarm editor with
 * the tapped alarm's fields, and any other kind selects a quote style. The adapter and position
 * are fixed when the listener is built and are read at click time. The adapter is cast to
 * AlarmAdapter or QuotesAdapter according to kind, so a listener built with the wrong pair fails
 * with ClassCastException on click.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import alarm.data.Alarm;

import app.quotes.QuoteStyle;

import com.talnoren.analogclock.digitalclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmItemClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast to AlarmAdapter when kind is 0 and to QuotesAdapter for every other kind.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed at construction and used as an index into the adapter's list on each click. If rows
     * move afterwards, the click acts on whatever item then sits at this index.
     */
    public final int position;

    public AlarmItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0: {
                AlarmAdapter alarmAdapter = (AlarmAdapter) adapter;
                Intrinsics.checkNotNullParameter(alarmAdapter, "this$0");
                alarmAdapter.alarmFragment.logEvent("alarm_tab_alarm_clicked");
                // A click while isActive is set only clears the flag and opens nothing, so the
                // following click is the one that navigates.
                if (!alarmAdapter.isActive) {
                    Alarm alarm = (Alarm) alarmAdapter.alarms.get(position);
                    Bundle bundle = new Bundle();
                    Number number = alarm.id;
                    // ID, vibrate and delete are put only when non-null, so in those cases the
                    // editor finds the key missing rather than holding a default. forUpdate is
                    // always true on this path.
                    if (number != null) {
                        bundle.putInt("ID", number.intValue());
                    }
                    bundle.putString("hour", alarm.hour);
                    bundle.putString("min", alarm.minute);
                    bundle.putString("labelEvent", alarm.label);
                    bundle.putString("sunday", alarm.sunday);
                    bundle.putString("monday", alarm.monday);
                    bundle.putString("tuesday", alarm.tuesday);
                    bundle.putString("wednesday", alarm.wednesday);
                    bundle.putString("thursday", alarm.thursday);
                    bundle.putString("friday", alarm.friday);
                    bundle.putString("saturday", alarm.saturday);
                    bundle.putBoolean("forUpdate", true);
                    bundle.putString("myTone", alarm.tone);
                    bundle.putString("alarmIdd", alarm.alarmId);
                    Boolean bool = alarm.vibrate;
                    if (bool != null) {
                        bundle.putBoolean("vibrate", bool.booleanValue());
                    }
                    Boolean bool2 = alarm.deleteAlarm;
                    if (bool2 != null) {
                        bundle.putBoolean("delete", bool2.booleanValue());
                    }
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    androidx.navigation.Navigation.findNavController(view).navigate(R.id.addAlarmFragment, bundle);
                    return;
                }
                alarmAdapter.isActive = false;
                return;
            }
            // Any kind other than 0 lands here. The quote click callback runs before
            // setSelectedQuote, and notifyDataSetChanged then rebinds every row against the new
            // selection.
            default: {
                QuotesAdapter quotesAdapter = (QuotesAdapter) adapter;
                Intrinsics.checkNotNullParameter(quotesAdapter, "this$0");
                QuotesAdapter.OnQuoteClickListener onQuoteClickListener = quotesAdapter.getClickListener();
                if (onQuoteClickListener != null) {
                    onQuoteClickListener.onQuoteClick(position);
                }
                quotesAdapter.setSelectedQuote((QuoteStyle) quotesAdapter.getQuotes().get(position));
                quotesAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
