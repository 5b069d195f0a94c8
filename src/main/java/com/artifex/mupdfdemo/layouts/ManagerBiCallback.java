/*
 * Adapts one of two DocumentsReaderLayoutManager static handlers to a two-argument function,
 * choosing between them by the mode fixed at construction. Mode 0 routes a pair of floats to
 * onFloatPair, and any other mode routes an index and a list to onIndexedList.
 */
package com.artifex.mupdfdemo.layouts;

import java.util.ArrayList;

import functional.TwoArgFunction;

public final class ManagerBiCallback implements TwoArgFunction {
    public final DocumentsReaderLayoutManager layoutManager;
    public final int mode;

    public ManagerBiCallback(DocumentsReaderLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Arguments are cast by mode, so passing types that do not match throws
        // ClassCastException, and a null Float or Integer throws NullPointerException when it is
        // unboxed.
        switch (mode) {
            case 0:
                return DocumentsReaderLayoutManager.onFloatPair(layoutManager, ((Float) arg1).floatValue(), ((Float) arg2).floatValue());
            default:
                return DocumentsReaderLayoutManager.onIndexedList(layoutManager, ((Integer) arg1).intValue(), (ArrayList) arg2);
        }
    }
}
