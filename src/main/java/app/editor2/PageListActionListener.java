/*
 * Handles the delete and duplicate entries of a page popup menu; mode 0 deletes and any other mode
 * duplicates. Both branches dismiss the popup and read the page number and DocListPagesView from
 * the controller's target. They then apply the change to the document and make that page index
 * current.
 */
package app.editor2;

import android.view.View;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.DocListPagesView;

public final class PageListActionListener implements View.OnClickListener {
    public final int mode;
    public final PageMenuController menu;

    public PageListActionListener(PageMenuController pageMenuController, int mode) {
        this.mode = mode;
        this.menu = pageMenuController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PageMenuController pageMenuController = this.menu;
                pageMenuController.popup.dismiss();
                com.android.billingclient.api.D_2 target = pageMenuController.target;
                // The target's b field must hold a DocListPagesView, or the cast throws
                // ClassCastException.
                DocListPagesView docListPagesView = (DocListPagesView) target.b;
                SODoc doc = docListPagesView.getDoc();
                int page = target.a;
                // The target's page index a is used both for the change and as the new current
                // page.
                doc.deletePage(page);
                docListPagesView.setCurrentPage(page);
                docListPagesView.Y0.U(page, false);
                return;
            }
            default: {
                PageMenuController pageMenuController = this.menu;
                pageMenuController.popup.dismiss();
                com.android.billingclient.api.D_2 target = pageMenuController.target;
                DocListPagesView docListPagesView = (DocListPagesView) target.b;
                SODoc doc = docListPagesView.getDoc();
                int page = target.a;
                doc.duplicatePage(page);
                docListPagesView.setCurrentPage(page);
                docListPagesView.Y0.U(page, false);
                return;
            }
        }
    }
}
