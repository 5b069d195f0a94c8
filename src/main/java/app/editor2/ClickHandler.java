package app.editor2;

import android.view.View;

/**
 * Click listener of the document views, one mode per use. Mode 2: the cover over the document
 * while a note is edited; tapping it ends the edit, the note field giving up its focus.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;

    public ClickHandler(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2:
                ((NoteEditorController) target).editText.clearFocus();
                return;
            default:
        }
    }
}
