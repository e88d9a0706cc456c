/*
 * Serves two jobs chosen by constructor. The string constructor feeds handle(), which opens a
 * native session. The host constructor feeds execute(), a transaction that records the events as
 * successful and sets the next call time. Calling the method that belongs to the other constructor
 * fails on its casts.
 */
package scheduler;

import data.EventPayload;

import inject.Dispatcher;
import inject.Provider;

import p5.TransportContext;

import crashlytics.session.NativeSessionController;

import w5.EventStore;

import x5.TransactionRunner;

public final class SaveEventsTask implements TransactionRunner.TransactionCallback, Dispatcher.Listener {
    public final Object first;
    public final Object second;
    public final long time;
    public final Object third;

    public SaveEventsTask(String str, String str2, long j, EventPayload payload) {
        this.first = str;
        this.second = str2;
        this.time = j;
        this.third = payload;
    }

    @Override
    public final void handle(Provider provider) {
        ((NativeSessionController) provider.get()).openSession((String) this.first, (String) this.second, this.time, (EventPayload) this.third);
    }

    @Override
    public final Object execute() {
        SchedulerHost host = (SchedulerHost) this.first;
        Iterable iterable = (Iterable) this.second;
        TransportContext transportContext = (TransportContext) this.third;
        EventStore eventStore = host.eventStore;
        eventStore.recordSuccess(iterable);
        // The next call time is the clock's current time plus the stored delay; for example, time
        // 1000 and delay 500 give 1500.
        eventStore.recordNextCallTime(host.clock.getTime() + this.time, transportContext);
        return null;
    }

    public SaveEventsTask(SchedulerHost worker, Iterable iterable, TransportContext transportContext, long j) {
        this.first = worker;
        this.second = iterable;
        this.third = transportContext;
        this.time = j;
    }
}
