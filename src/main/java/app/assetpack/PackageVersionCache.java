/*
 * Caches the app's own version code, read from PackageManager the first time it is requested.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import common.Logger;

public final class PackageVersionCache {

    public static final Logger logger = new Logger("PackageStateCache");

    public final Context context;

    public int versionCode;

    public PackageVersionCache(Context context) {
        versionCode = -1;
        this.context = context;
    }

    /**
     * -1 means the value has not been read yet, and synchronized keeps concurrent first calls to a
     * single query. If the package lookup fails, -1 is returned and kept, so the next call tries
     * again.
     */
    public final synchronized int getVersionCode() {
        if (versionCode == -1) {
            try {
                versionCode =
                        context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0)
                                .versionCode;
            } catch (PackageManager.NameNotFoundException exception) {
                logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return versionCode;
    }

}
