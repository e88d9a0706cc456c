package scheduler;

/**
 * taskKind is fixed at construction; every kind does nothing when run.
 */
public final class NoOpRunnable implements Runnable {
    public final int taskKind;

    public NoOpRunnable(int i) {
        this.taskKind = i;
    }

    @Override
    public final void run() {
        // Every kind does nothing: the text clock view keeps this as its idle runnable.
        switch (this.taskKind) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default:
                return;
        }
    }
}
