/*
 * One listener class serves several click uses, chosen by mode; target is cast to the type that
 * mode needs.
 */
package listeners;

import android.view.View;

import com.artifex.sonui.editor.NUIDocViewXls;
import com.artifex.sonui.editor.SheetTab2;

/**
 * Click listener of the document views' tabs, one mode per use. Mode 8: a workbook's sheet tab,
 * which shows its sheet.
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public TabClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any other mode does nothing. The tapped view must be a SheetTab2, whose number picks the
        // sheet.
        if (mode == 8)
            NUIDocViewXls.switchSheet((NUIDocViewXls) target, ((SheetTab2) view).getSheetNumber());
    }
}
