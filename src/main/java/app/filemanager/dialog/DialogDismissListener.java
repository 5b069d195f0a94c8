/*
 * Passes a dialog's dismissal on to the OptionsDialog's dismissCallback and does nothing when that
 * callback is null.
 */
package app.filemanager.dialog;

import android.content.DialogInterface;

import app.storage.permission.UnitCallback;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final OptionsDialog dialog;

    public DialogDismissListener(OptionsDialog optionsDialog) {
        this.dialog = optionsDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The callback is read when the dismissal happens, so one assigned after this listener was
        // built is still used.
        UnitCallback unitCallback = this.dialog.dismissCallback;
        if (unitCallback != null) {
            unitCallback.invoke();
        }
    }
}
