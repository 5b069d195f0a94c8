package app.filemanager.dialog;

import android.content.Context;

import app.dialog.RequestStoragePermissionDialog;
import app.filemanager.FileType;
import app.storage.permission.UnitCallback;
import com.elnetra.featuremain.databinding.DialogRequestStoragePermissionBinding;

/**
 * Holds the shown file type, its binding and two optional callbacks; callback is run by the Allow
 * button, dismissCallback by DialogDismissListener.
 */
public final class OptionsDialog extends RequestStoragePermissionDialog {
    public FileType fileType;
    public DialogRequestStoragePermissionBinding binding;
    public UnitCallback callback;
    public UnitCallback dismissCallback;

    public OptionsDialog(Context context) {
        super(context);
    }
}
