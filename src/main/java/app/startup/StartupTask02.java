/*
 * Empty a.a.b_2 implementation; registerAll passes its shared INSTANCE to b.a_2.a.
 */
package app.startup;

public final class StartupTask02 implements a.a.b_2 {
    public static final StartupTask02 INSTANCE = new StartupTask02();
}
