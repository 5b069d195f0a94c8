/*
 * Holds a page view, its document view and a mode. applyAction detaches the document view's
 * keyboard listener and then, if the page view's u() check passes, calls the static w on that page
 * view.
 */
package app.editor2;

import com.artifex.sonui.editor.DocMuPdfPageView;
import com.artifex.sonui.editor.DocView;

public final class DocViewAction {
    public final int mode;
    public final DocMuPdfPageView pageView;
    public final DocView docView;

    public DocViewAction(DocMuPdfPageView pageView, DocView docView, int mode) {
        this.mode = mode;
        this.pageView = pageView;
        this.docView = docView;
    }

    public final void applyAction() {
        DocMuPdfPageView pageView = this.pageView;
        DocView docView = this.docView;
        int mode = this.mode;
        // The listener is cleared first, whatever the mode.
        docView.setShowKeyboardListener(null);

        int ignored = DocMuPdfPageView.e0;
        // Both branches do the same work, so the mode value does not change the outcome.
        switch (mode) {
            case 0:
                if (pageView.u()) {
                    DocMuPdfPageView.w(pageView);
                }
                break;
            default:
                if (pageView.u()) {
                    DocMuPdfPageView.w(pageView);
                    break;
                }
                break;
        }
    }
}
