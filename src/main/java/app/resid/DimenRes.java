/*
 * Dimension resource ids from the com.artifex.sonui R class under their resource names; each is an
 * id to resolve, for example with getDimensionPixelSize, not a size in pixels.
 */
package app.resid;

import com.artifex.sonui.R;

/** The dimension resources that code reaches through this holder. */
public final class DimenRes {
    public static final int _1dp = R.dimen._1dp;
    public static final int _3dp = R.dimen._3dp;
    public static final int _4dp = R.dimen._4dp;
    public static final int _8dp = R.dimen._8dp;
    public static final int _12dp = R.dimen._12dp;
    public static final int _16dp = R.dimen._16dp;
    public static final int _20dp = R.dimen._20dp;
    public static final int _54dp = R.dimen._54dp;
    public static final int _64dp = R.dimen._64dp;

    private DimenRes() {
    }
}
