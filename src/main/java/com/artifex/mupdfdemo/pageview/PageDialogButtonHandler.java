/*
 * Turns one of four MuPDFPageView static handlers into a dialog click listener, chosen by mode,
 * and forwards the dialog and the clicked button index unchanged.
 */
package com.artifex.mupdfdemo.pageview;

import android.content.DialogInterface;

public final class PageDialogButtonHandler implements DialogInterface.OnClickListener {
    public final int mode;

    public PageDialogButtonHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0, 1 and 2 map to dismiss, cancel and close in that order; any other value goes to
        // ignoreOnClick, not to an error.
        switch (mode) {
            case 0:
                MuPDFPageView.dismissOnClick(dialog, which);
                return;
            case 1:
                MuPDFPageView.cancelOnClick(dialog, which);
                return;
            case 2:
                MuPDFPageView.closeOnClick(dialog, which);
                return;
            default:
                MuPDFPageView.ignoreOnClick(dialog, which);
                return;
        }
    }
}
