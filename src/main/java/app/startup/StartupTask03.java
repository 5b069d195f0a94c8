/*
 * Empty a.a.b_2 implementation; registerAll passes its shared INSTANCE to b.a_2.a.
 */
package app.startup;

public final class StartupTask03 implements a.a.b_2 {
    public static final StartupTask03 INSTANCE = new StartupTask03();
}
