/*
 * Handles the confirm button of a rename dialog. It validates the typed name, appends the
 * extension when one is set, hides the keyboard, and starts the rename of the stored file with a
 * MultiRoleLoader that carries the file's saved state and a RenameCallback. An invalid name
 * instead posts an alert on the UI thread.
 */
package app.explorer;

import android.content.DialogInterface;

import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.SOEditText;

import app.editor2.AlertDialogRunnable;
import editor.DialogHelper;
import editor.FileState;
import editor.FileStateStore;

import app.editor.MultiRoleLoader;

import resources.ResourceLookup;

import strings.StringFormatter;

public class RenameDialogListener implements DialogInterface.OnClickListener {
  public final SOEditText input;
  public final AppFile item;
  public final ExplorerActivity activity;
  public final boolean isNew;
  public final String extension;
  public final ExplorerActivity context;

  public RenameDialogListener(ExplorerActivity explorerActivity, SOEditText sOEditText, ExplorerActivity explorerActivity2, AppFile item, boolean z,
      String str) {
    this.context = explorerActivity;
    this.input = sOEditText;
    this.activity = explorerActivity2;
    this.item = item;
    this.isNew = z;
    this.extension = str;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i2) {
    final String str;
    String obj = this.input.getText().toString();
    // Rejects null or empty text, a leading dot, a leading space or a trailing space; " notes" and
    // "notes " both fail, while "my notes" passes.
    if (obj != null && !obj.isEmpty() && !obj.startsWith(".") && !obj.startsWith(" ") && !obj.endsWith(" ")) {
      String str2 = this.extension;
      if (str2 == null || str2.isEmpty()) {
        str = obj;
      } else {
        str = StringFormatter.withExtension(obj, ".", this.extension);
      }
      DialogHelper.hideKeyboard(this.activity, this.input);
      RenameCallback callback = new RenameCallback(this);
      FileStateStore store = FileStateStore.instance;
      // The state is looked up by the current path before rename runs, so the loader gets the
      // entry for the old name.
      FileState state = store.getState(this.item.path);
      this.item.rename(str, this.context, new MultiRoleLoader(state, store, this.item, str, callback, 11));
      return;
    }
    this.activity.runOnUiThread(new AlertDialogRunnable(this.activity, "", this.context.getString(ResourceLookup.getStringId("sodk_editor_invalid_file_name")), new androidx.lifecycle.D_2(this, 18), 1));
  }
}
