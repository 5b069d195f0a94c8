/*
 * Layout-change listener with two behaviours picked by mode: mode 0 re-fits a SearchView's
 * suggestion drop-down on every layout change, while any other mode scrolls a PDF viewer's page
 * list to the current page.
 */
package android.supportv1.v7.widget;

import android.view.KeyEvent;
import android.view.View;

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public LayoutChangeDispatcher(KeyEvent.Callback clientLayout, final int mode) {
        this.mode = mode;
        this.target = clientLayout;
    }

    @Override
    public final void onLayoutChange(View divider, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                ((SearchView) this.target).adjustDropDownSizeAndPosition();
                return;
            default:
                // Removed before scrolling, so in this mode the scroll happens only for the first
                // layout change.
                divider.removeOnLayoutChangeListener(this);
                BasePdfViewerActivity activity = ((BasePdfViewerActivity) this.target);

                activity.layoutManager.scrollToPositionWithOffset(
                        activity.getViewModel().getPageState().currentPage);

                return;
        }
    }
}
