// Stand-in for Google Mobile Ads' NativeAd (SDK not served here): the assets of a native ad. Loads
// always fail with no fill, so no instance is ever handed out.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  /** Null when the ad has no icon. */
  public abstract Image getIcon();

  public abstract Bundle getExtras();

  public abstract ResponseInfo getResponseInfo();

  public abstract void setOnPaidEventListener(OnPaidEventListener listener);

  public abstract void destroy();

  public abstract static class Image {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
