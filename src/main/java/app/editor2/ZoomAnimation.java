/*
 * Runnable that steps a DocView's zoom linearly from fromScale to toScale over 250 ms of
 * wall-clock time counted from startTime. Each run inside that window sets the interpolated scale,
 * shifts the target view's j0 and k0 by scaled positions less origin and scroll, requests layout
 * and attaches a layout listener. After the window it turns off O and, for a long-press release,
 * clears two flags and may refresh z from the selection.
 */
package app.editor2;

import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;

import app.explorer.ExplorerLayoutListener;
import com.artifex.solib.SOSelectionLimits;
import com.artifex.sonui.editor.DocView;

public final class ZoomAnimation implements Runnable {
  public final DocView docView;
  public final long startTime;
  public final float fromScale;
  public final float toScale;
  public final DocView targetView;
  public final Handler handler;
  public final boolean longPressRelease;

  public ZoomAnimation(DocView docView, long startTime, float fromScale, float toScale, DocView targetView, Handler handler, boolean longPressRelease) {
    this.docView = docView;
    this.startTime = startTime;
    this.fromScale = fromScale;
    this.toScale = toScale;
    this.targetView = targetView;
    this.handler = handler;
    this.longPressRelease = longPressRelease;
  }

  @Override
  public final void run() {
      long now = System.currentTimeMillis();
      DocView view = this.docView;
      // The first run past the end clamps now to exactly 250 ms and sets P, so one final frame
      // lands on toScale before the finishing branch can run.
      if (!view.P && now > this.startTime + (long) 250) {
         view.P = true;
         now = this.startTime + (long)250;
      }

      if (now <= this.startTime + (long)250) {
         // Example: startTime 1000 and now 1125 give 0.5, so a zoom from 1 to 2 sets B0 to 1.5;
         // now clamped to 1250 gives exactly 2.
         float interp = (float)(now - this.startTime) / (float) 250;
         view.B0 = this.fromScale + (this.toScale - this.fromScale) * interp;
         view.O();

         // Get current scale values
         float what = view.T;
         float scale = view.B0;
         float base = view.Q;
         // Both positions are scaled by the ratio of the new scale to Q; T 200, B0 1.5 and Q 1
         // give 300.
         int newHeight = (int)(view.U * scale / base);
         int startX = (int)(what * scale / base);
         int originX = view.R;
         int originY = view.S;
         int currentX = view.getScrollX();
         int currentY = view.getScrollY();

         // Update the target view's position
         this.targetView.j0 -= startX - originX - currentX;
         this.targetView.k0 -= newHeight - originY - currentY;

         // Prepare for next animation frame
         view.requestLayout();
         ViewTreeObserver observer = view.getViewTreeObserver();
         observer.addOnGlobalLayoutListener(new ExplorerLayoutListener(this, observer, this, 1));
      } else {
         view.O = false;
         if (this.longPressRelease) {
            view.A0 = false;
            view.l0 = false;
            SOSelectionLimits limits = view.getSelectionLimits();
            // With null limits only an error is logged; z is refreshed only when the limits are
            // active and V is set.
            if (limits != null) {
               if (limits.getIsActive() && view.V != null) {
                  view.z = view.x0.a();
               }
            } else {
               Log.e("DocView", "NULL selection limits in onLongPressReleaseDone");
            }
         }
      }
   }
}
