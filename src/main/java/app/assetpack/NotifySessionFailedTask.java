/*
 * Remote task that reports a failed session to the bound service. It sends only the session id in
 * a Bundle to notifySessionFailed, together with fresh extras and a CallbackAdapter around the
 * caller's task source.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteTask;
import tasks.TaskSource;

public final class NotifySessionFailedTask extends RemoteTask {
  public final SplitInstallBridge manager;
  public final int sessionId;
  public final TaskSource callback;

  public NotifySessionFailedTask(
      SplitInstallBridge manager, TaskSource taskCallback, int sessionId, TaskSource callback) {
    // The taskCallback belongs to RemoteTask, and the callback field is what the adapter receives.
    super(taskCallback);
    this.manager = manager;
    this.sessionId = sessionId;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    SplitInstallBridge manager = this.manager;
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      manager.connection.service.notifySessionFailed(
          manager.packageName,
          bundle,
          SplitInstallBridge.createExtras(),
          new CallbackAdapter<>(manager, callback));
    } catch (RemoteException e) {
      SplitInstallBridge.logger.error(e, "notifySessionFailed");
    }
  }
}
