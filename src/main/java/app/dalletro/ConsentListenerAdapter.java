package app.dalletro;

import consent.ConsentError;
import consent.ConsentFlow;

public final class ConsentListenerAdapter implements ConsentFlow.ResultListener {
    public final ConsentManager.ConsentCallback listener;

    public ConsentListenerAdapter(ConsentManager.ConsentCallback consentCallback) {
        this.listener = consentCallback;
    }

    @Override
    public final void onConsentResult(ConsentError error) {
        // The callback must be an n_2, or the cast throws. The error is passed on unchanged.
        ConsentManager.ConsentCallback consentCallback = this.listener;
        ((com.applovin.exoplayer2.i.n_2) consentCallback).e(error);
    }
}
