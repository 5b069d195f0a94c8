/*
 * Holds one constant, NONE, equal to 0; no other state values are defined.
 */
package app.editor2;

public final class ShowStates
{
    public static final int NONE = 0;
}
