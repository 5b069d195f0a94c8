/*
 * Click handler for ConfirmDeleteDialog buttons. Kind 0 only dismisses the dialog; any other kind
 * first runs the dialog's optional onConfirm callback and then dismisses it.
 */
package app.filemanager.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 means dismiss only, and every other value is treated as confirm.
     */
    public final int kind;
    public final ConfirmDeleteDialog dialog;

    public DialogButtonClickListener(ConfirmDeleteDialog confirmDeleteDialog, int i) {
        this.kind = i;
        this.dialog = confirmDeleteDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDeleteDialog confirmDeleteDialog = this.dialog;
        switch (this.kind) {
            case 0:
                ConfirmDeleteDialog.Companion companion = ConfirmDeleteDialog.Companion;
                confirmDeleteDialog.dismiss();
                return;
            default:
                Function0<Unit> zeroArgFunction = confirmDeleteDialog.getOnConfirm();
                // A null callback is skipped, so the button still closes the dialog.
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                }
                confirmDeleteDialog.dismiss();
                return;
        }
    }
}
