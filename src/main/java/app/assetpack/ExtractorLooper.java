/*
 * Holds the collaborators used for extraction, plus an atomic running flag that starts false. When
 * an error is reported for a session, it sets that session's pack status to 5 and then queues a
 * SessionUpdate for it.
 */
package app.assetpack;

import java.util.concurrent.atomic.AtomicBoolean;
import common.Lazy;
import common.Logger;

public final class ExtractorLooper {

    public static final Logger logger = new Logger("ExtractorLooper");

    public final ExtractionState state;

    public final Lazy<SplitInstallService> sliceProvider;

    public final ChunkReader chunkReader;

    public final SliceFileLocator sliceLocator;

    public final ExtractionReporter reporter;

    public final ExtractionNotifier notifier;

    public final SliceStore sliceStore;

    public final ChunkDownloader chunkDownloader;

    public final AtomicBoolean running;

    public ExtractorLooper(ExtractionState state, Lazy<SplitInstallService> sliceProvider,
                           ChunkReader chunkReader, ChunkDownloader chunkDownloader, SliceFileLocator sliceLocator,
                           SliceStore sliceStore, ExtractionReporter reporter, ExtractionNotifier notifier) {
        this.state = state;
        this.sliceProvider = sliceProvider;
        this.chunkReader = chunkReader;
        this.chunkDownloader = chunkDownloader;
        this.sliceLocator = sliceLocator;
        this.sliceStore = sliceStore;
        this.reporter = reporter;
        this.notifier = notifier;
        running = new AtomicBoolean(false);
    }

    /**
     * The status is written while state.lock is held and released through state.unlock() in
     * finally. Only after that is the SessionUpdate executed, so execute is never called while the
     * lock is held.
     */
    public final void handleError(int sessionId, Exception error) {
        try {
            try {
                state.lock.lock();
                state.getSession(sessionId).packState.status = 5;
            } finally {
                state.unlock();
            }
            state.execute(new SessionUpdate(state, sessionId));
        } catch (ExtractionException exception) {
            logger.log(6, "Error during error handling: %s", new Object[]{error.getMessage()});
        }
    }

}
