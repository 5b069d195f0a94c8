/*
 * Wraps a DocumentsReaderLayoutManager in a zero-argument function that, when invoked, returns the
 * result of one of two static factories on that manager, chosen by mode.
 */
package com.artifex.mupdfdemo.layouts;

import functional.ZeroArgFunction;

public final class ManagerCallback implements ZeroArgFunction {
    public final DocumentsReaderLayoutManager layoutManager;
    public final int mode;

    public ManagerCallback(DocumentsReaderLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public final Object invoke() {
        // Mode 0 gives createLazyPrimary; every other value, including negative ones, gives
        // createLazySecondary.
        switch (mode) {
            case 0:
                return DocumentsReaderLayoutManager.createLazyPrimary(layoutManager);
            default:
                return DocumentsReaderLayoutManager.createLazySecondary(layoutManager);
        }
    }
}
