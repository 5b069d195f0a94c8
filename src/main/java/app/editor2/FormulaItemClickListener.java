/*
 * Handles a pick in the formula popup by inserting the adapter's item at the picked position into
 * the workbook view's text input. The view, popup and adapter are fixed at construction, but the
 * doc view is looked up again on each pick.
 */
package app.editor2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.artifex.sonui.editor.DocExcelView;
import com.artifex.sonui.editor.NUIDocViewXls;

/**
 * A formula picked from a workbook's formula menu: its name goes into the cell's text at the
 * cursor, and the menu closes.
 */
public final class FormulaItemClickListener implements AdapterView.OnItemClickListener {
    public final NUIDocViewXls xlsView;
    public final ListPopupWindow menu;
    public final FormulaAdapter adapter;

    public FormulaItemClickListener(NUIDocViewXls xlsView, ListPopupWindow menu, FormulaAdapter adapter) {
        this.xlsView = xlsView;
        this.menu = menu;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DocExcelView docView = (DocExcelView) xlsView.getDocView();
        // getSelectionStart gives -1 when the field has no selection, so the value is clamped: -1
        // becomes 0 and the name goes at the start.
        int at = Math.max(0, docView.textInput.getSelectionStart());
        // insert puts the text before the character at that index, so a selected range is kept
        // rather than replaced.
        docView.textInput.getText().insert(at, (String) adapter.getItem(position));
        menu.dismiss();
    }
}
