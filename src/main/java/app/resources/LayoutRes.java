/*
 * Layout ids of the shimmer placeholders, copied from the com.artifex.sonui R class. Unlike the
 * app.resid holders, every field name adds a layout_ prefix: layout_shimmer_small holds
 * R.layout.shimmer_small.
 */
package app.resources;

import com.artifex.sonui.R;

/** The layouts that the shimmer placeholders inflate. */
public final class LayoutRes {
    /**
     * Medium shimmers: the plain one, four placing the cta (middle, right, right top, top) and
     * four placing the media (bottom, left, right, top).
     */
    public static final int layout_shimmer_medium = R.layout.shimmer_medium;
    public static final int layout_shimmer_medium_cta_middle = R.layout.shimmer_medium_cta_middle;
    public static final int layout_shimmer_medium_cta_right = R.layout.shimmer_medium_cta_right;
    public static final int layout_shimmer_medium_cta_right_top = R.layout.shimmer_medium_cta_right_top;
    public static final int layout_shimmer_medium_cta_top = R.layout.shimmer_medium_cta_top;
    public static final int layout_shimmer_medium_media_bottom = R.layout.shimmer_medium_media_bottom;
    public static final int layout_shimmer_medium_media_left = R.layout.shimmer_medium_media_left;
    public static final int layout_shimmer_medium_media_right = R.layout.shimmer_medium_media_right;
    public static final int layout_shimmer_medium_media_top = R.layout.shimmer_medium_media_top;
    /**
     * Small shimmers: the plain one, cta right or top, and icon left or right.
     */
    public static final int layout_shimmer_small = R.layout.shimmer_small;
    public static final int layout_shimmer_small_cta_right = R.layout.shimmer_small_cta_right;
    public static final int layout_shimmer_small_cta_top = R.layout.shimmer_small_cta_top;
    public static final int layout_shimmer_small_icon_left = R.layout.shimmer_small_icon_left;
    public static final int layout_shimmer_small_icon_right = R.layout.shimmer_small_icon_right;

    private LayoutRes() {
    }
}
