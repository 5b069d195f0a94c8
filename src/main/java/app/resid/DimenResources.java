/*
 * Ninety-two int constants in alphabetical name order, covering every value from 2131361792 to
 * 2131361883 with no gap. Each value is therefore the base plus the field's position, counting
 * from zero. Unlike the animation constants, every value here is a literal. The whole range lies
 * above every literal in the other resource classes, so no value here equals one of those. The
 * private constructor keeps the class static-only.
 */
package app.resid;

public final class DimenResources {
    /**
     * Base of the run: this first field is position zero, so its value is 2131361792 itself.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    /**
     * Follows both abc_config names because b sorts before p, taking position 2.
     */
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int belvedere_fam_animation_delay_subsequent_item = 2131361795;
    public static final int belvedere_fam_animation_duration = 2131361796;
    public static final int belvedere_fam_animation_rotation_angle = 2131361797;
    public static final int belvedere_image_stream_column_count = 2131361798;
    public static final int bottom_sheet_slide_duration = 2131361799;
    public static final int cancel_button_image_alpha = 2131361800;
    public static final int config_tooltipAnimTime = 2131361801;
    public static final int design_snackbar_text_max_lines = 2131361802;
    public static final int design_tab_indicator_anim_duration_ms = 2131361803;
    /**
     * Example: the 13th field, so 2131361792 + 12 = 2131361804.
     */
    public static final int google_play_services_version = 2131361804;
    public static final int hide_password_duration = 2131361805;
    /**
     * Sits between the hide_ and m3_ names at position 14 from zero, giving 2131361806.
     */
    public static final int is_ltr = 2131361806;
    public static final int m3_badge_max_number = 2131361807;
    public static final int m3_btn_anim_delay_ms = 2131361808;
    public static final int m3_btn_anim_duration_ms = 2131361809;
    public static final int m3_card_anim_delay_ms = 2131361810;
    public static final int m3_card_anim_duration_ms = 2131361811;
    public static final int m3_chip_anim_duration = 2131361812;
    /**
     * The sixteen m3_sys_motion_duration names sort as extra_long, long, medium, short, each with
     * digits 1 to 4. Their values follow that order, from 2131361813 through 2131361828.
     */
    public static final int m3_sys_motion_duration_extra_long1 = 2131361813;
    public static final int m3_sys_motion_duration_extra_long2 = 2131361814;
    public static final int m3_sys_motion_duration_extra_long3 = 2131361815;
    public static final int m3_sys_motion_duration_extra_long4 = 2131361816;
    public static final int m3_sys_motion_duration_long1 = 2131361817;
    public static final int m3_sys_motion_duration_long2 = 2131361818;
    public static final int m3_sys_motion_duration_long3 = 2131361819;
    public static final int m3_sys_motion_duration_long4 = 2131361820;
    public static final int m3_sys_motion_duration_medium1 = 2131361821;
    public static final int m3_sys_motion_duration_medium2 = 2131361822;
    public static final int m3_sys_motion_duration_medium3 = 2131361823;
    public static final int m3_sys_motion_duration_medium4 = 2131361824;
    public static final int m3_sys_motion_duration_short1 = 2131361825;
    public static final int m3_sys_motion_duration_short2 = 2131361826;
    public static final int m3_sys_motion_duration_short3 = 2131361827;
    public static final int m3_sys_motion_duration_short4 = 2131361828;
    /**
     * Alphabetical order puts this after the duration group and before the shape names, so it
     * takes the next value, 2131361829.
     */
    public static final int m3_sys_motion_path = 2131361829;
    public static final int m3_sys_shape_corner_extra_large_corner_family = 2131361830;
    public static final int m3_sys_shape_corner_extra_small_corner_family = 2131361831;
    public static final int m3_sys_shape_corner_full_corner_family = 2131361832;
    public static final int m3_sys_shape_corner_large_corner_family = 2131361833;
    public static final int m3_sys_shape_corner_medium_corner_family = 2131361834;
    public static final int m3_sys_shape_corner_small_corner_family = 2131361835;
    public static final int material_motion_duration_long_1 = 2131361836;
    public static final int material_motion_duration_long_2 = 2131361837;
    public static final int material_motion_duration_medium_1 = 2131361838;
    public static final int material_motion_duration_medium_2 = 2131361839;
    public static final int material_motion_duration_short_1 = 2131361840;
    public static final int material_motion_duration_short_2 = 2131361841;
    public static final int material_motion_path = 2131361842;
    /**
     * Names beginning mtrl_ come after those beginning material_ because the second letter t sorts
     * after a.
     */
    public static final int mtrl_badge_max_character_count = 2131361843;
    public static final int mtrl_btn_anim_delay_ms = 2131361844;
    public static final int mtrl_btn_anim_duration_ms = 2131361845;
    public static final int mtrl_calendar_header_orientation = 2131361846;
    public static final int mtrl_calendar_selection_text_lines = 2131361847;
    public static final int mtrl_calendar_year_selector_span = 2131361848;
    public static final int mtrl_card_anim_delay_ms = 2131361849;
    public static final int mtrl_card_anim_duration_ms = 2131361850;
    public static final int mtrl_chip_anim_duration = 2131361851;
    public static final int mtrl_switch_thumb_motion_duration = 2131361852;
    public static final int mtrl_switch_thumb_post_morphing_duration = 2131361853;
    public static final int mtrl_switch_thumb_pre_morphing_duration = 2131361854;
    public static final int mtrl_switch_thumb_pressed_duration = 2131361855;
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 2131361856;
    public static final int mtrl_switch_thumb_viewport_size = 2131361857;
    public static final int mtrl_switch_track_viewport_height = 2131361858;
    public static final int mtrl_switch_track_viewport_width = 2131361859;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361860;
    /**
     * Example near the middle: the 70th field, so 2131361792 + 69 = 2131361861.
     */
    public static final int mtrl_view_gone = 2131361861;
    public static final int mtrl_view_invisible = 2131361862;
    public static final int mtrl_view_visible = 2131361863;
    public static final int photo_grid_columns = 2131361864;
    public static final int show_password_duration = 2131361865;
    /**
     * The sodk_editor run takes eleven consecutive values, 2131361866 to 2131361876. Inserting a
     * name here would push every later value, including the last, up by one.
     */
    public static final int sodk_editor_explorer_left_width = 2131361866;
    public static final int sodk_editor_explorer_swipe_controls_duration = 2131361867;
    public static final int sodk_editor_form_field_alpha = 2131361868;
    public static final int sodk_editor_minimum_tablet_width = 2131361869;
    public static final int sodk_editor_page_width_percentage = 2131361870;
    public static final int sodk_editor_pagelist_width_percentage = 2131361871;
    public static final int sodk_editor_selected_page_border_width = 2131361872;
    public static final int sodk_editor_single_tab_text_size = 2131361873;
    public static final int sodk_editor_text_highlight_alpha = 2131361874;
    public static final int sodk_editor_ui_doc_tab_color_from_doctype = 2131361875;
    public static final int sodk_editor_ui_doc_tabbar_color_from_doctype = 2131361876;
    /**
     * Sorts between the sodk_ and zs_ names, taking 2131361877, one past the last sodk_editor
     * value.
     */
    public static final int status_bar_notification_info_maxnum = 2131361877;
    /**
     * The zs_request names come before the zui_ names since s sorts before u, so the four
     * zs_request fields get 2131361878 to 2131361881.
     */
    public static final int zs_request_file_attachment_downloading_cell_alpha = 2131361878;
    public static final int zs_request_menu_send_btn_alpha_inactive = 2131361879;
    public static final int zs_request_message_composer_animation_duration = 2131361880;
    public static final int zs_request_rtl_support_scale_x = 2131361881;
    public static final int zui_input_box_transform_animation_duration = 2131361882;
    /**
     * Last field, the 92nd: 2131361792 + 91 = 2131361883, the top of the run.
     */
    public static final int zui_rtl_support_scale_x = 2131361883;

    /**
     * Private constructor: only the static fields are used, read through the class name.
     */
    private DimenResources() {}
}
