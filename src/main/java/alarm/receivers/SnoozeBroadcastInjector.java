/*
 * Entry point the Hilt component is cast to so it can inject a SnoozeBroadcast.
 */
package alarm.receivers;

import com.talnoren.analogclock.digitalclock.broadcastreceivers.SnoozeBroadcast;

public interface SnoozeBroadcastInjector {

    /**
     * Injects {@code SnoozeBroadcast}.
     */
    void injectSnoozeBroadcast(SnoozeBroadcast snoozeBroadcast);
}
