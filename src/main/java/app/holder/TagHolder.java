/*
 * Holds a tag string set to the class's simple name, plus one shared HolderCache.
 */
package app.holder;

/** @noinspection ALL*/
public final class TagHolder {

    static {
        new TagHolder();
    }

    public static final String TAG = TagHolder.class.getSimpleName();

    public static final HolderCache cache = new HolderCache();

    private TagHolder() {}

}
