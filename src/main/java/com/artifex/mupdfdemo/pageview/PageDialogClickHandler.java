/*
 * Dialog click listener that forwards the click, together with a page view and a payload, to one
 * of two MuPDFPageView handlers chosen by mode.
 */
package com.artifex.mupdfdemo.pageview;

import android.content.DialogInterface;
import android.net.Uri;

public final class PageDialogClickHandler implements DialogInterface.OnClickListener {
    public final MuPDFPageView view;
    /**
     * The payload type depends on mode: a String array for mode 0 and a Uri for any other mode.
     * The cast happens only at click time, so a mismatch surfaces then as ClassCastException.
     */
    public final Object data;
    public final int mode;

    public PageDialogClickHandler(MuPDFPageView view, Object data, int mode) {
        this.mode = mode;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 hands the options array to onOptionListClick; all other modes send the Uri to
        // onLinkDialogClick.
        switch (mode) {
            case 0:
                MuPDFPageView.onOptionListClick(view, (String[]) data, dialog, which);
                return;
            default:
                MuPDFPageView.onLinkDialogClick(view, (Uri) data, dialog, which);
                return;
        }
    }
}
