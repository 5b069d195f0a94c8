// Stand-in for the User Messaging Platform's ConsentRequestParameters (SDK not served here): what a
// consent info update is asked with.
package com.google.android.ump;

public class ConsentRequestParameters {
  private final boolean tagForUnderAgeOfConsent;
  private final ConsentDebugSettings consentDebugSettings;

  private ConsentRequestParameters(Builder builder) {
    tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    consentDebugSettings = builder.consentDebugSettings;
  }

  public boolean isTagForUnderAgeOfConsent() {
    return tagForUnderAgeOfConsent;
  }

  public ConsentDebugSettings getConsentDebugSettings() {
    return consentDebugSettings;
  }

  public static class Builder {
    private boolean tagForUnderAgeOfConsent;
    private ConsentDebugSettings consentDebugSettings;

    public Builder setTagForUnderAgeOfConsent(boolean tag) {
      tagForUnderAgeOfConsent = tag;
      return this;
    }

    public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
      consentDebugSettings = settings;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(this);
    }
  }
}
