/*
 * Handles one of three clicks on a PDF form text editor, chosen by the mode given at construction.
 * Mode 0 selects all the text. Mode 1 hands a value taken from the editor to a library helper. Any
 * other mode inserts a string obtained from the editor's context at the selection start.
 */
package app.editor2;

import android.view.View;

import com.artifex.sonui.editor.PDFFormTextEditor;

public final class FormTextClickListener implements View.OnClickListener {
    public final int mode;
    public final PDFFormTextEditor editor;

    public FormTextClickListener(PDFFormTextEditor pDFFormTextEditor, int mode) {
        this.mode = mode;
        this.editor = pDFFormTextEditor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PDFFormTextEditor editor = this.editor;
        switch (this.mode) {
            case 0:
                editor.r();
                // After selectAll, the field's selection start and end cover the whole text, and
                // both are passed to the editor.
                editor.f.selectAll();
                editor.n(editor.f.getSelectionStart(), editor.f.getSelectionEnd());
                editor.invalidate();
                editor.u();
                return;
            case 1:
                editor.r();
                com.artifex.solib.k_2.a(PDFFormTextEditor.s(editor));
                return;
            default:
                editor.r();
                PDFFormTextEditor.t(editor);
                String clipText = com.artifex.solib.k_2.b(editor.getContext());
                // Insertion uses only the selection start, so any selected text is kept rather
                // than replaced.
                int selectionStart = editor.f.getSelectionStart();
                editor.f.getText().insert(selectionStart, clipText);
                return;
        }
    }
}
