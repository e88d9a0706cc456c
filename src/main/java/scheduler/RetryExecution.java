/*
 * Transaction callback that schedules the next attempt for one transport context through the
 * host's work scheduler and returns null.
 */
package scheduler;

import p5.TransportContext;

import x5.TransactionRunner;

public final class RetryExecution implements TransactionRunner.TransactionCallback {
    public final int attemptNumber;
    public final SchedulerHost worker;
    public final TransportContext transportContext;

    public RetryExecution(SchedulerHost host, TransportContext transportContext, int i) {
        this.worker = host;
        this.transportContext = transportContext;
        this.attemptNumber = i;
    }

    @Override
    public final Object execute() {
        // The stored number is the attempt that just ran, so the next one is one higher.
        this.worker.workScheduler.schedule(this.transportContext, this.attemptNumber + 1);
        return null;
    }
}
