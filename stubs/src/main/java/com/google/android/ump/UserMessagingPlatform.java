// Stand-in for the User Messaging Platform's entry point (SDK not served here): no consent is required
// here, so no form is ever shown. Callbacks arrive on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private static ConsentInformation consentInformation;

  private UserMessagingPlatform() {}

  /** One ConsentInformation per process. */
  public static synchronized ConsentInformation getConsentInformation(Context context) {
    if (consentInformation == null) consentInformation = new NotRequiredConsentInformation();
    return consentInformation;
  }

  /** Consent is not required, so the listener is told the flow ended with no error. */
  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    post(() -> listener.onConsentFormDismissed(null));
  }

  /** There is no privacy options form to show; the listener gets an invalid-operation error. */
  public static void showPrivacyOptionsForm(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    post(() -> listener.onConsentFormDismissed(new FormError(
        FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
  }

  static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }

  private static final class NotRequiredConsentInformation implements ConsentInformation {
    @Override
    public int getConsentStatus() {
      // Always NOT_REQUIRED here, whatever the user or region. The real SDK reports the status
      // stored from the last consent info update, which starts at UNKNOWN.
      return ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public boolean canRequestAds() {
      int status = getConsentStatus();
      return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public boolean isConsentFormAvailable() {
      return false;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
      return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
      // The parameters are ignored and onFailure is never called here. The real SDK asks its
      // server, which can fail, for example with an internet or timeout error.
      post(onSuccess::onConsentInfoUpdateSuccess);
    }
  }
}
