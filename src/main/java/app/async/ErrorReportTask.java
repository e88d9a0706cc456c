/*
 * Report task whose background step only turns the payload into a string. On the UI thread it
 * walks the registry's entries. For each entry whose id is in ids and whose state timestamp is not
 * newer than this task's, it sets status 3 and pushes the string through NativeBridge. States
 * already at 3 are skipped. super.onPostExecute runs on every path, including a null registry.
 */
package app.async;

import app.bridge.NativeBridge;
import app.report.host.ReportHost;
import app.report.model.ReportEntry;
import app.report.registry.ReportRegistry;
import app.report.state.ReportState;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ErrorReportTask extends ReportTask {
    public ErrorReportTask(ReportHost host, HashSet ids, JSONObject payload, long timestamp) {
        super(host, ids, payload, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        return payload.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        ReportRegistry registry = ReportRegistry.instance;
        if (registry == null) {
            super.onPostExecute(result);
            return;
        }
        Iterator iterator = Collections.unmodifiableCollection(registry.entries).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                super.onPostExecute(result);
                return;
            }
            ReportEntry entry = (ReportEntry) iterator.next();
            if (ids.contains(entry.id)) {
                ReportState state = entry.state;
                // Example: a task stamped 100 updates states stamped 90 or 100 but leaves one
                // stamped 120 untouched.
                if (timestamp >= state.timestamp) {
                    if (state.status != 3) {
                        state.status = 3;
                        NativeBridge.call(state.nativeView(), "setNativeViewHierarchy", result);
                    }
                }
            }
        }
    }
}
