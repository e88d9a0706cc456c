/*
 * Builds the asset-pack object graph by hand, with each dependency held as a ValueProvider and
 * wrapped with Memoizer.memoize. Two DelegateProvider objects break dependency cycles. The
 * platform bridge and the session service are needed by providers built before them, so those
 * providers receive an empty delegate, and its delegate field is filled once the real provider
 * exists. The construction order is therefore fixed: each delegate is bound exactly once, after
 * everything that takes it has been created.
 */
package app.assetpack;

import bridge.FakeSplitInstallPlatformBridgeProvider;
import core.DelegateProvider;
import core.Memoizer;
import core.ValueProvider;
import flags.AdStateFlags;
import modules.AppState;
import modules.FileExtractorFactory;
import modules.SessionStoreFactory;
import modules.SliceServiceFactory;
import net.CoroutineLauncher;
import supervisor.SplitInstallSupervisorFactory;
import util.DbUtil;

public final class SplitInstallComponent {
  public final AppComponent appComponent;
  /**
   * This is built first because nearly every later factory takes it.
   */
  public final ValueProvider<ExtractionConfig> sessionStoreProvider;
  /**
   * This is assigned last, from the client that depends on both bound delegates.
   */
  public final ValueProvider<SplitInstallManager> splitInstallManagerProvider;

  public SplitInstallComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    ContextProvider contextProvider = new ContextProvider(appComponent);
    // The pack state store is shared by the session store factory and by
    // SplitInstallConfigFactory.
    ValueProvider packStateStoreProvider = Memoizer.memoize(new PackStateStoreFactory(contextProvider));
    this.sessionStoreProvider =
        Memoizer.memoize(
            new SessionStoreFactory(1, contextProvider, packStateStoreProvider)
            );
    // A single clock provider is shared by every factory that takes one.
    ValueProvider clockProvider = Memoizer.memoize(DbUtil.CLOCK);
    ValueProvider fakeSplitInstallPlatformBridgeProvider =
        Memoizer.memoize(new FakeSplitInstallPlatformBridgeProvider(contextProvider, clockProvider));
    ValueProvider localTestingDirProvider =
        Memoizer.memoize(new LocalTestingDirProvider(contextProvider));
    // The bridge cannot be built yet: SplitManagerProvider needs realManagerProvider, which needs
    // sessionServiceDelegate, and that is bound to SplitInstallHandler, which in turn needs this
    // bridge. The empty delegate is passed around until it is bound below.
    DelegateProvider splitInstallPlatformBridgeDelegate = new DelegateProvider<>();
    ValueProvider cachedExternalSupplierProvider =
        Memoizer.memoize(
            AppState.EXTERNAL_SUPPLIER);
    ValueProvider sessionStateProvider =
        Memoizer.memoize(
            new SessionStateProvider(
                sessionStoreProvider,
                splitInstallPlatformBridgeDelegate,
                clockProvider,
                cachedExternalSupplierProvider));
    // SplitInstallSupervisorFactory needs the session service before SplitInstallHandler is
    // constructed, so it gets this delegate instead.
    DelegateProvider sessionServiceDelegate = new DelegateProvider<>();
    ValueProvider splitInstallSupervisorImplProvider =
        Memoizer.memoize(
            new SplitInstallSupervisorFactory(
                sessionStoreProvider,
                splitInstallPlatformBridgeDelegate,
                sessionServiceDelegate,
                clockProvider));
    ValueProvider chunkTransferTrackerProvider =
        Memoizer.memoize(new ChunkTransferTracker(sessionStoreProvider));
    ValueProvider extractionFileProvider =
        Memoizer.memoize(
            new FileExtractorFactory(
                sessionStoreProvider, 1
                ));
    // This takes sessionStateProvider, so it must be built after that provider.
    ValueProvider extractionStateProvider =
        Memoizer.memoize(
            new ExtractionStateProvider(
                sessionStoreProvider,
                splitInstallPlatformBridgeDelegate,
                sessionStateProvider,
                cachedExternalSupplierProvider,
                clockProvider));
    ValueProvider stateFlagsProvider = Memoizer.memoize(AdStateFlags.STATE_FLAGS);
    ValueProvider managerProvider = Memoizer.memoize(new ManagerFactory(this.sessionStoreProvider, splitInstallPlatformBridgeDelegate , stateFlagsProvider));
    ValueProvider mainLooperProvider = Memoizer.memoize(new ConstantProvider(splitInstallPlatformBridgeDelegate, 0));
    ValueProvider sliceServiceProvider =
        Memoizer.memoize(
            new SliceServiceFactory(sessionStateProvider, this.sessionStoreProvider, mainLooperProvider, 1));
    // This gathers the supervisor, tracker, file extractor, extraction state, manager and slice
    // service providers, so it is built after all of them.
    ValueProvider splitInstallerExecutorProvider = Memoizer.memoize(new ExtractorLooperProvider(
        sessionStateProvider,
        splitInstallPlatformBridgeDelegate,
        splitInstallSupervisorImplProvider,
        chunkTransferTrackerProvider,
        extractionFileProvider,
        extractionStateProvider,
        managerProvider,
        sliceServiceProvider));
    ValueProvider stateFlagDelegateProvider = Memoizer.memoize(AdStateFlags.STATE_FLAG_DELEGATE);
    ValueProvider coroutineLauncher = Memoizer.memoize(CoroutineLauncher.LAUNCHER);
    // SplitInstallHandler becomes the target of sessionServiceDelegate.
    ValueProvider splitInstallSessionProvider =
        Memoizer.memoize(
            new SplitInstallHandler(
                contextProvider,
                sessionStateProvider,
                splitInstallerExecutorProvider,
                splitInstallPlatformBridgeDelegate,
                clockProvider,
                stateFlagDelegateProvider,
                    stateFlagsProvider,
                cachedExternalSupplierProvider
                , coroutineLauncher
                ));
    // A delegate may only be bound once.
    if (sessionServiceDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    // The session service is bound before SplitInstallConfigFactory, which also takes this
    // delegate.
    sessionServiceDelegate.delegate = splitInstallSessionProvider;

    // Together with sessionServiceDelegate, this factory closes the cycle through the bridge.
    ValueProvider realManagerProvider =
        Memoizer.memoize(
            new SplitInstallConfigFactory(
                localTestingDirProvider,
                sessionServiceDelegate,
                clockProvider,
                contextProvider,
                packStateStoreProvider,
                    cachedExternalSupplierProvider
                    ));
    ValueProvider splitInstallPlatformBridgeProvider =
        Memoizer.memoize(
            new SplitManagerProvider(
                contextProvider,
                fakeSplitInstallPlatformBridgeProvider,
                realManagerProvider));
    // The bridge delegate gets the same one-time binding check.
    if (splitInstallPlatformBridgeDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    // After this line, every provider built above with splitInstallPlatformBridgeDelegate has a
    // target set.
    splitInstallPlatformBridgeDelegate.delegate = splitInstallPlatformBridgeProvider;

    ValueProvider applicationSupplierProvider =
        Memoizer.memoize(new ConstantProvider(contextProvider, 1));

    // The client takes both delegates, so it can only be built once both are bound.
    this.splitInstallManagerProvider =
        Memoizer.memoize(
            new SplitInstallClient(
                    sessionStoreProvider,
                splitInstallPlatformBridgeDelegate,
                sessionServiceDelegate,
                applicationSupplierProvider,
                sessionStateProvider, clockProvider, stateFlagDelegateProvider, cachedExternalSupplierProvider ));

    Memoizer.memoize(new SplitInstallInitializer(splitInstallManagerProvider, contextProvider));
  }
}
