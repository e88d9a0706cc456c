/*
 * Task that asks the remote service for a file descriptor for one chunk of a slice. run() packs
 * the session id, module name, slice id and chunk number into a Bundle and sends it with the
 * package name and headers. The reply goes to a ChunkCallback tied to this session and the result
 * callback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;
import common.Task;
import tasks.TaskCallback;

public final class GetChunkFileDescriptorTask extends Task {

    public final SplitInstallBridge session;
    public final String moduleName;
    public final String sliceId;
    public final TaskCallback callback;
    public final int sessionId;
    public final int chunkNumber;

    /**
     * taskCallback is handed to the Task base, whereas callback is the one passed to ChunkCallback
     * and used for the error below.
     */
    public GetChunkFileDescriptorTask(SplitInstallBridge session, TaskCallback taskCallback, int sessionId, String moduleName, String sliceId,
                                      int chunkNumber, TaskCallback callback) {
        super(taskCallback);
        this.session = session;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TaskCallback callback = this.callback;
        int sessionId = this.sessionId;
        int chunkNumber = this.chunkNumber;
        String sliceId = this.sliceId;
        String moduleName = this.moduleName;
        SplitInstallBridge session = this.session;

        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);
            session.binder
                    .service
                    .getChunkFileDescriptor(
                            // Package name
                            session.packageName,
                            // Parameters
                            bundle,
                            // Headers
                            SplitInstallBridge.getHeaders(),
                            // Callback
                            new ChunkCallback(session, callback));
        } catch (RemoteException exception) {
            SplitInstallBridge.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)",
                    new Object[]{moduleName, sliceId, chunkNumber, sessionId});
            // A RemoteException is logged with all four request values and then delivered to
            // callback as a RuntimeException, so the caller sees the failure through the same
            // callback.
            callback.onError(new RuntimeException(exception));
        }
    }

}
