/*
 * Deletes the stored files of one finished session. run looks the session up by id, refuses with
 * PackSessionException unless its status is 4, 5 or 6, then removes the session's versioned pack
 * directory; for 5 or 6 it also removes the pack's whole folder under getPacksDir().
 */
package app.assetpack;

import java.io.File;

public final class DeleteSessionTask implements ExtractionTask {

    public final ExtractionState manager;
    public final int sessionId;

    public DeleteSessionTask(ExtractionState manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final Object run() {
        ExtractionState manager = this.manager;
        int sessionId = this.sessionId;

        // The binding's state carries the pack name, version and status used below.
        AnalogCustomizationBinding analogCustomizationBinding = manager.getSession(sessionId);
        PackSessionState sessionState = analogCustomizationBinding.state;
        int status = sessionState.status;
        // Statuses 4, 5 and 6 are terminal.
        if (status != 5 && status != 6 && status != 4) {
            throw new PackSessionException(String.format("Could not safely delete session %d because it is not in a terminal state.",
                    Integer.valueOf(sessionId)), sessionId);
        }

        ExtractionConfig extractionConfig = manager.extractionConfig;
        String packName = sessionState.packName;

        if (extractionConfig.getPackDir(packName, analogCustomizationBinding.sessionId, sessionState.versionCode).exists()) {
            ExtractionConfig.delete(extractionConfig.getPackDir(packName, analogCustomizationBinding.sessionId, sessionState.versionCode));
        }

        // Status 4 keeps the pack's top folder, so only the session directory goes; 5 or 6 clear
        // everything under the pack name.
        status = sessionState.status;
        if (status == 5 || status == 6) {
            File file = new File(extractionConfig.getPacksDir(), packName);
            if (file.exists()) {
                ExtractionConfig.delete(file);
            }
        }
        return null;
    }
}
