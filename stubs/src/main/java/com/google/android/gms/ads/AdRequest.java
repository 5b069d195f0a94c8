// Stand-in for Google Mobile Ads' AdRequest (SDK not served here): holds the per-adapter extras bundles.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
  public static final int ERROR_CODE_INTERNAL_ERROR = 0;
  public static final int ERROR_CODE_INVALID_REQUEST = 1;
  public static final int ERROR_CODE_NETWORK_ERROR = 2;
  public static final int ERROR_CODE_NO_FILL = 3;

  private final Map<String, Bundle> networkExtras;

  protected AdRequest(Builder builder) {
    this.networkExtras = new LinkedHashMap<>(builder.networkExtras);
  }

  /** The extras added for this adapter class, or null when none were. */
  public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
    return networkExtras.get(adapterClass.getName());
  }

  public static class Builder {
    private final Map<String, Bundle> networkExtras = new LinkedHashMap<>();

    /**
     * This stub takes any class; the SDK bounds it to mediation adapter classes, so others don't
     * compile.
     */
    public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
      this.networkExtras.put(adapterClass.getName(), networkExtras);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}
