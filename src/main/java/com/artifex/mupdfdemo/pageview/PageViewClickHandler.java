/*
 * Dialog click listener bound to one MuPDFPageView that sends each click to that view's positive
 * or negative handler, chosen by mode.
 */
package com.artifex.mupdfdemo.pageview;

import android.content.DialogInterface;

public final class PageViewClickHandler implements DialogInterface.OnClickListener {
    public final MuPDFPageView view;
    public final int mode;

    public PageViewClickHandler(MuPDFPageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only mode 0 is treated as positive; every other mode value calls onNegativeClick.
        switch (mode) {
            case 0:
                MuPDFPageView.onPositiveClick(view, dialog, which);
                return;
            default:
                MuPDFPageView.onNegativeClick(view, dialog, which);
                return;
        }
    }
}
