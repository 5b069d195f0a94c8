/*
 * Lists the integer IDs of dimension resources for compat buttons, notifications, fast scrolling
 * and the item touch helper. Within each group the IDs rise by one per name; for example, the
 * compat entries run from 2131165277 to 2131165283. The three fastscroll fields are assigned in a
 * static block rather than at declaration. Because of that they are not compile-time constants,
 * and callers read them from this class at run time instead of inlining them.
 */
package app.resources.dimens;

public final class DimensionResources {
    public static final int compat_button_inset_horizontal_material = 2131165277;
    public static final int compat_button_inset_vertical_material = 2131165278;
    public static final int compat_button_padding_horizontal_material = 2131165279;
    public static final int compat_button_padding_vertical_material = 2131165280;
    public static final int compat_control_corner_material = 2131165281;
    public static final int compat_notification_large_icon_max_height = 2131165282;
    public static final int compat_notification_large_icon_max_width = 2131165283;
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165341;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165342;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165343;
    public static final int notification_action_icon_size = 2131165393;
    public static final int notification_action_text_size = 2131165394;
    public static final int notification_big_circle_margin = 2131165395;
    public static final int notification_content_margin_start = 2131165396;
    public static final int notification_large_icon_height = 2131165397;
    public static final int notification_large_icon_width = 2131165398;
    public static final int notification_main_column_padding_top = 2131165399;
    public static final int notification_media_narrow_margin = 2131165400;
    public static final int notification_right_icon_size = 2131165401;
    public static final int notification_right_side_padding_top = 2131165402;
    public static final int notification_small_icon_background_padding = 2131165403;
    public static final int notification_small_icon_size_as_large = 2131165404;
    public static final int notification_subtext_size = 2131165405;
    public static final int notification_top_pad = 2131165406;
    public static final int notification_top_pad_large_text = 2131165407;

    static {
        // Runs once when the class initializes and gives each of these blank finals its single
        // required assignment.
        fastscroll_default_thickness = 2131165330;
        fastscroll_margin = 2131165331;
        fastscroll_minimum_range = 2131165332;
    }

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private DimensionResources() {
    }
}
