/*
 * Click handler bound to a CameraPermissionDialog; any kind other than 0 dismisses that dialog.
 */
package app.filemanager.dialog;

import android.view.View;

public final class FragmentCloseClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only values other than 0 reach dismiss().
     */
    public final int kind;
    public final CameraPermissionDialog fragment;

    public FragmentCloseClickListener(CameraPermissionDialog cameraPermissionDialog, int i) {
        this.kind = i;
        this.fragment = cameraPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        CameraPermissionDialog cameraPermissionDialog = this.fragment;
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] properties = CameraPermissionDialog.bindingProperties;
                return;
            default:
                kotlin.reflect.KProperty[] properties2 = CameraPermissionDialog.bindingProperties;
                // Closes the dialog without running any callback, unlike the confirm and cancel
                // listeners.
                cameraPermissionDialog.dismiss();
                return;
        }
    }
}
