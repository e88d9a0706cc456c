/*
 * Creates a new PictureClockBinding on each call to a(), built from the ExtractionConfig and c_2
 * obtained from their providers' a() and the clock provider passed through a0_2.c.
 */
package app.assetpack;

import t9.a0_2;
import t9.b0_2;
import t9.y_2;
import t9.z_2;
import q9.c_2;

public final class ManagerFactory implements b0_2 {
    public final b0_2<ExtractionConfig> storeProvider;
    public final b0_2 clockProvider;
    public final b0_2<c_2> executorProvider;

    public ManagerFactory(b0_2 storeProvider, z_2 clockProvider, b0_2 executorProvider) {
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }


    @Override
    public final Object a() {
        b0_2<ExtractionConfig> storeProvider = this.storeProvider;
        ExtractionConfig store = ((ExtractionConfig) storeProvider.a());
        // The clock is not resolved here; the binding gets the y_2 returned by a0_2.c.
        y_2 clockProvider = a0_2.c(this.clockProvider);
        b0_2<c_2> executor = this.executorProvider;
        c_2 executorService = ((c_2) executor.a());

        return new PictureClockBinding(store, clockProvider, executorService);
    }
}
