/*
 * A ListenerSet event that keeps the given value in a final field; invoke only casts the listener
 * to AnalyticsListener and never reads that value.
 */
package app.clock.media;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ValueWrapper implements ListenerSet.Event {
    public final Object value;

    public ValueWrapper(AnalyticsListener.EventTime owner, Object value, long timestamp) {
        this.value = value;
    }

    @Override
    public final void invoke(Object result) {
        ((AnalyticsListener) result).getClass();
    }
}
