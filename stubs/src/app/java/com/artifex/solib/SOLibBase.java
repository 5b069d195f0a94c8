// Stand-in for the Artifex SmartOffice SDK's SOLibBase (the renderer library, not to be had; the
// first commit's copy stays out as it needs MuPDF's native library): opens a document and makes
// bitmaps. Compiled with the app, whose LoadCallback it reports to.
package com.artifex.solib;

import android.content.Context;

public abstract class SOLibBase {
  public abstract SODoc openDocument(String path, LoadCallback callback, Context context);

  /** A bitmap for pages of the document at path. */
  public static SOBitmap createBitmap(String path, int w, int h) {
    return new SOBitmap(w, h);
  }
}
