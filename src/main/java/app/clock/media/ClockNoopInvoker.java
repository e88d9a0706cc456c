/*
 * A ListenerSet event whose invoke only casts each listener to AnalyticsListener, doing nothing
 * else; constructor arguments are discarded.
 */
package app.clock.media;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ClockNoopInvoker implements ListenerSet.Event {
    public ClockNoopInvoker(AnalyticsListener.EventTime owner, int mode) {
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
