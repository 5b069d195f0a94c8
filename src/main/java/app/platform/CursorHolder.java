/*
 * Holds one mutable Cursor field, which the int constructor leaves null.
 */
package app.platform;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {
        throw null;
    }

    public CursorHolder(int i) {
    }
}
