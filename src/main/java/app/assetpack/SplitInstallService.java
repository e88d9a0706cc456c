/*
 * Lists the operations the asset-pack layer calls on an install backend: syncing, starting,
 * cancelling and failing sessions, uninstalling modules and chunk transfers. Only startInstall and
 * startChunkTransfer return a Task.
 */
package app.assetpack;

import tasks.Task;

import java.util.HashMap;
import java.util.List;

public interface SplitInstallService {
  void sync();

  Task startInstall(
      HashMap moduleNames);

  void cancelSession(int sessionId);

  void failSession(int sessionId, String message);

   void startUninstall(List<String> moduleNames);

  void transferChunk(int sessionId, int bufferIndex, String moduleName, String slice);

  Task startChunkTransfer(
      int sessionId, int buffer, String moduleName, String slice
  );
}
