/*
 * Runs one of two click actions, chosen by the mode given at construction. Each mode casts target
 * to the type it needs, so a target of the wrong type throws ClassCastException only when the view
 * is tapped.
 */
package app.editor2;

import android.view.View;

import com.artifex.sonui.editor.DocExcelView;
import com.artifex.sonui.editor.NUIDocViewXls;

/**
 * Click listener of the document views, one mode per use. Mode 1: a sheet tab's delete button,
 * which deletes the sheet that shows, going back to the one before it. Mode 2: the cover over the document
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
            case 1:
                NUIDocViewXls xls = (NUIDocViewXls) target;
                // Set before deletePage and onPagesChanged, so the flag is already in place when
                // the page change is reported.
                xls.navigatingBack = true;
                // The sheet deleted is whichever one DocExcelView reports as current at the moment
                // of the tap, not one fixed when the listener was built.
                xls.getDoc().deletePage(((DocExcelView) xls.getDocView()).getCurrentSheet());
                xls.onPagesChanged();
                return;
            case 2:
                ((NoteEditorController) target).editText.clearFocus();
                return;
            // Any other mode does nothing.
            default:
        }
    }
}
