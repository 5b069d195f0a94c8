package app.editor2;

import resources.ResourceLookup;

/**
 * Holds integer resource ids that are looked up by name. Each value is fixed the first time the
 * class is initialized and stays the same for the rest of the run. Nothing here checks that the
 * ids are distinct, so two names may map to the same id if the lookup returns the same number for
 * both.
 */
public final class ResourceIds {
    /**
     * Each initializer is a method call, not a literal, so these fields are not compile-time
     * constants. Callers read them at run time instead of having them inlined. For the same reason
     * they cannot be used as switch case labels or annotation values. All fields are set in the
     * order they appear, during class initialization. If any getId call throws, the whole class
     * fails to initialize, and every later access to any field in it fails as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = ResourceLookup.getId("abc_background_cache_hint_selector_material_dark");
    /**
     * The dark and light fields come in pairs whose names differ only in the suffix. Code that
     * picks one by theme relies on both members of a pair being present.
     */
    public static final int abc_background_cache_hint_selector_material_light = ResourceLookup.getId("abc_background_cache_hint_selector_material_light");
    public static final int abc_btn_colored_borderless_text_material = ResourceLookup.getId("abc_btn_colored_borderless_text_material");
    public static final int abc_btn_colored_text_material = ResourceLookup.getId("abc_btn_colored_text_material");
    public static final int abc_color_highlight_material = ResourceLookup.getId("abc_color_highlight_material");
    public static final int abc_hint_foreground_material_dark = ResourceLookup.getId("abc_hint_foreground_material_dark");
    public static final int abc_hint_foreground_material_light = ResourceLookup.getId("abc_hint_foreground_material_light");
    public static final int abc_input_method_navigation_guard = ResourceLookup.getId("abc_input_method_navigation_guard");
    public static final int abc_primary_text_disable_only_material_dark = ResourceLookup.getId("abc_primary_text_disable_only_material_dark");
    public static final int abc_primary_text_disable_only_material_light = ResourceLookup.getId("abc_primary_text_disable_only_material_light");
    public static final int abc_primary_text_material_dark = ResourceLookup.getId("abc_primary_text_material_dark");
    public static final int abc_primary_text_material_light = ResourceLookup.getId("abc_primary_text_material_light");
    /**
     * These four search url text entries share a prefix but are looked up separately. Each one
     * resolves on its own, and none is derived from another.
     */
    public static final int abc_search_url_text = ResourceLookup.getId("abc_search_url_text");
    public static final int abc_search_url_text_normal = ResourceLookup.getId("abc_search_url_text_normal");
    public static final int abc_search_url_text_pressed = ResourceLookup.getId("abc_search_url_text_pressed");
    public static final int abc_search_url_text_selected = ResourceLookup.getId("abc_search_url_text_selected");
    public static final int abc_secondary_text_material_dark = ResourceLookup.getId("abc_secondary_text_material_dark");
    public static final int abc_secondary_text_material_light = ResourceLookup.getId("abc_secondary_text_material_light");
    public static final int abc_tint_btn_checkable = ResourceLookup.getId("abc_tint_btn_checkable");
    public static final int abc_tint_default = ResourceLookup.getId("abc_tint_default");
    public static final int abc_tint_edittext = ResourceLookup.getId("abc_tint_edittext");
    public static final int abc_tint_seek_thumb = ResourceLookup.getId("abc_tint_seek_thumb");
    public static final int abc_tint_spinner = ResourceLookup.getId("abc_tint_spinner");
    public static final int abc_tint_switch_track = ResourceLookup.getId("abc_tint_switch_track");
    public static final int accent_material_dark = ResourceLookup.getId("accent_material_dark");
    public static final int accent_material_light = ResourceLookup.getId("accent_material_light");
    public static final int background_floating_material_dark = ResourceLookup.getId("background_floating_material_dark");
    public static final int background_floating_material_light = ResourceLookup.getId("background_floating_material_light");
    public static final int background_material_dark = ResourceLookup.getId("background_material_dark");
    public static final int background_material_light = ResourceLookup.getId("background_material_light");
    public static final int bright_foreground_disabled_material_dark = ResourceLookup.getId("bright_foreground_disabled_material_dark");
    public static final int bright_foreground_disabled_material_light = ResourceLookup.getId("bright_foreground_disabled_material_light");
    public static final int bright_foreground_inverse_material_dark = ResourceLookup.getId("bright_foreground_inverse_material_dark");
    public static final int bright_foreground_inverse_material_light = ResourceLookup.getId("bright_foreground_inverse_material_light");
    public static final int bright_foreground_material_dark = ResourceLookup.getId("bright_foreground_material_dark");
    public static final int bright_foreground_material_light = ResourceLookup.getId("bright_foreground_material_light");
    public static final int button_material_dark = ResourceLookup.getId("button_material_dark");
    public static final int button_material_light = ResourceLookup.getId("button_material_light");
    public static final int dim_foreground_disabled_material_dark = ResourceLookup.getId("dim_foreground_disabled_material_dark");
    public static final int dim_foreground_disabled_material_light = ResourceLookup.getId("dim_foreground_disabled_material_light");
    public static final int dim_foreground_material_dark = ResourceLookup.getId("dim_foreground_material_dark");
    public static final int dim_foreground_material_light = ResourceLookup.getId("dim_foreground_material_light");
    public static final int error_color_material_dark = ResourceLookup.getId("error_color_material_dark");
    public static final int error_color_material_light = ResourceLookup.getId("error_color_material_light");
    public static final int foreground_material_dark = ResourceLookup.getId("foreground_material_dark");
    public static final int foreground_material_light = ResourceLookup.getId("foreground_material_light");
    public static final int highlighted_text_material_dark = ResourceLookup.getId("highlighted_text_material_dark");
    public static final int highlighted_text_material_light = ResourceLookup.getId("highlighted_text_material_light");
    /**
     * Numeric suffixes here are part of the looked-up name, not values computed from it. For
     * example, material_grey_50 and material_grey_900 are two separate lookups.
     */
    public static final int material_blue_grey_800 = ResourceLookup.getId("material_blue_grey_800");
    public static final int material_blue_grey_900 = ResourceLookup.getId("material_blue_grey_900");
    public static final int material_blue_grey_950 = ResourceLookup.getId("material_blue_grey_950");
    public static final int material_deep_teal_200 = ResourceLookup.getId("material_deep_teal_200");
    public static final int material_deep_teal_500 = ResourceLookup.getId("material_deep_teal_500");
    public static final int material_grey_100 = ResourceLookup.getId("material_grey_100");
    public static final int material_grey_300 = ResourceLookup.getId("material_grey_300");
    public static final int material_grey_50 = ResourceLookup.getId("material_grey_50");
    public static final int material_grey_600 = ResourceLookup.getId("material_grey_600");
    public static final int material_grey_800 = ResourceLookup.getId("material_grey_800");
    public static final int material_grey_850 = ResourceLookup.getId("material_grey_850");
    public static final int material_grey_900 = ResourceLookup.getId("material_grey_900");
    public static final int notification_action_color_filter = ResourceLookup.getId("notification_action_color_filter");
    public static final int notification_icon_bg_color = ResourceLookup.getId("notification_icon_bg_color");
    public static final int primary_dark_material_dark = ResourceLookup.getId("primary_dark_material_dark");
    public static final int primary_dark_material_light = ResourceLookup.getId("primary_dark_material_light");
    public static final int primary_material_dark = ResourceLookup.getId("primary_material_dark");
    public static final int primary_material_light = ResourceLookup.getId("primary_material_light");
    public static final int primary_text_default_material_dark = ResourceLookup.getId("primary_text_default_material_dark");
    public static final int primary_text_default_material_light = ResourceLookup.getId("primary_text_default_material_light");
    public static final int primary_text_disabled_material_dark = ResourceLookup.getId("primary_text_disabled_material_dark");
    public static final int primary_text_disabled_material_light = ResourceLookup.getId("primary_text_disabled_material_light");
    public static final int ripple_material_dark = ResourceLookup.getId("ripple_material_dark");
    public static final int ripple_material_light = ResourceLookup.getId("ripple_material_light");
    public static final int secondary_text_default_material_dark = ResourceLookup.getId("secondary_text_default_material_dark");
    public static final int secondary_text_default_material_light = ResourceLookup.getId("secondary_text_default_material_light");
    public static final int secondary_text_disabled_material_dark = ResourceLookup.getId("secondary_text_disabled_material_dark");
    public static final int secondary_text_disabled_material_light = ResourceLookup.getId("secondary_text_disabled_material_light");
    /**
     * The sodk_editor entries below are resolved the same way as the ones above. Changing their
     * order only changes the order of lookups during class initialization, not the resulting
     * values.
     */
    public static final int sodk_editor_alert_button_color = ResourceLookup.getId("sodk_editor_alert_button_color");
    public static final int sodk_editor_alignment_button_selected = ResourceLookup.getId("sodk_editor_alignment_button_selected");
    public static final int sodk_editor_alignment_button_tint = ResourceLookup.getId("sodk_editor_alignment_button_tint");
    public static final int sodk_editor_alignment_dialog_background = ResourceLookup.getId("sodk_editor_alignment_dialog_background");
    public static final int sodk_editor_alignment_dialog_border = ResourceLookup.getId("sodk_editor_alignment_dialog_border");
    public static final int sodk_editor_author_textcolor = ResourceLookup.getId("sodk_editor_author_textcolor");
    public static final int sodk_editor_button_disabled = ResourceLookup.getId("sodk_editor_button_disabled");
    public static final int sodk_editor_button_icon_normal = ResourceLookup.getId("sodk_editor_button_icon_normal");
    public static final int sodk_editor_button_icon_selected = ResourceLookup.getId("sodk_editor_button_icon_selected");
    public static final int sodk_editor_button_normal = ResourceLookup.getId("sodk_editor_button_normal");
    public static final int sodk_editor_button_pressed = ResourceLookup.getId("sodk_editor_button_pressed");
    public static final int sodk_editor_button_selected = ResourceLookup.getId("sodk_editor_button_selected");
    public static final int sodk_editor_button_selected2 = ResourceLookup.getId("sodk_editor_button_selected2");
    public static final int sodk_editor_button_text = ResourceLookup.getId("sodk_editor_button_text");
    public static final int sodk_editor_button_tint = ResourceLookup.getId("sodk_editor_button_tint");
    /**
     * The cell box fields come in fill and stroke pairs for each state. Adding a state means
     * adding both names so that the pairs stay complete.
     */
    public static final int sodk_editor_cell_box_deselected_fill = ResourceLookup.getId("sodk_editor_cell_box_deselected_fill");
    public static final int sodk_editor_cell_box_deselected_stroke = ResourceLookup.getId("sodk_editor_cell_box_deselected_stroke");
    public static final int sodk_editor_cell_box_disabled_fill = ResourceLookup.getId("sodk_editor_cell_box_disabled_fill");
    public static final int sodk_editor_cell_box_disabled_stroke = ResourceLookup.getId("sodk_editor_cell_box_disabled_stroke");
    public static final int sodk_editor_cell_box_focused_fill = ResourceLookup.getId("sodk_editor_cell_box_focused_fill");
    public static final int sodk_editor_cell_box_focused_stroke = ResourceLookup.getId("sodk_editor_cell_box_focused_stroke");
    public static final int sodk_editor_cell_box_text_color = ResourceLookup.getId("sodk_editor_cell_box_text_color");
    public static final int sodk_editor_dialog_textcolor = ResourceLookup.getId("sodk_editor_dialog_textcolor");
    public static final int sodk_editor_doc_background = ResourceLookup.getId("sodk_editor_doc_background");
    public static final int sodk_editor_dotted_line_bg_color = ResourceLookup.getId("sodk_editor_dotted_line_bg_color");
    public static final int sodk_editor_edit_toolbar_bg = ResourceLookup.getId("sodk_editor_edit_toolbar_bg");
    public static final int sodk_editor_excel_doc_bg_color = ResourceLookup.getId("sodk_editor_excel_doc_bg_color");
    public static final int sodk_editor_excel_sheet_tab_highlight_color = ResourceLookup.getId("sodk_editor_excel_sheet_tab_highlight_color");
    public static final int sodk_editor_excel_sheet_tab_not_selected = ResourceLookup.getId("sodk_editor_excel_sheet_tab_not_selected");
    public static final int sodk_editor_excel_sheet_tab_plus_color = ResourceLookup.getId("sodk_editor_excel_sheet_tab_plus_color");
    public static final int sodk_editor_excel_sheet_tab_plus_stroke = ResourceLookup.getId("sodk_editor_excel_sheet_tab_plus_stroke");
    public static final int sodk_editor_excel_sheet_tab_selected = ResourceLookup.getId("sodk_editor_excel_sheet_tab_selected");
    public static final int sodk_editor_excel_sheet_tab_stroke = ResourceLookup.getId("sodk_editor_excel_sheet_tab_stroke");
    public static final int sodk_editor_extension_textcolor = ResourceLookup.getId("sodk_editor_extension_textcolor");
    public static final int sodk_editor_filename_textcolor = ResourceLookup.getId("sodk_editor_filename_textcolor");
    public static final int sodk_editor_find_icon_tint = ResourceLookup.getId("sodk_editor_find_icon_tint");
    public static final int sodk_editor_font_inc_dec_color = ResourceLookup.getId("sodk_editor_font_inc_dec_color");
    public static final int sodk_editor_font_select_text_disabled = ResourceLookup.getId("sodk_editor_font_select_text_disabled");
    public static final int sodk_editor_font_select_text_enabled = ResourceLookup.getId("sodk_editor_font_select_text_enabled");
    public static final int sodk_editor_font_text_box_bg = ResourceLookup.getId("sodk_editor_font_text_box_bg");
    public static final int sodk_editor_font_text_box_border = ResourceLookup.getId("sodk_editor_font_text_box_border");
    public static final int sodk_editor_footer = ResourceLookup.getId("sodk_editor_footer");
    public static final int sodk_editor_footer_page_text = ResourceLookup.getId("sodk_editor_footer_page_text");
    public static final int sodk_editor_footer_text = ResourceLookup.getId("sodk_editor_footer_text");
    public static final int sodk_editor_form_field_color = ResourceLookup.getId("sodk_editor_form_field_color");
    public static final int sodk_editor_formula_popup_background = ResourceLookup.getId("sodk_editor_formula_popup_background");
    public static final int sodk_editor_fullscreen_icon_color = ResourceLookup.getId("sodk_editor_fullscreen_icon_color");
    public static final int sodk_editor_fullscreen_icon_other_color = ResourceLookup.getId("sodk_editor_fullscreen_icon_other_color");
    /**
     * The fx box and fx text input fields each cover enabled and disabled states for both fill and
     * stroke. That gives four names per group, all of which are looked up.
     */
    public static final int sodk_editor_fx_box_disabled_fill = ResourceLookup.getId("sodk_editor_fx_box_disabled_fill");
    public static final int sodk_editor_fx_box_disabled_stroke = ResourceLookup.getId("sodk_editor_fx_box_disabled_stroke");
    public static final int sodk_editor_fx_box_enabled_fill = ResourceLookup.getId("sodk_editor_fx_box_enabled_fill");
    public static final int sodk_editor_fx_box_enabled_stroke = ResourceLookup.getId("sodk_editor_fx_box_enabled_stroke");
    public static final int sodk_editor_fx_text_input_disabled_fill = ResourceLookup.getId("sodk_editor_fx_text_input_disabled_fill");
    public static final int sodk_editor_fx_text_input_disabled_stroke = ResourceLookup.getId("sodk_editor_fx_text_input_disabled_stroke");
    public static final int sodk_editor_fx_text_input_enabled_fill = ResourceLookup.getId("sodk_editor_fx_text_input_enabled_fill");
    public static final int sodk_editor_fx_text_input_enabled_stroke = ResourceLookup.getId("sodk_editor_fx_text_input_enabled_stroke");
    public static final int sodk_editor_fx_textcolor = ResourceLookup.getId("sodk_editor_fx_textcolor");
    public static final int sodk_editor_header_button_disabled_tint = ResourceLookup.getId("sodk_editor_header_button_disabled_tint");
    public static final int sodk_editor_header_button_enabled_tint = ResourceLookup.getId("sodk_editor_header_button_enabled_tint");
    /**
     * The header color fields follow one naming pattern per kind of document. Each one is a
     * separate lookup, and no entry acts as a fallback for another.
     */
    public static final int sodk_editor_header_cbz_color = ResourceLookup.getId("sodk_editor_header_cbz_color");
    public static final int sodk_editor_header_color = ResourceLookup.getId("sodk_editor_header_color");
    public static final int sodk_editor_header_color_selected = ResourceLookup.getId("sodk_editor_header_color_selected");
    public static final int sodk_editor_header_doc_color = ResourceLookup.getId("sodk_editor_header_doc_color");
    public static final int sodk_editor_header_epub_color = ResourceLookup.getId("sodk_editor_header_epub_color");
    public static final int sodk_editor_header_fb2_color = ResourceLookup.getId("sodk_editor_header_fb2_color");
    public static final int sodk_editor_header_hwp_color = ResourceLookup.getId("sodk_editor_header_hwp_color");
    public static final int sodk_editor_header_image_color = ResourceLookup.getId("sodk_editor_header_image_color");
    public static final int sodk_editor_header_other_color = ResourceLookup.getId("sodk_editor_header_other_color");
    public static final int sodk_editor_header_pdf_color = ResourceLookup.getId("sodk_editor_header_pdf_color");
    public static final int sodk_editor_header_ppt_color = ResourceLookup.getId("sodk_editor_header_ppt_color");
    public static final int sodk_editor_header_svg_color = ResourceLookup.getId("sodk_editor_header_svg_color");
    public static final int sodk_editor_header_text_color = ResourceLookup.getId("sodk_editor_header_text_color");
    public static final int sodk_editor_header_text_color_selected = ResourceLookup.getId("sodk_editor_header_text_color_selected");
    public static final int sodk_editor_header_txt_color = ResourceLookup.getId("sodk_editor_header_txt_color");
    public static final int sodk_editor_header_unknown_color = ResourceLookup.getId("sodk_editor_header_unknown_color");
    public static final int sodk_editor_header_xls_color = ResourceLookup.getId("sodk_editor_header_xls_color");
    public static final int sodk_editor_header_xps_color = ResourceLookup.getId("sodk_editor_header_xps_color");
    public static final int sodk_editor_highlighted_text_color = ResourceLookup.getId("sodk_editor_highlighted_text_color");
    public static final int sodk_editor_icon_color = ResourceLookup.getId("sodk_editor_icon_color");
    public static final int sodk_editor_icon_drag_handle_color = ResourceLookup.getId("sodk_editor_icon_drag_handle_color");
    public static final int sodk_editor_icon_format_minus_tint = ResourceLookup.getId("sodk_editor_icon_format_minus_tint");
    public static final int sodk_editor_icon_line_color = ResourceLookup.getId("sodk_editor_icon_line_color");
    public static final int sodk_editor_icon_pdf_toggle_annot_color = ResourceLookup.getId("sodk_editor_icon_pdf_toggle_annot_color");
    public static final int sodk_editor_icon_search_fill = ResourceLookup.getId("sodk_editor_icon_search_fill");
    public static final int sodk_editor_icon_search_stroke = ResourceLookup.getId("sodk_editor_icon_search_stroke");
    public static final int sodk_editor_icon_tab_menu_color = ResourceLookup.getId("sodk_editor_icon_tab_menu_color");
    public static final int sodk_editor_icon_text_color = ResourceLookup.getId("sodk_editor_icon_text_color");
    public static final int sodk_editor_icon_tint = ResourceLookup.getId("sodk_editor_icon_tint");
    public static final int sodk_editor_line_width_item_textcolor = ResourceLookup.getId("sodk_editor_line_width_item_textcolor");
    public static final int sodk_editor_listwheel_choser_btn_textcolor = ResourceLookup.getId("sodk_editor_listwheel_choser_btn_textcolor");
    public static final int sodk_editor_main_bg_color = ResourceLookup.getId("sodk_editor_main_bg_color");
    public static final int sodk_editor_menu_popup_background_color = ResourceLookup.getId("sodk_editor_menu_popup_background_color");
    public static final int sodk_editor_menu_popup_border_color = ResourceLookup.getId("sodk_editor_menu_popup_border_color");
    public static final int sodk_editor_menu_popup_text_color = ResourceLookup.getId("sodk_editor_menu_popup_text_color");
    public static final int sodk_editor_note_bg = ResourceLookup.getId("sodk_editor_note_bg");
    public static final int sodk_editor_number_format_popup_background = ResourceLookup.getId("sodk_editor_number_format_popup_background");
    public static final int sodk_editor_other_back_button_tint = ResourceLookup.getId("sodk_editor_other_back_button_tint");
    public static final int sodk_editor_outline_color = ResourceLookup.getId("sodk_editor_outline_color");
    public static final int sodk_editor_page_border_color = ResourceLookup.getId("sodk_editor_page_border_color");
    public static final int sodk_editor_page_menu_fill = ResourceLookup.getId("sodk_editor_page_menu_fill");
    public static final int sodk_editor_page_menu_stroke = ResourceLookup.getId("sodk_editor_page_menu_stroke");
    /**
     * The palette names are used exactly as they are written, including suffixed variants such as
     * grey_1 through grey_5. Suffixed variants are distinct names with their own lookups and must
     * not be merged with the unsuffixed name.
     */
    public static final int sodk_editor_palette_azure = ResourceLookup.getId("sodk_editor_palette_azure");
    public static final int sodk_editor_palette_black = ResourceLookup.getId("sodk_editor_palette_black");
    public static final int sodk_editor_palette_blue_gray = ResourceLookup.getId("sodk_editor_palette_blue_gray");
    public static final int sodk_editor_palette_bluish_grey = ResourceLookup.getId("sodk_editor_palette_bluish_grey");
    public static final int sodk_editor_palette_bubbles = ResourceLookup.getId("sodk_editor_palette_bubbles");
    public static final int sodk_editor_palette_cadete = ResourceLookup.getId("sodk_editor_palette_cadete");
    public static final int sodk_editor_palette_celeste = ResourceLookup.getId("sodk_editor_palette_celeste");
    public static final int sodk_editor_palette_celurian = ResourceLookup.getId("sodk_editor_palette_celurian");
    public static final int sodk_editor_palette_columbia_blue = ResourceLookup.getId("sodk_editor_palette_columbia_blue");
    public static final int sodk_editor_palette_dark_grey = ResourceLookup.getId("sodk_editor_palette_dark_grey");
    public static final int sodk_editor_palette_dark_lava = ResourceLookup.getId("sodk_editor_palette_dark_lava");
    public static final int sodk_editor_palette_dim_grey = ResourceLookup.getId("sodk_editor_palette_dim_grey");
    /**
     * This suffixed name is looked up on its own. Its id is not guaranteed to relate to the
     * unsuffixed dim_grey.
     */
    public static final int sodk_editor_palette_dim_grey_1 = ResourceLookup.getId("sodk_editor_palette_dim_grey_1");
    public static final int sodk_editor_palette_disco_ball = ResourceLookup.getId("sodk_editor_palette_disco_ball");
    public static final int sodk_editor_palette_dodger_blue = ResourceLookup.getId("sodk_editor_palette_dodger_blue");
    public static final int sodk_editor_palette_fandango = ResourceLookup.getId("sodk_editor_palette_fandango");
    public static final int sodk_editor_palette_feldgrau = ResourceLookup.getId("sodk_editor_palette_feldgrau");
    public static final int sodk_editor_palette_french_blue = ResourceLookup.getId("sodk_editor_palette_french_blue");
    public static final int sodk_editor_palette_gainsboro = ResourceLookup.getId("sodk_editor_palette_gainsboro");
    public static final int sodk_editor_palette_gainsboro_1 = ResourceLookup.getId("sodk_editor_palette_gainsboro_1");
    public static final int sodk_editor_palette_gray_6 = ResourceLookup.getId("sodk_editor_palette_gray_6");
    public static final int sodk_editor_palette_gray_7 = ResourceLookup.getId("sodk_editor_palette_gray_7");
    public static final int sodk_editor_palette_green = ResourceLookup.getId("sodk_editor_palette_green");
    public static final int sodk_editor_palette_green_1 = ResourceLookup.getId("sodk_editor_palette_green_1");
    public static final int sodk_editor_palette_green_2 = ResourceLookup.getId("sodk_editor_palette_green_2");
    public static final int sodk_editor_palette_grey = ResourceLookup.getId("sodk_editor_palette_grey");
    public static final int sodk_editor_palette_grey_1 = ResourceLookup.getId("sodk_editor_palette_grey_1");
    public static final int sodk_editor_palette_grey_2 = ResourceLookup.getId("sodk_editor_palette_grey_2");
    public static final int sodk_editor_palette_grey_3 = ResourceLookup.getId("sodk_editor_palette_grey_3");
    public static final int sodk_editor_palette_grey_4 = ResourceLookup.getId("sodk_editor_palette_grey_4");
    public static final int sodk_editor_palette_grey_5 = ResourceLookup.getId("sodk_editor_palette_grey_5");
    public static final int sodk_editor_palette_lavender = ResourceLookup.getId("sodk_editor_palette_lavender");
    public static final int sodk_editor_palette_lazuli = ResourceLookup.getId("sodk_editor_palette_lazuli");
    public static final int sodk_editor_palette_ltgrey = ResourceLookup.getId("sodk_editor_palette_ltgrey");
    public static final int sodk_editor_palette_maya_blue = ResourceLookup.getId("sodk_editor_palette_maya_blue");
    public static final int sodk_editor_palette_olive_drab = ResourceLookup.getId("sodk_editor_palette_olive_drab");
    public static final int sodk_editor_palette_orange = ResourceLookup.getId("sodk_editor_palette_orange");
    public static final int sodk_editor_palette_orange_1 = ResourceLookup.getId("sodk_editor_palette_orange_1");
    public static final int sodk_editor_palette_red = ResourceLookup.getId("sodk_editor_palette_red");
    public static final int sodk_editor_palette_red_1 = ResourceLookup.getId("sodk_editor_palette_red_1");
    public static final int sodk_editor_palette_silver = ResourceLookup.getId("sodk_editor_palette_silver");
    public static final int sodk_editor_palette_silver_1 = ResourceLookup.getId("sodk_editor_palette_silver_1");
    public static final int sodk_editor_palette_silver_2 = ResourceLookup.getId("sodk_editor_palette_silver_2");
    public static final int sodk_editor_palette_sky_blue = ResourceLookup.getId("sodk_editor_palette_sky_blue");
    public static final int sodk_editor_palette_slate_blue = ResourceLookup.getId("sodk_editor_palette_slate_blue");
    public static final int sodk_editor_palette_slate_grey = ResourceLookup.getId("sodk_editor_palette_slate_grey");
    public static final int sodk_editor_palette_so_grey = ResourceLookup.getId("sodk_editor_palette_so_grey");
    public static final int sodk_editor_palette_space = ResourceLookup.getId("sodk_editor_palette_space");
    public static final int sodk_editor_palette_tango = ResourceLookup.getId("sodk_editor_palette_tango");
    public static final int sodk_editor_palette_taupe_grey = ResourceLookup.getId("sodk_editor_palette_taupe_grey");
    public static final int sodk_editor_palette_tufts_blue = ResourceLookup.getId("sodk_editor_palette_tufts_blue");
    public static final int sodk_editor_palette_tufts_blue_1 = ResourceLookup.getId("sodk_editor_palette_tufts_blue_1");
    public static final int sodk_editor_palette_white = ResourceLookup.getId("sodk_editor_palette_white");
    public static final int sodk_editor_palette_yellow = ResourceLookup.getId("sodk_editor_palette_yellow");
    public static final int sodk_editor_panels_bg_color = ResourceLookup.getId("sodk_editor_panels_bg_color");
    public static final int sodk_editor_pdf_note_color = ResourceLookup.getId("sodk_editor_pdf_note_color");
    public static final int sodk_editor_pdf_pages_bg = ResourceLookup.getId("sodk_editor_pdf_pages_bg");
    public static final int sodk_editor_picker_bg_color = ResourceLookup.getId("sodk_editor_picker_bg_color");
    public static final int sodk_editor_picker_stroke_color = ResourceLookup.getId("sodk_editor_picker_stroke_color");
    public static final int sodk_editor_picker_text_color = ResourceLookup.getId("sodk_editor_picker_text_color");
    public static final int sodk_editor_placeholder_text_color = ResourceLookup.getId("sodk_editor_placeholder_text_color");
    public static final int sodk_editor_popup_item_fill = ResourceLookup.getId("sodk_editor_popup_item_fill");
    public static final int sodk_editor_popup_item_stroke = ResourceLookup.getId("sodk_editor_popup_item_stroke");
    public static final int sodk_editor_ppt_format_title_textcolor = ResourceLookup.getId("sodk_editor_ppt_format_title_textcolor");
    public static final int sodk_editor_search_tab_fill = ResourceLookup.getId("sodk_editor_search_tab_fill");
    public static final int sodk_editor_search_tab_stroke = ResourceLookup.getId("sodk_editor_search_tab_stroke");
    public static final int sodk_editor_search_text = ResourceLookup.getId("sodk_editor_search_text");
    public static final int sodk_editor_search_text_hint = ResourceLookup.getId("sodk_editor_search_text_hint");
    public static final int sodk_editor_selected_page_border_color = ResourceLookup.getId("sodk_editor_selected_page_border_color");
    public static final int sodk_editor_shape_picker_bg_color = ResourceLookup.getId("sodk_editor_shape_picker_bg_color");
    public static final int sodk_editor_shape_picker_text_color = ResourceLookup.getId("sodk_editor_shape_picker_text_color");
    public static final int sodk_editor_sheet_button_normal = ResourceLookup.getId("sodk_editor_sheet_button_normal");
    public static final int sodk_editor_sheet_button_plus_normal = ResourceLookup.getId("sodk_editor_sheet_button_plus_normal");
    public static final int sodk_editor_sheet_button_selected = ResourceLookup.getId("sodk_editor_sheet_button_selected");
    public static final int sodk_editor_sheet_button_selected_stroke = ResourceLookup.getId("sodk_editor_sheet_button_selected_stroke");
    public static final int sodk_editor_slideshow_bg = ResourceLookup.getId("sodk_editor_slideshow_bg");
    public static final int sodk_editor_tab_stroke = ResourceLookup.getId("sodk_editor_tab_stroke");
    public static final int sodk_editor_text_highlight_color = ResourceLookup.getId("sodk_editor_text_highlight_color");
    public static final int sodk_editor_toc_bg_color = ResourceLookup.getId("sodk_editor_toc_bg_color");
    public static final int sodk_editor_toc_cancel_textcolor = ResourceLookup.getId("sodk_editor_toc_cancel_textcolor");
    public static final int sodk_editor_toc_divider_color = ResourceLookup.getId("sodk_editor_toc_divider_color");
    public static final int sodk_editor_toc_link_fill = ResourceLookup.getId("sodk_editor_toc_link_fill");
    public static final int sodk_editor_toc_title_textcolor = ResourceLookup.getId("sodk_editor_toc_title_textcolor");
    public static final int sodk_editor_toolbar = ResourceLookup.getId("sodk_editor_toolbar");
    /**
     * These two names differ only by a suffix and are resolved independently. One cannot stand in
     * for the other.
     */
    public static final int sodk_editor_transparent = ResourceLookup.getId("sodk_editor_transparent");
    public static final int sodk_editor_transparent_01 = ResourceLookup.getId("sodk_editor_transparent_01");
    public static final int sodk_editor_wheel_item_text_color = ResourceLookup.getId("sodk_editor_wheel_item_text_color");
    public static final int sodk_editor_xls_custom_num_edit_disabled_color = ResourceLookup.getId("sodk_editor_xls_custom_num_edit_disabled_color");
    public static final int sodk_editor_xls_custom_num_edit_enabled_color = ResourceLookup.getId("sodk_editor_xls_custom_num_edit_enabled_color");
    /**
     * These two fields use the sodk_ prefix without editor in the middle. The string must keep
     * that exact form to match.
     */
    public static final int sodk_wheel_item_bg = ResourceLookup.getId("sodk_wheel_item_bg");
    public static final int sodk_wheel_item_highlight = ResourceLookup.getId("sodk_wheel_item_highlight");
    public static final int switch_thumb_disabled_material_dark = ResourceLookup.getId("switch_thumb_disabled_material_dark");
    public static final int switch_thumb_disabled_material_light = ResourceLookup.getId("switch_thumb_disabled_material_light");
    public static final int switch_thumb_material_dark = ResourceLookup.getId("switch_thumb_material_dark");
    public static final int switch_thumb_material_light = ResourceLookup.getId("switch_thumb_material_light");
    public static final int switch_thumb_normal_material_dark = ResourceLookup.getId("switch_thumb_normal_material_dark");
    public static final int switch_thumb_normal_material_light = ResourceLookup.getId("switch_thumb_normal_material_light");
    public static final int tooltip_background_dark = ResourceLookup.getId("tooltip_background_dark");
    public static final int tooltip_background_light = ResourceLookup.getId("tooltip_background_light");

    /**
     * The private constructor with no body prevents instances from being created. The class exists
     * only to hold its static fields.
     */
    private ResourceIds() {
    }
}
