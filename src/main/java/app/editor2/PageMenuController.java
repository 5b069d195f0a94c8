/*
 * Holds the popup and page target for a page's action menu. The constructor stores only the
 * context and target, so popup must be assigned before onDismiss runs, which dismisses the popup
 * again.
 */
package app.editor2;

import android.content.Context;
import android.widget.PopupWindow;

import com.artifex.sonui.editor.DocPageView;

public final class PageMenuController implements PopupWindow.OnDismissListener {

    public SizedPopupWindow popup;
    public final com.android.billingclient.api.D_2 target;
    public final Context context;

    public PageMenuController(Context context, DocPageView docPageView, boolean flag, com.android.billingclient.api.D_2 target) {
        this.context = context;
        this.target = target;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.popup.dismiss();
    }
}
