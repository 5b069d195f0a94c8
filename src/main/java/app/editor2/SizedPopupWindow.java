/*
 * A PopupWindow built from a content view with a given width and height.
 */
package app.editor2;

import android.view.View;
import android.widget.PopupWindow;

public final class SizedPopupWindow extends PopupWindow {
    public SizedPopupWindow(View view, int w, int h) {
        super(view, w, h);
    }
}
