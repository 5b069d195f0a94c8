// Stand-in for the Artifex SmartOffice SDK's SOBitmap (a renderer's bitmap, not to be had): an
// Android bitmap of the given size; a() gives it.
package com.artifex.solib;

import android.graphics.Bitmap;

public class SOBitmap {
  private final Bitmap bitmap;

  public SOBitmap(int w, int h) {
    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
  }

  public Bitmap a() { return bitmap; }
}
