/*
 * Empty a.a.b_2 implementation; registerAll passes its shared INSTANCE to a.a.e_2.a.
 */
package app.startup;

public final class StartupTask05 implements a.a.b_2 {
    public static final StartupTask05 INSTANCE = new StartupTask05();
}
