/*
 * Forwards library and selection-handle callbacks to a PDFFormTextEditor. One shows a message
 * dialog and then returns focus to the text field. Two set the editor's m flag to true or false,
 * each followed by further editor calls. One passes a handle's point and kind on to the editor.
 */
package app.editor2;

import android.app.Activity;
import android.graphics.Point;

import com.artifex.sonui.editor.PDFFormTextEditor;
import com.artifex.sonui.editor.SelectionHandle;

public final class FormTextEditorCallbacks implements com.artifex.solib.c_2.a_2, SelectionHandleListener {

    public final PDFFormTextEditor editor;

    public FormTextEditorCallbacks(PDFFormTextEditor pDFFormTextEditor) {
        this.editor = pDFFormTextEditor;
    }

    @Override
    public final void a(String message) {
        PDFFormTextEditor editor = this.editor;
        // The dialog title is empty. The editor's context must be an Activity, or the cast throws
        // ClassCastException.
        edit.showMessage((Activity) editor.getContext(), "", message);
        editor.f.requestFocus();
    }

    @Override
    public final void c() {
        PDFFormTextEditor editor = this.editor;
        editor.m = true;
        editor.r();
    }

    @Override
    public final void d(SelectionHandle selectionHandle) {
        Point point = selectionHandle.getPoint();
        PDFFormTextEditor editor = this.editor;
        PDFFormTextEditor.o(editor, editor.r.getKind(), point);
    }

    @Override
    public final void e() {
        PDFFormTextEditor editor = this.editor;
        editor.m = false;
        // The editor's o and p values are passed back in only after m has been set to false.
        editor.q(editor.o, editor.p);
        editor.u();
    }
}
