package alarm.receivers;

import com.talnoren.analogclock.digitalclock.broadcastreceivers.AlarmBroadcast;

/**
 * Hilt interface for {@link AlarmBroadcast}
 */
public interface AlarmBroadcastInjector {

    /**
     * Injects {@code AlarmBroadcast}.
     */
    void injectAlarmBroadcast(AlarmBroadcast alarmBroadcasting);
}
