/*
 * Exposes a shared p_2 default, taken from n_2.b after touching o_2.b.
 */
package ac;

/** @noinspection all*/
public interface f_2 {
    p_2 a = createDefault();

    static p_2 createDefault() {
        o_2.b.getClass();
        return n_2.b;
    }
}
