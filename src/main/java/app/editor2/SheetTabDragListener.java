/*
 * Reorders spreadsheet sheets by dragging a sheet tab along a strip of SheetTab2 views. While the
 * drag moves, it finds the tab under the pointer's x position and highlights it, unless that tab
 * is the current sheet. On drop it moves the current sheet to that index, rebuilds the tabs and
 * switches to the moved sheet. Drop and drag end both reset currentSheetIndex to -1.
 */
package app.editor2;

import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.artifex.sonui.editor.NUIDocViewXls;
import com.artifex.sonui.editor.SheetTab2;

public final class SheetTabDragListener implements View.OnDragListener {

    public final NUIDocViewXls xlsView;
    public final LinearLayout tabStrip;

    public int dragIndex;

    public SheetTabDragListener(NUIDocViewXls nuiXlsView, LinearLayout viewGroup) {
        xlsView = nuiXlsView;
        tabStrip = viewGroup;
        dragIndex = -1;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        int d = -1;
        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
            case DragEvent.ACTION_DRAG_EXITED:
                // out side the view
                break;
            case DragEvent.ACTION_DROP:
                // dropped on view
                if (dragIndex != -1 && dragIndex != xlsView.currentSheetIndex) {
                    xlsView.getDoc().movePage(xlsView.currentSheetIndex, dragIndex);
                    xlsView.rebuildSheetTabs();
                    NUIDocViewXls.switchSheet(xlsView, dragIndex);
                    xlsView.setSearchStart();
                }
                xlsView.currentSheetIndex = -1;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // end
                xlsView.currentSheetIndex = -1;
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                // The strip's last child is skipped, so with five children only indexes 0 to 3 are
                // tested. A pointer over no tab leaves d at -1.
                for (int i = 0; i < tabStrip.getChildCount() - 1; i++) {
                    View sheetTab = (SheetTab2) tabStrip.getChildAt(i);
                    if (event.getX() > sheetTab.getLeft() && event.getX() < sheetTab.getRight()) {
                        d = i;
                        break;
                    }
                }
                break;
            default:
                return true;
        }
        // Entered, exited, drop and ended all arrive here with d at -1, which clears every
        // highlight. Other actions return early and leave the highlights alone.
        dragIndex = d;
        for (int i = 0; i < tabStrip.getChildCount() - 1; i++) {
            SheetTab2 sheetTab = (SheetTab2) tabStrip.getChildAt(i);
            sheetTab.setHighlight(i == dragIndex && i != xlsView.currentSheetIndex);
        }
        return true;
    }
}
