/*
 * Integer constants, one per animation name, so code can use a name instead of a literal. All but
 * two are literals that rise by exactly one per field, from 2130771968 on the first field to
 * 2130772052 on the last. Names are in alphabetical order, so a literal's value follows from its
 * position: the nth field holds 2130771967 plus n. The private constructor keeps the class from
 * being instantiated.
 */
package app.resid;

public final class AnimResources {
    /**
     * Base of the sequence; each following literal is the previous one plus one.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int anim_slide_up = 2130771980;
    public static final int anim_zoom_in = 2130771981;
    public static final int applovin_slide_down_animation = 2130771982;
    public static final int applovin_slide_up_animation = 2130771983;
    public static final int bottom_enter = 2130771984;
    public static final int bottom_exit = 2130771985;
    /**
     * Position rule at work: this is the 19th field, so its value is 2130771968 + 18 = 2130771986.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
    public static final int custom_anim_enter = 2130771998;
    public static final int custom_anim_exit = 2130771999;
    public static final int design_bottom_sheet_slide_in = 2130772000;
    public static final int design_bottom_sheet_slide_out = 2130772001;
    public static final int design_snackbar_in = 2130772002;
    public static final int design_snackbar_out = 2130772003;
    /**
     * Distinct from abc_fade_in at the top; all literal values in the class differ, so comparing
     * two ids never mixes up two of these names.
     */
    public static final int fade_in = 2130772004;
    public static final int fade_out = 2130772005;
    public static final int fall_down = 2130772006;
    public static final int fragment_fast_out_extra_slow_in = 2130772007;
    public static final int item_animation_fall_down = 2130772008;
    public static final int linear_indeterminate_line1_head_interpolator = 2130772009;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130772010;
    public static final int linear_indeterminate_line2_head_interpolator = 2130772011;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130772012;
    /**
     * Example: the 46th field, so 2130771968 + 45 = 2130772013.
     */
    public static final int m3_bottom_sheet_slide_in = 2130772013;
    public static final int m3_bottom_sheet_slide_out = 2130772014;
    public static final int m3_motion_fade_enter = 2130772015;
    public static final int m3_motion_fade_exit = 2130772016;
    public static final int m3_side_sheet_enter_from_left = 2130772017;
    public static final int m3_side_sheet_enter_from_right = 2130772018;
    public static final int m3_side_sheet_exit_to_left = 2130772019;
    public static final int m3_side_sheet_exit_to_right = 2130772020;
    public static final int mbridge_reward_activity_open = 2130772021;
    public static final int mbridge_reward_activity_stay = 2130772022;
    public static final int mtrl_bottom_sheet_slide_in = 2130772023;
    public static final int mtrl_bottom_sheet_slide_out = 2130772024;
    public static final int mtrl_card_lowers_interpolator = 2130772025;
    public static final int rate_scale_down = 2130772026;
    public static final int rate_scale_up = 2130772027;
    public static final int slide_bottom_down = 2130772028;
    public static final int slide_bottom_up = 2130772029;
    public static final int slide_down = 2130772030;
    public static final int slide_from_bottom = 2130772031;
    public static final int slide_from_end = 2130772032;
    public static final int slide_from_top = 2130772033;
    public static final int slide_from_top_long = 2130772034;
    /**
     * Unlike the rest, this field and slide_out take their values from another class's anim
     * constants, so those values are set there, not here. The literals jump from 2130772034 to
     * 2130772037 around them, and the gap sits where these two names fall alphabetically.
     */
    public static final int slide_in = com.artifex.sonui.R.anim.slide_in;
    public static final int slide_out = com.artifex.sonui.R.anim.slide_out;
    /**
     * The sequence resumes at 2130772037 after the two-value gap; adding a name mid-list while
     * keeping the order would shift every later literal up by one.
     */
    public static final int slide_to_bottom = 2130772037;
    public static final int slide_to_end = 2130772038;
    public static final int slide_to_top_in = 2130772039;
    public static final int slide_to_top_out = 2130772040;
    public static final int slide_top_down = 2130772041;
    public static final int slide_top_up = 2130772042;
    public static final int slide_up = 2130772043;
    public static final int top_enter = 2130772044;
    public static final int top_exit = 2130772045;
    public static final int tt_dislike_animation_dismiss = 2130772046;
    public static final int tt_dislike_animation_show = 2130772047;
    public static final int tt_fade_out = 2130772048;
    public static final int tt_loading_two_icon_scale = 2130772049;
    public static final int tt_text_animation_x_in = 2130772050;
    public static final int tt_text_animation_y_in = 2130772051;
    /**
     * Last literal, 2130772052, is 84 above the base: this is the 85th field, counting slide_in
     * and slide_out.
     */
    public static final int tt_text_animation_y_out = 2130772052;

    /**
     * Private constructor: only the static fields are meant to be used, read through the class
     * name.
     */
    private AnimResources() {}
}
