package app.explorer;

import android.app.Activity;
import android.supportv1.v4.app.FragmentActivity;

import com.artifex.sonui.ExplorerActivity;
import com.artifex.sonui.editor.BaseActivity;

import app.editor2.AlertDialogRunnable;

import permission.PermissionHelper;

import resources.ResourceLookup;

public class PermissionRunnable implements Runnable {
  public final int action;
  public final PermissionCallback callback;

  @Override
  public void run() {
    switch (this.action) {
      case 0: {
        ExplorerActivity explorerActivity = this.callback.activity;
        if (PermissionHelper.checkSelfPermission(explorerActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
          // Installed before the request so that the result, sent with request code 1, reaches a
          // fresh PermissionCallback whose test handles that code.
          BaseActivity.D = new PermissionCallback(explorerActivity, explorerActivity);
          String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
          if (explorerActivity instanceof android.supportv1.v4.app.a_2) {
            FragmentActivity.b(1);
          }
          explorerActivity.requestPermissions(permissions, 1);
        } else {
          explorerActivity.I();
        }
        return;
      }
      default: {
        Activity fallback = this.callback.fallbackActivity;
        String string = this.callback.activity.getString(ResourceLookup.getStringId("sodk_editor_permission_denied"));
        String string2 = this.callback.activity.getString(ResourceLookup.getStringId("sodk_editor_permission_final"));
        // runOnUiThread keeps the alert on the main thread even when this runnable runs elsewhere;
        // D_2 receives this runnable.
        fallback.runOnUiThread(new AlertDialogRunnable(fallback, string, string2, new androidx.lifecycle.D_2(this, 16), 1));
        return;
      }
    }
  }

  public PermissionRunnable(PermissionCallback permissionCallback, int i2) {
    this.callback = permissionCallback;
    this.action = i2;
  }
}
