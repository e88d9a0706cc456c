/*
 * Remote task that reports a transferred chunk of a module slice to the bound service. When
 * executed, it packs the session id, module name, slice id and chunk number into a Bundle. It then
 * calls notifyChunkTransferred with the manager's package name, fresh extras and a CallbackAdapter
 * around the given task source.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import core.RemoteTask;
import tasks.TaskSource;

public final class NotifyChunkTransferredTask extends RemoteTask {
  public final SplitInstallBridge manager;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;
  public final TaskSource callback;

  public NotifyChunkTransferredTask(
      SplitInstallBridge manager,
      TaskSource taskCallback,
      int sessionId,
      String moduleName,
      String sliceId,
      int chunkNumber,
      TaskSource callback) {
    // The taskCallback goes to RemoteTask, while the separate callback is wrapped in the adapter
    // handed to the service.
    super(taskCallback);
    this.manager = manager;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    SplitInstallBridge manager = this.manager;
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", sessionId);
      bundle.putString("module_name", moduleName);
      bundle.putString("slice_id", sliceId);
      bundle.putInt("chunk_number", chunkNumber);
      manager.connection.service.notifyChunkTransferred(
          manager.packageName,
          bundle,
          SplitInstallBridge.createExtras(),
          new CallbackAdapter<>(manager, callback));
    } catch (RemoteException e) {
      // A RemoteException is logged under the remote call's name.
      SplitInstallBridge.logger.error(e, "notifyChunkTransferred");
    }
  }
}
