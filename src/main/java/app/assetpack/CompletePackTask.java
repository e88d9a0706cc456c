/*
 * Finishes one pack session: looks up the pack through the manager, deletes the directory for this
 * name, session and version if it exists, and sets a found session to status 4. The directory is
 * removed whether or not the lookup succeeds, and run returns null.
 */
package app.assetpack;

import java.util.Arrays;
import java.util.Map;

public final class CompletePackTask implements ExtractionTask {
    public final String packName;
    public final int sessionId;
    public final long versionCode;
    public final ExtractionState manager;

    public CompletePackTask(ExtractionState manager, String packName, int sessionId, long versionCode) {
        this.manager = manager;
        this.packName = packName;
        this.sessionId = sessionId;
        this.versionCode = versionCode;
    }

    @Override
    public final Object run() {
        ExtractionState manager = this.manager;
        String packName = this.packName;

        // Only this one name is requested, so only its entry is read.
        Map<String, AnalogCustomizationBinding> map = (Map<String, AnalogCustomizationBinding>) manager.execute(new r1.l_2(manager, Arrays.asList(packName)));
        AnalogCustomizationBinding analogCustomizationBinding = map.get(packName);

        // Statuses 4, 5 and 6 are terminal.
        if ((analogCustomizationBinding == null) || (analogCustomizationBinding.state.status == 5 || analogCustomizationBinding.state.status == 6 || analogCustomizationBinding.state.status == 4)) {
            // Logging does not stop the task; a binding already at 5 or 6 is still set to 4 below.
            ExtractionState.logger.b(6, String.format("Could not find pack %s while trying to complete it", packName), new Object[0]);
        }
        ExtractionConfig extractionConfig = manager.extractionConfig;
        if (extractionConfig.getPackDir(packName, sessionId, versionCode).exists()) {
            ExtractionConfig.delete(extractionConfig.getPackDir(packName, sessionId, versionCode));
        }
        if (analogCustomizationBinding != null) {
            analogCustomizationBinding.state.status = 4;
        }
        return null;

    }
}
