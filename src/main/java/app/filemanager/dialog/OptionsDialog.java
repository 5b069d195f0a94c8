package app.filemanager.dialog;

import android.content.Context;

import callbacks.UnitCallback;
import android.app.Dialog;
import app.filemanager.FileType;
import widget.ContentView;

/**
 * Holds the shown file type, its view and two optional callbacks; dismissCallback is run by
 * DialogDismissListener.
 */
public final class OptionsDialog extends Dialog {
    public FileType content;
    public ContentView contentView;
    public UnitCallback callback;
    public UnitCallback dismissCallback;

    public OptionsDialog(Context context) {
        super(context);
    }
}
