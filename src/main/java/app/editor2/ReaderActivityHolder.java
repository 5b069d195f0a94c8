/*
 * Wraps a reader activity reference in a holder with a final field and no behavior of its own.
 */
package app.editor2;

import com.artifex.sonui.editor.BaseOfficeReaderActivity;

public final class ReaderActivityHolder {
    public final BaseOfficeReaderActivity activity;

    public ReaderActivityHolder(BaseOfficeReaderActivity baseOfficeReaderActivity) {
        this.activity = baseOfficeReaderActivity;
    }
}
