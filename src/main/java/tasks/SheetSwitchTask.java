/*
 * Restores a spreadsheet view's scroll position after a layout pass: run() scrolls to the stored
 * offsets, then, when notify is set, reports the current sheet to the view's keyboard helper.
 */
package tasks;

import com.artifex.sonui.editor.DocExcelView;

/**
 * Runs after the layout that a sheet switch queued: scrolls the sheet back to where it was left
 * and, unless sheet events are off, tells the document's view which sheet shows.
 */
public final class SheetSwitchTask implements Runnable {
    public final DocExcelView view;
    public final boolean notify;
    public final int scrollX;
    public final int scrollY;

    public SheetSwitchTask(DocExcelView view, boolean notify, int scrollX, int scrollY) {
        this.view = view;
        this.notify = notify;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        view.scrollTo(scrollX, scrollY);
        // A null keyboardHelper skips the report even with notify on.
        if (notify && view.keyboardHelper != null)
            view.keyboardHelper.onPageSelected(view.getCurrentSheet());
    }
}
