/*
 * On callback c, clears the bridge's keepingAlive flag and, if the first bundle sets "keep_alive",
 * calls keepAlive on the bridge again.
 */
package app.assetpack;

import android.os.Bundle;

import x9.m_2;

public final class KeepAliveCallback extends CallbackAdapter<Void> {
   public final SplitInstallBridge service;

    public KeepAliveCallback(SplitInstallBridge splitInstallService, m_2 taskSource) {
        super(splitInstallService, taskSource);
        this.service = splitInstallService;
    }

    @Override
    public final void c(Bundle bundle, Bundle bundle2) {
        super.c(bundle, bundle2);
        // compareAndSet changes the flag from true to false in one atomic step; if it was already
        // false, only a warning at level 5 is logged.
        if (!service.keepingAlive.compareAndSet(true, false)) {
            SplitInstallBridge.logger.b(5, "Expected keepingAlive to be true, but was false.", new Object[0]);
        }

        if (bundle.getBoolean("keep_alive")) {
            service.keepAlive();
        }
    }
}
