/*
 * Empty a.a.b_2 implementation; registerAll passes its shared INSTANCE to b.a_2.a.
 */
package app.startup;

public final class StartupTask04 implements a.a.b_2 {
    public static final StartupTask04 INSTANCE = new StartupTask04();
}
