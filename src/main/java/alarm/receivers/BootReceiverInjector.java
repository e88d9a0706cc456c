/*
 * Declares the entry point a Hilt component implements to fill BootReceiver's injected members.
 */
package alarm.receivers;

import com.talnoren.analogclock.digitalclock.broadcastreceivers.BootReceiver;

public interface BootReceiverInjector {

    /**
     * Injects {@code BootReceiver}.
     */
    void injectBootReceiver(BootReceiver bootReceiver);
}
