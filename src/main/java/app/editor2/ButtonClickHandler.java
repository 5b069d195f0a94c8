/*
 * Click listener for the AlertDialogRunnable2 buttons: it closes the dialog, clears the shared
 * DialogHelper.dialog slot, then runs the positive callback for mode 0 or the negative callback
 * for any other mode, skipping a null callback.
 */
package app.editor2;

import android.content.DialogInterface;

public final class ButtonClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlertDialogRunnable2 dialogRunnable;

    public ButtonClickHandler(AlertDialogRunnable2 dialogRunnable, int mode) {
        this.mode = mode;
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (this.mode) {
            case 0:
                di.dismiss();
                // Cleared before the callback runs, so if the callback opens a new dialog and
                // stores it, that dialog is not wiped here afterwards.
                DialogHelper.dialog = null;
                Runnable onOkPressed = this.dialogRunnable.onPositive;
                if (onOkPressed != null) {
                    onOkPressed.run();
                }
                break;
            // Any mode other than 0 takes the cancel path, not only 1.
            default:
                di.dismiss();
                DialogHelper.dialog = null;
                Runnable onCancelPressed = this.dialogRunnable.onNegative;
                if (onCancelPressed != null) {
                    onCancelPressed.run();
                }
                break;
        }
    }
}
