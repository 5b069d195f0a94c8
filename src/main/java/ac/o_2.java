package ac;

/** @noinspection all*/
public interface o_2 extends f_2 {
    /**
     * This aliases n_2.a, and reading it initializes n_2 if that has not happened yet.
     */
    n_2 b = n_2.a;
}
