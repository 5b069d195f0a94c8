/*
 * Holds the single n_2 instance and one shared p_2 value.
 */
package ac;

/** @noinspection all*/
public final class n_2 {
    public static final n_2 a = new n_2();
    public static final p_2 b = new p_2(h_2.a_2.a);

    private n_2() {}
}
