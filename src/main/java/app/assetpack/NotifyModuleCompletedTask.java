/*
 * Remote task that reports a completed module to the bound service. It sends only the session id
 * and module name in a Bundle, with fresh extras, to notifyModuleCompleted. The reply goes to a
 * ModuleErrorCallback built with this task's session id, module name and status, so those values
 * are available when the reply is handled.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteTask;
import tasks.TaskSource;

public final class NotifyModuleCompletedTask extends RemoteTask {
  public final SplitInstallBridge manager;
  public final int sessionId;
  public final String moduleName;
  public final TaskSource callback;
  /**
   * This is not put in the bundle; it is only forwarded to the ModuleErrorCallback.
   */
  public final int status;

  public NotifyModuleCompletedTask(
      SplitInstallBridge manager,
      TaskSource taskCallback,
      int sessionId,
      String moduleName,
      TaskSource callback,
      int status) {
    super(taskCallback);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.callback = callback;
    this.status = status;
  }

  @Override
  public final void execute() {
    try {
      SplitInstallBridge manager = this.manager;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      manager.connection.service.notifyModuleCompleted(
          manager.packageName,
            bundle,
          SplitInstallBridge.createExtras(),
          new ModuleErrorCallback(
              manager,
              callback,
              sessionId,
              moduleName,
              status));
    } catch (RemoteException e) {
      // A RemoteException is logged under the remote call's name.
      SplitInstallBridge.logger.error(e, "notifyModuleCompleted");
    }
  }
}
