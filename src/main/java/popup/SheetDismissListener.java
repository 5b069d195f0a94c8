/*
 * Mode picks what dismissal does; target is cast to the type that mode needs.
 */
package popup;

import android.widget.PopupWindow;

import com.artifex.sonui.editor.NUIDocViewXls;

/**
 * Dismiss listener of the document views' popups, one mode per use. Mode 2: a workbook's formula
 * menu, which is no longer kept once dismissed.
 */
public final class SheetDismissListener implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int mode;

    public SheetDismissListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onDismiss() {
        // Other modes do nothing. For mode 2 the target must be an NUIDocViewXls.
        if (mode == 2)
            ((NUIDocViewXls) target).sheetMenu = null;
    }
}
