/*
 * Final class with no fields or methods; its public constructor ignores the int and calls the
 * private one.
 */
package app.editor;

public final class UtilityHolder {
    public UtilityHolder(int i) {
        this();
    }

    private UtilityHolder() { }
}
