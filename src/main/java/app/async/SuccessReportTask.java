/*
 * Report task that serializes the payload only when it differs from the host's cachedData, and
 * stores the new payload as the cache before returning its string. A null result means nothing
 * changed, so onPostExecute skips the update. Otherwise each registry entry whose id is in ids and
 * whose state timestamp is not newer gets status 2 and the string via NativeBridge, whatever its
 * current status.
 */
package app.async;

import android.text.TextUtils;

import app.bridge.NativeBridge;
import app.json.JsonUtils;
import app.report.host.ReportHost;
import app.report.model.ReportEntry;
import app.report.registry.ReportRegistry;
import app.report.state.ReportState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class SuccessReportTask extends ReportTask {
    public SuccessReportTask(ReportHost host, HashSet ids, JSONObject payload, long timestamp) {
        super(host, ids, payload, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        ReportHost host = (ReportHost) this.host;
        if (JsonUtils.isEqual(payload, host.cachedData)) {
            return null;
        }
        // The cache is written in the background step, so a later task with an equal payload
        // returns null and pushes nothing.
        host.cachedData = payload;
        return payload.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            ReportRegistry registry = ReportRegistry.instance;
            if (registry != null) {
                Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator();
                while (iterator.hasNext()) {
                    ReportEntry entry = (ReportEntry) iterator.next();
                    if (ids.contains(entry.id)) {
                        ReportState state = entry.state;
                        if (timestamp >= state.timestamp) {
                            state.status = 2;
                            NativeBridge.call(state.nativeView(), "setNativeViewHierarchy", result);
                        }
                    }
                }
            }
        }
        super.onPostExecute(result);
    }
}
