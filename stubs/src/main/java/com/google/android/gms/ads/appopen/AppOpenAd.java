// Stand-in for Google Mobile Ads' AppOpenAd (SDK not served here): every load fails with no fill, so
// no instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest,
      AppOpenAdLoadCallback loadCallback) {
    // Always fails with no fill here, with no request made. The real SDK requests an app-open ad
    // and may pass one to onAdLoaded.
    NoFill.fail(loadCallback);
  }

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void setOnPaidEventListener(OnPaidEventListener listener);

  /** Never null for a loaded app-open ad. */
  public abstract ResponseInfo getResponseInfo();

  public abstract void show(Activity activity);

  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
