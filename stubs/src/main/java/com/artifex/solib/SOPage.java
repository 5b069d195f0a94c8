// Stand-in for the Artifex SmartOffice SDK's SOPage (one page of a renderer's document, not to be
// had): a page of A4 size (595 x 842 points) with its title (a sheet's name); it renders nothing,
// so a render leaves the bitmap blank and reports done straight after.
package com.artifex.solib;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

public class SOPage {
  private static final int WIDTH = 595;
  private static final int HEIGHT = 842;
  private final String title;

  public SOPage(String title) {
    this.title = title;
  }

  public String getPageTitle() { return title; }

  /** The zooms that fit the page into a w x h box, across and down. */
  public PointF zoomToFitRect(int w, int h) {
    return new PointF(w / (float) WIDTH, h / (float) HEIGHT);
  }

  public Point sizeAtZoom(double zoom) {
    return new Point((int) (WIDTH * zoom), (int) (HEIGHT * zoom));
  }

  public SORender renderAtZoom(double zoom, PointF origin, SOBitmap bitmap, o_2 listener) {
    // reported after the caller has kept the render, as a renderer reports from its thread
    new Handler(Looper.getMainLooper()).post(() -> listener.a(0));
    return new SORender();
  }

  /** Releases the page. */
  public void m() {
  }
}
