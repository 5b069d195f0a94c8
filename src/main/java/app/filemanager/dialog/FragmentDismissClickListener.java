/*
 * Click handler that dismisses its CommonMessageDialog; both branches of the switch call
 * dismiss(), so kind does not change the outcome.
 */
package app.filemanager.dialog;

import android.view.View;

public final class FragmentDismissClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and every value leads to dismiss() on the stored
     * dialog.
     */
    public final int kind;
    public final CommonMessageDialog fragment;

    public FragmentDismissClickListener(CommonMessageDialog commonMessageDialog, int i) {
        this.kind = i;
        this.fragment = commonMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        CommonMessageDialog commonMessageDialog = this.fragment;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] properties = CommonMessageDialog.bindingProperties;
                commonMessageDialog.dismiss();
                return;
            default:
                kotlin.reflect.KProperty[] properties2 = CommonMessageDialog.bindingProperties;
                commonMessageDialog.dismiss();
                return;
        }
    }
}
