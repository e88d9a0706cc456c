/*
 * Factory that assembles a SliceStore from five suppliers, building a new SliceStore on each get()
 * call. Three suppliers are read with get() at that moment, and the other two are wrapped with
 * Providers.lazy instead of being read.
 */
package app.assetpack;

import java.util.concurrent.Executor;
import common.DeferredProvider;
import common.Provider;
import common.Providers;

public final class ExtractionStateProvider implements Provider {

    public final Provider<ExtractionConfig> stateSupplier;

    public final Provider<SplitInstallService> configSupplier;

    public final Provider<ExtractionState> sliceStoreSupplier;

    public final Provider<Executor> executorSupplier;

    public final Provider<PackRegistry> listenerSupplier;

    public ExtractionStateProvider(Provider<ExtractionConfig> stateSupplier,
                                   DeferredProvider configSupplier,
                                   Provider<ExtractionState> sliceStoreSupplier,
                                   Provider<Executor> executorSupplier,
                                   Provider<PackRegistry> listenerSupplier) {
        this.stateSupplier = stateSupplier;
        this.configSupplier = configSupplier;
        this.sliceStoreSupplier =sliceStoreSupplier;
        this.executorSupplier =executorSupplier;
        this.listenerSupplier =listenerSupplier;
    }

    @Override
    public final Object get() {
        // The second and fourth arguments are lazy wrappers of the config and executor suppliers.
        // The first, third and fifth are values taken from their suppliers during this call.
        return new SliceStore(
                stateSupplier.get(),
                Providers.lazy(configSupplier),
                sliceStoreSupplier.get(),
                Providers.lazy(executorSupplier),
                listenerSupplier.get());
    }
}
