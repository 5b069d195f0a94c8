/*
 * Handles the buttons of a password prompt for a document being loaded. Both modes hide the
 * keyboard for the password field, close the dialog and clear DialogHelper.dialog. Mode 0 passes
 * the typed text to the session's providePassword. Any other mode aborts the load, reports
 * save-done to the session's handler when its c flag is set, and sets the session's d flag. The
 * session is reached through the dispatch task's target: an F0_2 whose b field holds a
 * ViewerDelegate wrapping the SODocSession.
 */
package app.editor2;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOEditText;
import com.google.android.gms.internal.measurement.F0_2;

import app.tasks3.DispatchTask;
import app.explorer.ViewerDelegate;

public final class PasswordClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final DispatchTask editorContext;
    public final SOEditText passwordField;

    public PasswordClickHandler(DispatchTask editorContext, SOEditText passwordField, int mode) {
        this.mode = mode;
        this.editorContext = editorContext;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        switch (this.mode) {
            case 0:
                // The task's arg carries the activity needed to hide the keyboard.
                Activity dispatchActivity = (Activity) this.editorContext.arg;
                EditText passwordField = this.passwordField;
                DialogHelper.hideKeyboard(dispatchActivity, passwordField);
                dialog.dismiss();
                DialogHelper.dialog = null;
                // If the target is null, providePassword is skipped and the dialog closes without
                // sending a password.
                F0_2 editorTarget = (F0_2) this.editorContext.target;
                if (editorTarget != null) {
                    String password = passwordField.getText().toString();
                    ((SODocSession) ((ViewerDelegate) editorTarget.b).target).a.providePassword(password);
                }
                break;
            default:
                DialogHelper.hideKeyboard((Activity) this.editorContext.arg, this.passwordField);
                dialog.dismiss();
                DialogHelper.dialog = null;
                // Unlike mode 0, this path has no null check, so the full target chain must be set
                // before cancel is pressed.
                SODocSession editorSession = (SODocSession) ((ViewerDelegate) ((F0_2) this.editorContext.target).b).target;
                editorSession.a.abortLoad();
                PageViewCallbacks doneHandler = editorSession.k;
                // onSaveDone runs only when a handler exists and the c flag is set.
                if (doneHandler != null && editorSession.c) {
                    doneHandler.onSaveDone();
                }
                // Set after the abort whether or not the handler ran.
                editorSession.d = true;
                break;
        }
    }
}
