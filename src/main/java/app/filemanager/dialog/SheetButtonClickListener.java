package app.filemanager.dialog;

import android.view.View;

import functional.ZeroArgFunction;

/**
 * Click handler for a ConfirmActionDialog; kind 0 runs onCancel, any other kind runs onConfirm,
 * and both then dismiss.
 */
public final class SheetButtonClickListener implements View.OnClickListener {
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
                ZeroArgFunction zeroArgFunction = confirmActionDialog.onCancel;
                // Each callback may be null; the dialog is dismissed either way, and only after
                // the callback returns.
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                }
                confirmActionDialog.dismiss();
                return;
            default:
                ConfirmActionDialog confirmActionDialog2 = this.sheet;
                ZeroArgFunction zeroArgFunction2 = confirmActionDialog2.onConfirm;
                if (zeroArgFunction2 != null) {
                    zeroArgFunction2.invoke();
                }
                confirmActionDialog2.dismiss();
                return;
        }
    }
}
