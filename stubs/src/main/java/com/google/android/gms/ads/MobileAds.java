// Stand-in for Google Mobile Ads' MobileAds (SDK not served here): initialisation finishes with no
// adapters, and the request configuration is kept for the process.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

  private MobileAds() {}

  public static void initialize(Context context) {
    initialize(context, null);
  }

  /** The listener is told on the main looper, with an empty adapter status map. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    // Nothing is started here. The real SDK initialises itself and its mediation adapters, and
    // their statuses fill the map that the listener receives.
    if (listener != null) NoFill.post(() -> listener.onInitializationComplete(InitializationStatus.EMPTY));
  }

  public static synchronized RequestConfiguration getRequestConfiguration() {
    return requestConfiguration;
  }

  public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
    if (configuration == null) throw new IllegalArgumentException("Null passed to setRequestConfiguration.");
    requestConfiguration = configuration;
  }
}
