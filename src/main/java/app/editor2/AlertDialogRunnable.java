/*
 * Builds a non-cancelable alert dialog from the stored title and message and shows it. The dialog
 * is kept in the static edit.current field, which DialogDismissListener clears again.
 */
package app.editor2;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.internal.ads.e3_2;

public final class AlertDialogRunnable implements Runnable {
    public final int mode;
    public final Activity activity;
    public final String message;
    public final String title;
    public final Object buttonText;

    public AlertDialogRunnable(Activity activity, String title, String message, Object buttonText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        // This runs before the new dialog overwrites edit.current, so the previous reference is
        // still in the field when the call is made.
        edit.dismissCurrent();
        switch (mode) {
            // Mode 0 casts buttonText to String for the positive button label; a non-String value
            // throws ClassCastException. Its click goes to DialogDismissListener.
            case 0:
                edit.current = new AlertDialog.Builder(this.activity, R.style.sodk_editor_alert_dialog_style).setTitle(this.title).setMessage(this.message).setCancelable(false).setPositiveButton((String) this.buttonText, new DialogDismissListener()).create();
                edit.current.show();
                return;
            // Any other mode ignores buttonText and labels the button with the sodk_editor_ok
            // string resource.
            default:
                edit.current = new AlertDialog.Builder(this.activity, R.style.sodk_editor_alert_dialog_style).setTitle(this.title).setMessage(this.message).setCancelable(false).setPositiveButton(R.string.sodk_editor_ok, new e3_2(this, 3)).create();
                edit.current.show();
                return;
        }
    }
}
