/*
 * Single shared instance of a Callback implementation that adds no members of its own.
 */
package app.util;

public final class DefaultRegistry implements Callback {
    public static final DefaultRegistry INSTANCE = new DefaultRegistry();

    private DefaultRegistry() {}
}
