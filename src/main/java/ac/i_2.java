/*
 * Holds one shared B3_2 instance, built once when the class initializes.
 */
package ac;

import com.google.android.gms.internal.ads.B3_2;

/** @noinspection all*/
public abstract class i_2 {
    public static final B3_2 a = new B3_2("KotlinTypeRefiner", 2);
}
