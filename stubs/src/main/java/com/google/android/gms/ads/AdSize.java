// Stand-in for Google Mobile Ads' AdSize (SDK not served here): banner width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize LARGE_BANNER = new AdSize(320, 100);
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /** Full-width anchored banner: about a tenth of the screen height, kept within 50..90 dp. */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    int height = Math.round(screenHeightDp(context) / 10f);
    return new AdSize(width, Math.max(50, Math.min(90, height)));
  }

  /** Inline banner no taller than maxHeight dp (and at least 32 dp). */
  public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
    return new AdSize(width, Math.max(32, maxHeight));
  }

  /** Inline banner bounded by the screen height of the current orientation. */
  public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
    return getInlineAdaptiveBannerAdSize(width, screenHeightDp(context));
  }

  private static int screenHeightDp(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return Math.round(metrics.heightPixels / metrics.density);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof AdSize)) return false;
    AdSize size = (AdSize) other;
    return size.width == width && size.height == height;
  }

  @Override
  public int hashCode() {
    return width * 31 + height;
  }

  @Override
  public String toString() {
    return width + "x" + height + "_as";
  }
}
