/*
 * Holds a view and a tap point, and when run selects the cell under that point, so it can be
 * posted and run later.
 */
package editorkit;

import com.artifex.sonui.editor.DocExcelView;

/**
 * A tap on a cell kept until the committed text has been laid out, then selecting that cell.
 */
public final class PendingSelection implements Runnable {
    public final DocExcelView view;
    public final float x;
    public final float y;

    public PendingSelection(DocExcelView view, float x, float y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        view.selectCellAt(x, y);
    }
}
