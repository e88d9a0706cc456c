package app.dalletro;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentListenerAdapter implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback listener;

    public ConsentListenerAdapter(ConsentManager.ConsentCallback consentCallback) {
        this.listener = consentCallback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // The callback must be a FragmentCallbackDispatcher, or the cast throws. The error is passed on unchanged.
        ((FragmentCallbackDispatcher) this.listener).e(error);
    }
}
