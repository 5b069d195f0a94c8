/*
 * Tracks the resumed activity in a static field and routes permission results through a static
 * listener that may consume them. A static pending request is handled once on the next onResume:
 * if AppFile reports the permission granted, a G3_2 task is posted; otherwise, when Android says a
 * rationale should be shown for GET_ACCOUNTS, a yes/no dialog bound to the request is shown, and
 * if not, a different G3_2 task is posted.
 */
package com.artifex.sonui.editor;

import android.Manifest;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.w4_2;

import app.explorer.ActionRunnable;
import app.explorer.AppFile;

import editor.DialogHelper;
import app.editor2.HitTester;

import resources.ResourceLookup;

public class BaseActivity extends AppCompatActivity
{
    public static w4_2 pendingPermissionRequest;
    public static HitTester permissionListener;

    public static BaseActivity currentActivity;

    @Override
    public void onPause()
    {
        // Cleared on pause, so readers see null while no BaseActivity is in the foreground.
        currentActivity = null;
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        //  the listener may consume the result itself
        HitTester listener = permissionListener;
        // A true result means the listener handled it, so the default dispatch is skipped.
        if (listener != null && listener.test(requestCode, grantResults))
            return;

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        currentActivity = this;

        super.onResume();

        //  finish a permission request that was left pending
        w4_2 request = pendingPermissionRequest;
        if (request == null)
            return;

        // Cleared before any handling so a later resume cannot act on the same request twice.
        pendingPermissionRequest = null;
        if (AppFile.permissionGranted)
        {
            // With no pending callback there is nothing to notify, so nothing is posted.
            if (AppFile.pendingCallback == null)
                return;
            // Posted rather than run inline, so it executes after onResume has returned.
            new Handler().post(new G3_2(4));
        }
        else
        {
            // The request's b field must hold a BaseActivity, or this cast throws.
            BaseActivity activity = (BaseActivity) request.b;
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS))
            {
                String title = activity.getString(ResourceLookup.getStringId("sodk_editor_permission_denied"));
                String message = activity.getString(ResourceLookup.getStringId("sodk_editor_permission_google_why"));
                String yes = activity.getString(ResourceLookup.getStringId("sodk_editor_yes"));
                String no = activity.getString(ResourceLookup.getStringId("sodk_editor_no"));
                DialogHelper.showYesNoDialog(activity,
                        new ActionRunnable(request, 0),
                        new ActionRunnable(request, 1),
                        title, message, yes, no);
            }
            else
            {
                if (AppFile.pendingCallback == null)
                    return;
                new Handler().post(new G3_2(3));
            }
        }
    }
}
