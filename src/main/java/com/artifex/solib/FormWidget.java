/*
 * Form field wrapper around a PDFWidget. The constructor stores nothing, so widget starts null and
 * handle starts at -1. Queries answer with null, zero or false, while setValue and getBounds throw
 * a NullPointerException.
 */
package com.artifex.solib;

import android.graphics.Rect;

import com.artifex.mupdf.fitz.PDFWidget;
import com.artifex.mupdf.fitz.PKCS7Signer;
import com.artifex.mupdf.fitz.PKCS7Verifier;

public class FormWidget {

    public FormWidget(PDFWidget widget) {
    }

    public String getValue() {
        return null;
    }

    public boolean setValue(String newValue) {
        throw null;
    }

    public Rect getBounds() {
        throw null;
    }

    public String[] getChoices() {
        return null;
    }

    public Rect[] getLinks() {
        return null;
    }
    public void setHighlighted(boolean v) {
    }

    public int getFlags() {
        return 0;
    }

    public int getFieldType() {
        return 0;
    }

    public int getAlignment() {
        return 0;
    }

    public boolean isSigned() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isMultiline() {
        return false;
    }

    public boolean verify(PKCS7Verifier verify) {
        return false;
    }

    public boolean sign(PKCS7Signer signer) {
        return false;
    }

    public boolean linkTo(FormWidget sourceField) {
        // A non-null source throws a NullPointerException; only a null source returns false.
        if (sourceField != null) {
            throw null;
        }
        return false;
    }

    protected PDFWidget widget;
    /**
     * Stays -1 unless a subclass assigns it, and getHandle reports it unchanged.
     */
    protected long handle = -1;
    public long getHandle() {
        return handle;
    }

}
