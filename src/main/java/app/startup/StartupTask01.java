/*
 * Empty a.a.b_2 implementation; registerAll passes its shared INSTANCE to a.a.e_2.a.
 */
package app.startup;

public final class StartupTask01 implements a.a.b_2 {
    public static final StartupTask01 INSTANCE = new StartupTask01();
}
