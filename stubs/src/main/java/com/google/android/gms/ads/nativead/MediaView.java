// Stand-in for Google Mobile Ads' MediaView (SDK not served here): an empty view; no media is ever shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** No image is ever shown here, so the scale type has nothing to apply to. */
  public void setImageScaleType(ImageView.ScaleType scaleType) {}
}
