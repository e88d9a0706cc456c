/*
 * Chooses the SplitInstallService implementation when get is called, based on the app's manifest
 * meta-data. It reads "local_testing_dir" the same way LocalTestingDirProvider does. When the key
 * is absent it returns the value from fakeManagerProvider, and when the key is present it returns
 * the value from realManagerProvider. Both providers are wrapped with Memoizer.lazy, and get is
 * called on only the chosen one.
 */
package app.assetpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import core.Checks;
import core.LazyValue;
import core.Memoizer;
import core.ValueProvider;

public final class SplitManagerProvider implements ValueProvider {
  public final ValueProvider<Context> contextProvider;

  /**
   * This is used when no local testing directory is configured.
   */
  public final ValueProvider<SplitInstallBridge> fakeManagerProvider;

  /**
   * This is used when a local testing directory is configured.
   */
  public final ValueProvider<SplitInstallConfig> realManagerProvider;

  public SplitManagerProvider(
      ContextProvider contextProvider,
      ValueProvider fakeManagerProvider,
      ValueProvider realManagerProvider) {
    this.contextProvider = contextProvider;
    this.fakeManagerProvider = fakeManagerProvider;
    this.realManagerProvider = realManagerProvider;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    LazyValue fakeManager = Memoizer.lazy(fakeManagerProvider);
    LazyValue realManager = Memoizer.lazy(realManagerProvider);
    // A NameNotFoundException leaves this null, so a failed lookup takes the same branch as a
    // missing key.
    String localTestingDir = null;
    try {
      BaseBundle metaData =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData;
      if (metaData != null) {
        localTestingDir = metaData.getString("local_testing_dir");
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Treated as no local testing directory.
    }
    // Without a local testing directory the service bridge is used, otherwise the local testing
    // implementation.
    SplitInstallService service =
        (SplitInstallService) (localTestingDir == null ? fakeManager.get() : realManager.get());
    // The cast above requires both providers to yield a SplitInstallService; any other type throws
    // a ClassCastException.
    Checks.checkNotNull(service);
    return service;
  }
}
