/*
 * A two-argument callback whose behaviour is chosen by the action code given at construction. Code
 * 0 dims the undo and redo icons according to two counts. Code 1 moves the fast scroller and adds
 * the deltas to the viewer's stored offsets. Any other code forwards a double-tap position to the
 * document list. Codes 0 and 1 unbox their arguments as Integer and the rest as Float, so a wrong
 * boxed type throws ClassCastException.
 */
package app.pdfview.actions;

import kotlin.reflect.KProperty;
import com.elnetra.featuremain.customviews.CustomPdfFastScroll;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfScrollCallback implements Function2 {
    public final int action;
    public final BasePdfViewerActivity activity;

    public PdfScrollCallback(BasePdfViewerActivity basePdfViewerActivity, int action) {
        this.action = action;
        this.activity = basePdfViewerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BasePdfViewerActivity basePdfViewerActivity = this.activity;
        switch (action) {
            case 0:
                {
                    int intValue = (Integer) obj;
                    int intValue2 = (Integer) obj2;
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // A count above 0 shows the icon fully opaque, while 0 or a negative count
                    // sets alpha 0.25. For example, (3, 0) leaves undo bright and redo dimmed.
                    basePdfViewerActivity.getBinding().layoutUndoRedo.imgUndo.setAlpha(intValue > 0 ? 1.0f : 0.25f);
                    basePdfViewerActivity.getBinding().layoutUndoRedo.imgRedo.setAlpha(intValue2 > 0 ? 1.0f : 0.25f);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int intValue = (Integer) obj;
                    int intValue2 = (Integer) obj2;
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // While scrolling is locked the deltas are dropped, and the stored offsets are
                    // not advanced either.
                    if (!basePdfViewerActivity.getViewerState().isScrollLocked) {
                        CustomPdfFastScroll fastScroll = basePdfViewerActivity.getBinding().fastScroll;
                        // Only moves the fast scroller once all of its views are in place
                        if (fastScroll.handle != null && fastScroll.track != null && fastScroll.indicator != null) {
                            // The stored offsets are a running sum of the deltas that pass these
                            // checks, and they change only together with the scroller move below.
                            basePdfViewerActivity.getViewerState().scrollOffsetX += (float) intValue;
                            basePdfViewerActivity.getViewerState().scrollOffsetY += (float) intValue2;
                            basePdfViewerActivity.getBinding().fastScroll.scrollBy(intValue, intValue2);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    float floatValue = (Float) obj;
                    float floatValue2 = (Float) obj2;
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    basePdfViewerActivity.getBinding().rvDocument.onPageViewDoubleTap(floatValue, floatValue2);
                    return Unit.INSTANCE;
                }
        }
    }
}
