package scheduler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.talnoren.analogclock.digitalclock.customviews.textviewclock.TextClocksView;

/**
 * taskKind is fixed at construction and picks one action per run.
 */
public final class WidgetRefreshTask implements Runnable {
    public final int taskKind;

    public WidgetRefreshTask(int i) {
        this.taskKind = i;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 only read a static field and return; every other kind calls g_2.a().
        switch (this.taskKind) {
            case 0: {
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1: {
                int viewValue = TextClocksView.initTrigger;
                return;
            }
            default:
                com.vungle.ads.g_2.a();
                return;
        }
    }
}
