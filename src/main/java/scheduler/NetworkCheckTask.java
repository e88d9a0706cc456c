/*
 * Runs one delivery attempt for a transport context. A store transaction runs first, then a
 * connectivity check either uploads now or schedules the next attempt. A RetryException from any
 * step schedules the attempt number plus one. The callback runs in every case, including on other
 * exceptions.
 */
package scheduler;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import p5.TransportContext;
import p5.TransportContextImpl;

import w5.EventStore;

import x5.RetryException;
import x5.TransactionRunner;

public final class NetworkCheckTask implements Runnable {
    public final int attemptNumber;
    public final Runnable callback;
    public final SchedulerHost worker;
    public final TransportContext transportContext;

    public NetworkCheckTask(SchedulerHost host, TransportContextImpl transportContext, int i, Runnable runnable) {
        this.worker = host;
        this.transportContext = transportContext;
        this.attemptNumber = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        TransportContext transportContext = this.transportContext;
        int i = this.attemptNumber;
        Runnable runnable = this.callback;
        SchedulerHost host = this.worker;
        TransactionRunner transactionRunner = host.transactionRunner;
        try {
            EventStore eventStore = host.eventStore;
            // Fails fast with a NullPointerException, which is not caught here; the finally block
            // still runs the callback.
            Objects.requireNonNull(eventStore);
            transactionRunner.runInTransaction(new com.applovin.exoplayer2.e.b.c_2(eventStore, 3));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) host.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, and that case is
            // treated like a disconnected one.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                transactionRunner.runInTransaction(new RetryExecution(host, transportContext, i));
            } else {
                host.upload(transportContext, i);
            }
        } catch (RetryException exception) {
            host.workScheduler.schedule(transportContext, i + 1);
        } finally {
            runnable.run();
        }
    }
}
