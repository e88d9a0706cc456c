/*
 * Entry point that HiltNotificationDismissReceiver casts the Hilt component to in order to inject
 * a NotificationDismissReceiver.
 */
package alarm.receivers;

import com.talnoren.analogclock.digitalclock.broadcastreceivers.NotificationDismissReceiver;

public interface NotificationDismissReceiverInjector {

    /**
     * Injects {@code NotificationDismissReceiver}.
     */
    void injectNotificationDismissReceiver(NotificationDismissReceiver notificationDismissReceiver);
}
