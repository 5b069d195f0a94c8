// Stand-in for the User Messaging Platform's ConsentForm (SDK not served here): no form is ever
// required here, so none is ever made; only the dismissal callback type is used.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    /** formError is null when the form closed (or was not needed) without an error. */
    void onConsentFormDismissed(FormError formError);
  }
}
