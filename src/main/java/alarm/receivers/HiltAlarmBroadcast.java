/*
 * Injects an AlarmBroadcast subclass on its first broadcast: onReceive takes the Hilt component
 * for the receiving context, casts it to AlarmBroadcastInjector and injects this instance once.
 * Subclasses must call super.onReceive before they touch injected fields.
 */
package alarm.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import androidx.annotation.CallSuper;

import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast;

public abstract class HiltAlarmBroadcast extends BroadcastReceiver {

    public final Object lock = new Object();
    /**
     * Volatile so that, once injection is done, every thread sees it and skips the lock.
     */
    public volatile boolean injected = false;

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // Checked again inside the lock so that two first broadcasts running at once
                // inject only one time.
                if (!injected) {
                    AlarmBroadcastInjector receiverInjector = (AlarmBroadcastInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ((AlarmBroadcastInjector) receiverInjector).injectAlarmBroadcast(((AlarmBroadcast) this));
                    injected = true;
                }
            }
        }
    }
}
