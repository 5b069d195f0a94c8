/*
 * Mutable holder for a row, a column, a length and an enabled flag.
 */
package app.model;

/** @noinspection ALL*/
public final class Cursor2 {
    public int row;
    public int column;
    public boolean enabled;
    public int length;
}
