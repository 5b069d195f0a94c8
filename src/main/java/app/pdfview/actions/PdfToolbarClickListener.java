/*
 * One click listener class serves several buttons of the PDF viewer, and the action code given at
 * construction decides what a click does. Codes 0 and 2 both close the viewer. Codes 1 and 9 undo
 * and redo through the activity's undo manager. Code 3 logs an analytics event and turns on edit
 * mode. Codes 4 to 8 each pick one markup mode. Every other code applies the current markup
 * selection.
 */
package app.pdfview.actions;

import android.view.View;

import kotlin.reflect.KProperty;
import com.artifex.mupdfdemo.AcceptMode;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import app.analytics.AnalyticsLogger;

public final class PdfToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final BasePdfViewerActivity activity;

    public PdfToolbarClickListener(BasePdfViewerActivity basePdfViewerActivity, int action) {
        this.action = action;
        this.activity = basePdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        BasePdfViewerActivity basePdfViewerActivity = this.activity;
        // The clicked view is ignored and the outcome depends only on the action code, so each
        // button needs its own instance with the right code.
        switch (action) {
            case 0:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // Code 2 makes this same close call, so both buttons behave alike.
                    basePdfViewerActivity.handleClose();
                    return;
                }
            case 1:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    basePdfViewerActivity.getUndoManager().undo();
                    return;
                }
            case 2:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    basePdfViewerActivity.handleClose();
                    return;
                }
            case 3:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // The event is logged before edit mode is switched on, so it is recorded even
                    // if setEditMode throws.
                    AnalyticsLogger.logEvent(basePdfViewerActivity.getAnalytics(), "edit_in_view");
                    basePdfViewerActivity.setEditMode(true);
                    return;
                }
            case 4:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // The mode is set only when its button is not already selected, so tapping the
                    // active button again does nothing. Codes 5 to 8 follow the same pattern with
                    // their own buttons and modes.
                    if (!basePdfViewerActivity.getBinding().btnCopyText.isSelected()) {
                        basePdfViewerActivity.selectAcceptMode(AcceptMode.CopyText);
                    }
                    return;
                }
            case 5:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    if (!basePdfViewerActivity.getBinding().btnHighlight.isSelected()) {
                        basePdfViewerActivity.selectAcceptMode(AcceptMode.Highlight);
                    }
                    return;
                }
            case 6:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    if (!basePdfViewerActivity.getBinding().btnUnderline.isSelected()) {
                        basePdfViewerActivity.selectAcceptMode(AcceptMode.Underline);
                    }
                    return;
                }
            case 7:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    if (!basePdfViewerActivity.getBinding().btnStrikeOut.isSelected()) {
                        basePdfViewerActivity.selectAcceptMode(AcceptMode.StrikeOut);
                    }
                    return;
                }
            case 8:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    if (!basePdfViewerActivity.getBinding().btnInk.isSelected()) {
                        basePdfViewerActivity.selectAcceptMode(AcceptMode.Ink);
                    }
                    return;
                }
            case 9:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    basePdfViewerActivity.getUndoManager().redo();
                    return;
                }
            default:
                {
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    // Reached by any code not listed above, including negative values and values
                    // above 9.
                    basePdfViewerActivity.applyMarkupSelection();
                    return;
                }
        }
    }
}
