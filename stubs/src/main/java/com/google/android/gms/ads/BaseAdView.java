// Stand-in for Google Mobile Ads' BaseAdView (SDK not served here): an empty banner view whose loads
// always fail with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;
  private OnPaidEventListener onPaidEventListener;
  private boolean destroyed;

  protected BaseAdView(Context context) {
    super(context);
  }

  protected BaseAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
    this.adSize = adSize;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public OnPaidEventListener getOnPaidEventListener() {
    return onPaidEventListener;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    this.onPaidEventListener = listener;
  }

  /** Null: no ad has ever loaded into this view. */
  public ResponseInfo getResponseInfo() {
    return null;
  }

  /** Only a loaded collapsible banner is collapsible, and none ever loads here. */
  public boolean isCollapsible() {
    return false;
  }

  /** Fails with no fill on the main looper; the listener set at that time is told, unless destroyed. */
  public void loadAd(AdRequest adRequest) {
    if (adUnitId == null || adSize == null) {
      throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
    }
    // Every load here ends in a no-fill failure and no request is made, while the real SDK
    // requests an ad and, when one is served, calls onAdLoaded and shows it in the view.
    NoFill.load(() -> {
      if (!destroyed && adListener != null) adListener.onAdFailedToLoad(NoFill.error());
    });
  }

  public void destroy() {
    destroyed = true;
    removeAllViews();
  }
}
