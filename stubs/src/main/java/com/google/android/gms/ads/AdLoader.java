// Stand-in for Google Mobile Ads' AdLoader (SDK not served here): native ad loads always fail with no
// fill, told to the AdListener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final AdListener adListener;
  private int pending;

  private AdLoader(Builder builder) {
    adListener = builder.adListener;
  }

  public boolean isLoading() {
    return pending > 0;
  }

  public void loadAd(AdRequest adRequest) {
    pending++;
    NoFill.load(() -> {
      pending--;
      if (adListener != null) adListener.onAdFailedToLoad(NoFill.error());
    });
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
      if (context == null) throw new IllegalArgumentException("context cannot be null");
    }

    /** The listener would get each loaded ad; none ever loads here. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    /**
     * The options are dropped in this stub; the SDK applies them to the native ads it loads.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
