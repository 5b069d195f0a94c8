/*
 * Declares one boolean test that takes a pair of e0_2 values.
 */
package ac;

import Zb.e0_2;

/** @noinspection all*/
public interface e_2 {
    boolean d(e0_2 first, e0_2 second);
}
