/*
 * Page listener whose update callback ignores the rectangle it is given.
 */
package app.editor2;

import android.graphics.RectF;

import com.artifex.solib.SOPageListener;

public final class PageRectListener implements SOPageListener {
  @Override
  public final void update(RectF rectF) {
  }
}
