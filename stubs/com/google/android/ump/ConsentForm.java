/* Stand-in for Google User Messaging Platform (UMP consent, not served): consent is not required here, no form is shown. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
