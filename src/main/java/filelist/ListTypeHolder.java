/*
 * Holder with no state or members; the int constructor ignores its argument and delegates to the
 * private one.
 */
package filelist;

public final class ListTypeHolder {
    public ListTypeHolder(int i) {
        this();
    }

    private ListTypeHolder() {
    }
}
