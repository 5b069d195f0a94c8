/*
 * Nine int constants for font names, in alphabetical order, with consecutive literal values
 * 2131230720 to 2131230728; the private constructor prevents instances.
 */
package app.resid;

public final class FontResources {
    public static final int inter_bold = 2131230720;
    public static final int inter_medium = 2131230721;
    public static final int inter_regular = 2131230722;
    public static final int inter_semibold = 2131230723;
    /**
     * Sorts right after inter_semibold because it is that name plus a suffix, so it takes
     * 2131230724.
     */
    public static final int inter_semibold_600 = 2131230724;
    public static final int roboto_black = 2131230725;
    public static final int roboto_bold = 2131230726;
    public static final int roboto_medium = 2131230727;
    public static final int roboto_regular = 2131230728;

    private FontResources() {}
}
