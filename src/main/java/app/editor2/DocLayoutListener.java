/*
 * A one-shot global layout listener for a document view. On the first layout pass it removes
 * itself from the stored observer and passes the stored fit flag to L on the inner DocView, if
 * there is one. Mode 0 does only that. Any other mode casts the view to NUIDocViewXls and also
 * calls x on it afterwards.
 */
package app.editor2;

import android.view.ViewTreeObserver;

import com.artifex.sonui.editor.DocView;
import com.artifex.sonui.editor.NUIDocView;
import com.artifex.sonui.editor.NUIDocViewXls;

// When the doc document is laid out
public final class DocLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final NUIDocView view;
    public final ViewTreeObserver observer;
    public final boolean fitOnLayout2;

    public DocLayoutListener(NUIDocView view, ViewTreeObserver observer, boolean fitOnLayout2, int mode) {
        this.mode = mode;
        this.view = view;
        this.observer = observer;
        this.fitOnLayout2 = fitOnLayout2;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                // Removing the listener before doing the work means the work runs once, even
                // though layout passes keep coming.
                observer.removeOnGlobalLayoutListener(this);
                final DocView dv = view.getDocView();
                if (dv != null) {
                    dv.L(fitOnLayout2);
                }
                break;
            default:
                observer.removeOnGlobalLayoutListener(this);
                // Any non-zero mode requires the view to be a NUIDocViewXls, or this cast throws
                // ClassCastException.
                final NUIDocView xlsView = (NUIDocViewXls) this.view;
                final DocView dv3 = xlsView.getDocView();
                if (dv3 != null) {
                    dv3.L(fitOnLayout2);
                }
                xlsView.x();
                break;
        }
    }
}
