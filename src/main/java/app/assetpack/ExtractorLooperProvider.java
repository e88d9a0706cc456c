/*
 * Factory that builds a new ExtractorLooper from eight suppliers on every get() call. Seven
 * suppliers are read on the spot with get(). The slice-provider supplier is wrapped with
 * Providers.lazy and passed as a Lazy, which matches the Lazy<SplitInstallService> parameter of
 * the ExtractorLooper constructor.
 */
package app.assetpack;

import common.DeferredProvider;
import common.Provider;
import common.Providers;

public final class ExtractorLooperProvider implements Provider {

    public final Provider<ExtractionState> stateSupplier;

    public final Provider<SplitInstallService> sliceProviderSupplier;

    public final Provider<ChunkReader> chunkReaderSupplier;

    public final Provider<ChunkDownloader> chunkDownloaderSupplier;

    public final Provider<SliceFileLocator> sliceLocatorSupplier;

    public final Provider<SliceStore> sliceStoreSupplier;

    public final Provider<ExtractionReporter> reporterSupplier;

    public final Provider<ExtractionNotifier> notifierSupplier;

    /**
     * sliceProviderSupplier arrives as a DeferredProvider but is stored in a
     * Provider<SplitInstallService> field, and get() later wraps that field.
     */
    public ExtractorLooperProvider(Provider<ExtractionState> stateSupplier,
                                   DeferredProvider sliceProviderSupplier,
                                   Provider<ChunkReader> chunkReaderSupplier,
                                   Provider<ChunkDownloader> chunkDownloaderSupplier,
                                   Provider<SliceFileLocator> sliceLocatorSupplier,
                                   Provider<SliceStore> sliceStoreSupplier,
                                   Provider<ExtractionReporter> reporterSupplier,
                                   Provider<ExtractionNotifier> notifierSupplier) {
        this.stateSupplier = stateSupplier;
        this.sliceProviderSupplier = sliceProviderSupplier;
        this.chunkReaderSupplier =chunkReaderSupplier;
        this.chunkDownloaderSupplier =chunkDownloaderSupplier;
        this.sliceLocatorSupplier =sliceLocatorSupplier;
        this.sliceStoreSupplier =sliceStoreSupplier;
        this.reporterSupplier =reporterSupplier;
        this.notifierSupplier =notifierSupplier;
    }

    @Override
    public final Object get() {
        // Each supplier is read once per call, in constructor order, so every new looper gets
        // whatever instances those suppliers return at that moment.
        return new ExtractorLooper(
                stateSupplier.get(),
                Providers.lazy(sliceProviderSupplier),
                chunkReaderSupplier.get(),
                chunkDownloaderSupplier.get(),
                sliceLocatorSupplier.get(),
                sliceStoreSupplier.get(),
                reporterSupplier.get(),
                notifierSupplier.get());
    }
}
