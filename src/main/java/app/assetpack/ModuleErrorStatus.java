/*
 * Error status for a module session: the module name becomes the base message, and the session id
 * and downloaded byte count are kept beside it.
 */
package app.assetpack;

import common.ErrorStatus;

public final class ModuleErrorStatus extends ErrorStatus {
  public final long bytesDownloaded;
  public final int sessionId;

  public ModuleErrorStatus(int status, int sessionId, String moduleName, long bytesDownloaded) {
    super(status, moduleName);
    this.sessionId = sessionId;
    this.bytesDownloaded = bytesDownloaded;
  }
}
