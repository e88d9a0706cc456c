/*
 * Runnable that runs while holding the monitor of the worker's c. When the worker's d is set, it
 * hands a new ListenableWorker.a_2.b_2 to the worker's e through h; otherwise it hands the given
 * completer to e through j.
 */
package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import da.ResultSink;

public final class ConstraintTrackingRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultSink completer;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker,
                               ResultSink completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run() {
        // The check of d and the call on e happen as one step with respect to other code
        // synchronized on worker.c.
        synchronized (worker.c) {
            if (worker.d) {
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                worker.e.h(result);
            } else {
                worker.e.j(completer);
            }
        }
    }
}
