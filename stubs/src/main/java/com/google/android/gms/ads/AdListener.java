// Stand-in for Google Mobile Ads' AdListener (SDK not served here): banner and native ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {}

  public void onAdClosed() {}

  public void onAdFailedToLoad(LoadAdError loadAdError) {}

  public void onAdImpression() {}

  public void onAdLoaded() {}

  public void onAdOpened() {}
}
