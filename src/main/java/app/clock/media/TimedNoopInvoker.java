/*
 * Ignores its constructor arguments; invoke only casts the listener to AnalyticsListener, so
 * another listener type throws ClassCastException.
 */
package app.clock.media;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TimedNoopInvoker implements ListenerSet.Event {
    public TimedNoopInvoker(int mode, long timestamp, AnalyticsListener.EventTime owner) {}

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
