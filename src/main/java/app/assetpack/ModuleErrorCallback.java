/*
 * Handles an error reply after notifyModuleCompleted: calls b on the bridge's connection, logs the
 * error code at level 6 and, while retries are left, sends notifyModuleCompleted again for the
 * same session and module.
 */
package app.assetpack;

import android.os.Bundle;

import x9.m_2;

public final class ModuleErrorCallback extends CallbackAdapter<Void> {
    public final SplitInstallBridge service;
    public final String moduleName;
    public final int sessionId;
    public final int retriesLeft;

    public ModuleErrorCallback(SplitInstallBridge splitInstallBridge, m_2 taskSource, int sessionId, String moduleName, int retriesLeft) {
        super(splitInstallBridge, taskSource);
        this.service = splitInstallBridge;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void a(Bundle bundle) {
        SplitInstallBridge splitInstallBridge = this.service;
        splitInstallBridge.connection.b();
        int errorCode = bundle.getInt("error_code");
        SplitInstallBridge.logger.b(6, "onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});

        // Each retry passes one fewer: starting from 2, the calls go out with 1 and then 0, and an
        // error at 0 stops retrying.
        if (this.retriesLeft > 0) {
            splitInstallBridge.notifyModuleCompleted(this.sessionId, this.moduleName, this.retriesLeft - 1);
        }
    }

}
