/*
 * Transaction callback that sets the next call time for one transport context to a delay past the
 * host clock's current time.
 */
package scheduler;

import p5.TransportContext;

import w5.EventStore;

import x5.TransactionRunner;

public final class ScheduleDelayedTask implements TransactionRunner.TransactionCallback {
    public final long delayMillis;
    public final SchedulerHost worker;
    public final TransportContext transportContext;

    public ScheduleDelayedTask(SchedulerHost host, TransportContext transportContext, long j) {
        this.worker = host;
        this.transportContext = transportContext;
        this.delayMillis = j;
    }

    @Override
    public final Object execute() {
        SchedulerHost host = this.worker;
        // For example, a clock reading of 20000 and a delay of 3000 store 23000; execute always
        // returns null.
        long nextCallTime = host.clock.getTime() + this.delayMillis;
        EventStore eventStore = host.eventStore;
        eventStore.recordNextCallTime(nextCallTime, this.transportContext);
        return null;
    }
}
