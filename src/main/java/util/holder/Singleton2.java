/*
 * Stateless class with one shared INSTANCE; its private constructor blocks other instances.
 */
package util.holder;

public final class Singleton2 {
    public static final Singleton2 INSTANCE = new Singleton2();
    private Singleton2() {
    }
}
