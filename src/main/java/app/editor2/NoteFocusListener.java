/*
 * Ties the note editor's cover and its save to the focus of the text field; all three views come
 * from the shared NoteEditorController.
 */
package app.editor2;

import android.view.View;

/**
 * Focus of the note field: while it has the focus the cover lies over the document; when it loses
 * it, the text is written back to the note and the field is disabled until the next edit.
 */
public final class NoteFocusListener implements View.OnFocusChangeListener {
    private final NoteEditorController controller;

    public NoteFocusListener(NoteEditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            controller.coverView.setVisibility(View.VISIBLE);
        } else {
            controller.coverView.setVisibility(View.GONE);
            // Focus is also lost when the cover is tapped, because ClickHandler mode 2 calls
            // clearFocus, so that tap saves the text as well.
            controller.noteSource.setNoteText(controller.editText.getText().toString());
            // The field is disabled after the save, so it cannot take focus again until something
            // enables it.
            controller.editText.setEnabled(false);
        }
    }
}
