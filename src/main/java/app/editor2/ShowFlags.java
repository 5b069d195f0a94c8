/*
 * Holds one constant, NONE, equal to 0; no other flag values are defined.
 */
package app.editor2;

public final class ShowFlags {

    public static final int NONE = 0;
}
