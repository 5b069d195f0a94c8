// Stand-in for Google Mobile Ads' AdapterStatus (SDK not served here): one adapter's start-up state.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  State getInitializationState();

  String getDescription();

  int getLatency();

  enum State {
    NOT_READY,
    READY
  }
}
