/*
 * A one-shot global layout listener for the spreadsheet view, and both modes first remove it from
 * the stored observer. Mode 0 then shows the sheet menu. Any other mode scrolls the selection
 * above the keyboard, but only when a document is loaded and the doc view is a DocExcelView.
 */
package app.editor2;

import android.view.ViewTreeObserver;

import com.artifex.sonui.editor.DocExcelView;
import com.artifex.sonui.editor.NUIDocViewXls;

// When the xls document is laid out
public final class XlsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final NUIDocViewXls xlsView;
    public final ViewTreeObserver observer;

    public XlsLayoutListener(NUIDocViewXls xlsView, ViewTreeObserver observer, int mode) {
        this.mode = mode;
        this.xlsView = xlsView;
        this.observer = observer;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                observer.removeOnGlobalLayoutListener(this);
                final int initialSheet = NUIDocViewXls.DEFAULT_SHEET;
                xlsView.showSheetMenu();
                return;
            default:
                observer.removeOnGlobalLayoutListener(this);
                // Checking the type first means the cast below cannot fail when the doc view is of
                // another kind.
                if (xlsView.getDoc() != null && xlsView.getDocView() instanceof DocExcelView) {
                    ((DocExcelView) xlsView.getDocView()).scrollSelectionAboveKeyboard();
                }
                return;
        }
    }
}
