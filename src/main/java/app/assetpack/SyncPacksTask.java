/*
 * Remote task that converts the given packs map with SplitInstallBridge.createPacksBundle and
 * sends it to the service's syncPacks call, with a SessionStatesCallback for the reply. A
 * RemoteException is logged and also set on the callback as a RuntimeException, so anything
 * waiting on that task source sees the failure.
 */
package app.assetpack;

import android.os.RemoteException;

import core.RemoteTask;
import tasks.TaskSource;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends RemoteTask {
  public final SplitInstallBridge manager;
  public final Map packs;
  public final TaskSource callback;

  /**
   * The HashMap is stored as given, without copying, and is only converted to a bundle when the
   * task executes.
   */
  public SyncPacksTask(SplitInstallBridge manager, TaskSource taskCallback, HashMap packs, TaskSource callback) {
    super(taskCallback);
    this.manager = manager;
    this.packs = packs;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    TaskSource callback = this.callback;
    SplitInstallBridge manager = this.manager;
    try {
      manager.connection.service.syncPacks(
        manager.packageName, SplitInstallBridge.createPacksBundle(packs), new SessionStatesCallback(manager, callback));
    } catch (RemoteException e) {
      SplitInstallBridge.logger.error(e, "syncPacks");
      callback.setException(new RuntimeException(e));
    }
  }
}
