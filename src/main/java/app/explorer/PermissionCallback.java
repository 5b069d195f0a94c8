package app.explorer;

import android.app.Activity;

import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.BaseActivity;

import editor.DialogHelper;
import app.editor2.HitTester;

import resources.ResourceLookup;

public class PermissionCallback implements HitTester, SelectionListener {
  public final ExplorerActivity activity;
  public final ExplorerActivity fallbackActivity;

  public PermissionCallback(ExplorerActivity explorerActivity, ExplorerActivity explorerActivity2) {
    this.activity = explorerActivity;
    this.fallbackActivity = explorerActivity2;
  }

  @Override
  public void onItemSelected(int i2) {
    // Attaches a j_2 listener, built from this callback and the selected file in b0, to that file.
    AppFile appFile = (AppFile) this.activity.b0.items[i2].file;
    appFile.setListener(new androidx.datastore.preferences.protobuf.j_2(this, false, appFile, 21));
  }

  @Override
  public boolean test(int i2, int[] iArr) {
    // D is cleared before any branch, so even an unmatched request code leaves it null.
    BaseActivity.D = null;
    if (i2 == 1) {
      ExplorerActivity explorerActivity = this.activity;
      // A first result of 0 (PERMISSION_GRANTED) counts as granted; an empty array counts as
      // denied.
      if (iArr.length > 0 && iArr[0] == 0) {
        explorerActivity.I();
        return true;
      }
      Activity fallback = this.fallbackActivity;
      if (fallback.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
        String string = explorerActivity.getString(ResourceLookup.getStringId("sodk_editor_permission_denied"));
        String string2 = explorerActivity.getString(ResourceLookup.getStringId("sodk_editor_permission_why"));
        String string3 = explorerActivity.getString(ResourceLookup.getStringId("sodk_editor_yes"));
        String string4 = explorerActivity.getString(ResourceLookup.getStringId("sodk_editor_no"));
        // Yes runs action 0, which requests the permission again; No runs action 1, which shows
        // the final denial message.
        DialogHelper.showConfirmDialog(fallback, new PermissionRunnable(this, 0), new PermissionRunnable(this, 1), string, string2, string3, string4);
        return true;
      }
      fallback.finish();
      return true;
    }
    return false;
  }
}
