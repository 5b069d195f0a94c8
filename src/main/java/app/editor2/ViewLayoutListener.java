/*
 * A global layout listener for a NUIDocView with two modes. Mode 0 removes itself on the first
 * layout and, if J is false, calls S.b and f and sets J. Other modes stay registered until r is
 * true. On each layout they work out landscape or portrait from the display's real size. They call
 * E when F is set, or when the orientation differs from a non-zero stored E. They then clear F and
 * record the orientation.
 */
package app.editor2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.artifex.sonui.editor.NUIDocView;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;
    public final NUIDocView docView;
    public ViewLayoutListener(NUIDocView docView, int mode) {
        this.mode = mode;
        this.docView = docView;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                docView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Setting J afterwards keeps this work from running a second time.
                if (docView.J == false) {
                    docView.S.b();
                    docView.f();
                    docView.J = true;
                }
                break;
            default:
                if (docView.r)
                    docView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else {
                    int currentOrientation;
                    Activity activity = (Activity) docView.getContext();
                    AlertDialog dialog = Utilities.dialog;
                    WindowManager wm = activity.getWindowManager();
                    Display display = wm.getDefaultDisplay();
                    DisplayMetrics dm = new DisplayMetrics();
                    display.getRealMetrics(dm);
                    int x = dm.widthPixels;
                    int y = dm.heightPixels;
                    Point realSize = new Point(x, y);
                    // Only width greater than height counts as landscape, so a square 1080 by 1080
                    // display counts as portrait.
                    if (realSize.x > realSize.y) {
                        currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    } else {
                        currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                    }

                    if (docView.F) {
                        docView.E();
                    }

                    // otherwise, call when orientation changes from the known initial state
                    else if (currentOrientation != docView.E && docView.E != 0) {
                        docView.E();
                    }

                    docView.F = false;
                    // Recording the orientation means later layouts call E again only after a real
                    // change, and a stored 0 skips the comparison entirely.
                    docView.E = currentOrientation;
                }
                break;
        }
    }
}
