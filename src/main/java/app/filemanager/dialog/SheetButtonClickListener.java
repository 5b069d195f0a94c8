/*
 * Click handler for ConfirmActionDialog buttons. Kind 0 runs the dialog's onCancel callback and
 * any other kind its onConfirm callback; either way, the dialog is dismissed afterwards.
 */
package app.filemanager.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the cancel path, and every other value selects the confirm path.
     */
    public final int kind;
    public final ConfirmActionDialog sheet;

    public SheetButtonClickListener(ConfirmActionDialog confirmActionDialog, int i) {
        this.kind = i;
        this.sheet = confirmActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmActionDialog confirmActionDialog = this.sheet;
                Function0<Unit> zeroArgFunction = confirmActionDialog.getOnCancel();
                // A null callback is skipped, so the button still closes the dialog.
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                }
                confirmActionDialog.dismiss();
                return;
            default:
                ConfirmActionDialog confirmActionDialog2 = this.sheet;
                Function0<Unit> zeroArgFunction2 = confirmActionDialog2.getOnConfirm();
                if (zeroArgFunction2 != null) {
                    zeroArgFunction2.invoke();
                }
                // dismiss() runs only after the callback returns, so a callback that throws leaves
                // the dialog open.
                confirmActionDialog2.dismiss();
                return;
        }
    }
}
