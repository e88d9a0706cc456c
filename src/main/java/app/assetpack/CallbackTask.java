/*
 * Runs one of two remote requests as a task, chosen by an integer kind: kind 0 sends a keep-alive
 * for a SplitInstallBridge session, and any other kind requests an in-app review flow through a
 * ReviewManager. The target is cast according to kind, so the target and kind must match when the
 * task is built, or run() fails with a ClassCastException.
 */
package app.assetpack;

import android.os.RemoteException;
import common.Task;
import review.ReviewCallback;
import review.ReviewManager;
import support.Headers;
import tasks.TaskCallback;

public final class CallbackTask extends Task {

    public final int kind;
    public final Object target;
    public final TaskCallback callback;


    /**
     * superCallback goes to the Task base, while callback is handed to the response wrapper and,
     * on the review path, also receives errors.
     */
    public CallbackTask(Object target,
                        TaskCallback superCallback,
                        TaskCallback callback,
                        int type) {
        super(superCallback);
        this.kind = type;
        this.target =target;
        this.callback =callback;
    }

    @Override
    public final void run() {
        switch (kind){
            case 0:
                SplitInstallBridge session = (SplitInstallBridge) target;
                try {
                    session.connection.service.keepAlive(
                            session.packageName,
                            SplitInstallBridge.getHeaders(),
                            new KeepAliveCallback(session, callback));
                }
                catch (RemoteException exception) {
                    SplitInstallBridge.logger.error(exception, "keepAlive");
                }
                break;
            default:
                ReviewManager manager = (ReviewManager) target;
                try {
                    manager.binder.service.requestReviewFlow(
                            manager.packageName,
                            Headers.get(),
                            new ReviewCallback(manager, callback));

                } catch (RemoteException exception) {
                    ReviewManager.logger.error(exception, "error requesting in-app review for %s",
                            manager.packageName);
                    // Wraps the RemoteException so the callback receives the failure.
                    callback.onError(new RuntimeException(exception));
                }
                break;
        }
    }

}
