/*
 * Holds a Context and a DocumentsReaderRecyclerView and, on invoke, passes both to one of the
 * recycler view's two static factories, chosen by the mode given at construction.
 */
package com.artifex.mupdfdemo.layouts;

import android.content.Context;

import functional.ZeroArgFunction;

public final class RecyclerViewCallback implements ZeroArgFunction {
    public final Context context;
    public final DocumentsReaderRecyclerView recyclerView;
    public final int mode;

    public RecyclerViewCallback(Context context, DocumentsReaderRecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 selects createLazyPrimary; any other mode falls to createLazySecondary, so
        // an unexpected mode never fails and always yields the secondary result.
        switch (mode) {
            case 0:
                return DocumentsReaderRecyclerView.createLazyPrimary(context, recyclerView);
            default:
                return DocumentsReaderRecyclerView.createLazySecondary(context, recyclerView);
        }
    }
}
