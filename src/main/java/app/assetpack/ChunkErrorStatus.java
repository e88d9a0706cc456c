/*
 * Error status that adds a chunk number, a count of bytes transferred and a slice id to the base
 * status code and message.
 */
package app.assetpack;

import common.ErrorStatus;

public final class ChunkErrorStatus extends ErrorStatus {
  public final long bytesTransferred;
  public final int chunkNumber;
  public final String sliceId;

  public ChunkErrorStatus(int status, String message, int chunkNumber, long bytesTransferred, String sliceId) {
    super(status, message);
    this.chunkNumber = chunkNumber;
    this.bytesTransferred = bytesTransferred;
    this.sliceId = sliceId;
  }
}
