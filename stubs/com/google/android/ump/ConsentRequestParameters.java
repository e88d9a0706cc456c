/* Stand-in for Google User Messaging Platform (UMP consent, not served): consent is not required here, no form is shown. */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
