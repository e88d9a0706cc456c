/*
 * Looks up the "local_testing_dir" string in the application's manifest meta-data on every call.
 * It returns null when the package lookup fails, when the app declares no meta-data or when the
 * key is absent.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import core.ValueProvider;

public final class LocalTestingDirProvider implements ValueProvider {
  public final ValueProvider<Context> contextProvider;

  public LocalTestingDirProvider(ContextProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public final Object get() {
    Context context = this.contextProvider.get();
    // This stays null on every failure path, so callers cannot tell a missing key from a failed
    // package lookup.
    String localTestingDir = null;
    try {
      BaseBundle metaData =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData;
      // The metaData field of ApplicationInfo is null when the manifest declares no meta-data
      // entries.
      if (metaData != null) {
        localTestingDir = metaData.getString("local_testing_dir");
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Treated as no local testing directory.
    }
    return localTestingDir;
  }
}
