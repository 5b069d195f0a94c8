/*
 * Closes the clicked dialog and clears the static edit.current field, so no stale dialog reference
 * stays behind.
 */
package app.editor2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        edit.current = null;
    }
}
