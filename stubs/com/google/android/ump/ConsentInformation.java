/* Stand-in for Google User Messaging Platform (UMP consent, not served): consent is not required here, no form is shown. */
package com.google.android.ump;

import android.app.Activity;

/** Consent state: the update always succeeds with NOT_REQUIRED, and ads may be requested. */
public class ConsentInformation {
    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;

    private int consentStatus = CONSENT_STATUS_UNKNOWN;

    ConsentInformation() {}

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        consentStatus = CONSENT_STATUS_NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() { return consentStatus; }

    public boolean canRequestAds() { return consentStatus == CONSENT_STATUS_NOT_REQUIRED; }

    public boolean isConsentFormAvailable() { return false; }

    public void reset() { consentStatus = CONSENT_STATUS_UNKNOWN; }
}
