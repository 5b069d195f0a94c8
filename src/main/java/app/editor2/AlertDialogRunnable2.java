/*
 * Builds and shows a non-cancelable two-button alert when run. Any dialog already held in
 * DialogHelper is dismissed first, and the new one is stored there. Each button gets a
 * ButtonClickHandler that points back to this runnable so it can read the callbacks.
 */
package app.editor2;

import android.app.Activity;
import android.app.AlertDialog;

public final class AlertDialogRunnable2 implements Runnable {
    public final Activity activity;
    public final String title;
    public final String message;
    public final String positiveText;
    public final Runnable onPositive;
    public final String negativeText;
    public final Runnable onNegative;

    public AlertDialogRunnable2(
            Activity dispatchActivity,
            Runnable onOkPressed,
            Runnable onCancelPressed,
            String title,
            String message,
            String okText,
            String cancelText) {
        this.activity = dispatchActivity;
        this.title = title;
        this.message = message;
        this.positiveText = okText;
        this.onPositive = onOkPressed;
        this.negativeText = cancelText;
        this.onNegative = onCancelPressed;
    }

    @Override
    public final void run() {
        // Closes the dialog DialogHelper currently holds so that it does not stay open under this
        // one.
        DialogHelper.dismiss();

        AlertDialog.Builder b = new AlertDialog.Builder(this.activity, StyleIds.sodk_editor_alert_dialog_style);
        b.setTitle(this.title);
        b.setMessage(this.message);
        // Back presses and outside taps do nothing, so the dialog closes only through one of the
        // two buttons, and both buttons clear DialogHelper.dialog.
        b.setCancelable(false);
        // Mode 0 routes the click to onPositive, and any other mode routes it to onNegative.
        b.setPositiveButton(this.positiveText, new ButtonClickHandler(this, 0));
        b.setNegativeButton(this.negativeText, new ButtonClickHandler(this, 1));

        final AlertDialog dlg = b.create();
        // Stored here so that DialogHelper.dismiss and the click handlers can reach the dialog.
        DialogHelper.dialog = dlg;

        dlg.show();
    }
}
