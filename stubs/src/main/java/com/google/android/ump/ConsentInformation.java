// Stand-in for the User Messaging Platform's ConsentInformation (SDK not served here): what is known
// about the user's consent and whether ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  /** One of {@link ConsentStatus}. */
  int getConsentStatus();

  boolean canRequestAds();

  boolean isConsentFormAvailable();

  PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

  @interface ConsentStatus {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;
  }

  enum PrivacyOptionsRequirementStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
  }

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }
}
