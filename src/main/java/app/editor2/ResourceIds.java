/*
 * Resolves about six hundred resource names to int ids by calling ResourceLookup.getId once per
 * name and keeping each answer in a public static final field. Callers read a field such as
 * ResourceIds.undo_button instead of passing the string themselves. All lookups run together when
 * the class is initialized, in the order they are written. The fields form two alphabetical runs
 * separated by a blank line, and each field's string argument is spelled exactly like the field's
 * own name. Nothing changes after initialization, so the class has no shared mutable state.
 */
package app.editor2;

import resources.ResourceLookup;

/**
 * The class holds only static data. final blocks subclassing, and the private constructor at the
 * bottom blocks creating instances from outside, so every use goes through the class name. The
 * first read of any field starts class initialization, which runs every initializer below from top
 * to bottom before that read returns. Because ResourceLookup is an imported type, each getId call
 * here is a static method call.
 */
public final class ResourceIds {
    /**
     * The initializer is a method call, not a constant expression, so these fields are not
     * compile-time constants. Other classes read the value at run time rather than copying it in
     * when they compile. For the same reason, a field here cannot serve as a case label in a
     * switch statement or as an annotation element value, so code that branches on one must
     * compare with if and else.
     */
    public static final int abc_background_cache_hint_selector_material_dark = ResourceLookup.getId("abc_background_cache_hint_selector_material_dark");
    /**
     * The _dark and _light variants are separate names, so they are separate lookups and separate
     * fields. Nothing in this class links a _dark field to its _light partner, and picking between
     * them is left to the code that reads them.
     */
    public static final int abc_background_cache_hint_selector_material_light = ResourceLookup.getId("abc_background_cache_hint_selector_material_light");
    public static final int abc_btn_colored_borderless_text_material = ResourceLookup.getId("abc_btn_colored_borderless_text_material");
    public static final int abc_btn_colored_text_material = ResourceLookup.getId("abc_btn_colored_text_material");
    public static final int abc_color_highlight_material = ResourceLookup.getId("abc_color_highlight_material");
    public static final int abc_hint_foreground_material_dark = ResourceLookup.getId("abc_hint_foreground_material_dark");
    public static final int abc_hint_foreground_material_light = ResourceLookup.getId("abc_hint_foreground_material_light");
    /**
     * Like every field here, this one is assigned exactly once. Because it is final, no code can
     * point it at another id later, so a value read early and a value read late are always the
     * same.
     */
    public static final int abc_input_method_navigation_guard = ResourceLookup.getId("abc_input_method_navigation_guard");
    public static final int abc_primary_text_disable_only_material_dark = ResourceLookup.getId("abc_primary_text_disable_only_material_dark");
    public static final int abc_primary_text_disable_only_material_light = ResourceLookup.getId("abc_primary_text_disable_only_material_light");
    public static final int abc_primary_text_material_dark = ResourceLookup.getId("abc_primary_text_material_dark");
    public static final int abc_primary_text_material_light = ResourceLookup.getId("abc_primary_text_material_light");
    /**
     * The base name and its three suffixed names (_normal, _pressed, _selected) are four
     * independent strings. getId receives only the string, so nothing ties the base entry to the
     * suffixed ones, and each is asked for separately.
     */
    public static final int abc_search_url_text = ResourceLookup.getId("abc_search_url_text");
    public static final int abc_search_url_text_normal = ResourceLookup.getId("abc_search_url_text_normal");
    public static final int abc_search_url_text_pressed = ResourceLookup.getId("abc_search_url_text_pressed");
    public static final int abc_search_url_text_selected = ResourceLookup.getId("abc_search_url_text_selected");
    public static final int abc_secondary_text_material_dark = ResourceLookup.getId("abc_secondary_text_material_dark");
    public static final int abc_secondary_text_material_light = ResourceLookup.getId("abc_secondary_text_material_light");
    /**
     * The abc_tint_ entries sort by their suffix: btn_checkable, default, edittext, seek_thumb,
     * spinner, switch_track. Keeping that order when adding a new tint name makes a duplicate easy
     * to spot. Java would reject a duplicate anyway, because two fields cannot share a name.
     */
    public static final int abc_tint_btn_checkable = ResourceLookup.getId("abc_tint_btn_checkable");
    public static final int abc_tint_default = ResourceLookup.getId("abc_tint_default");
    public static final int abc_tint_edittext = ResourceLookup.getId("abc_tint_edittext");
    public static final int abc_tint_seek_thumb = ResourceLookup.getId("abc_tint_seek_thumb");
    public static final int abc_tint_spinner = ResourceLookup.getId("abc_tint_spinner");
    public static final int abc_tint_switch_track = ResourceLookup.getId("abc_tint_switch_track");
    /**
     * The field name and its string must change together. Renaming only the field would keep
     * looking up the old string. Editing only the string would leave a field whose name no longer
     * matches what it holds, which breaks the one rule that makes this table readable.
     */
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
    /**
     * This class does not check what getId returns. Whatever value comes back for a name is stored
     * unchanged, and callers get exactly that value.
     */
    public static final int button_material_dark = ResourceLookup.getId("button_material_dark");
    public static final int button_material_light = ResourceLookup.getId("button_material_light");
    public static final int dim_foreground_disabled_material_dark = ResourceLookup.getId("dim_foreground_disabled_material_dark");
    public static final int dim_foreground_disabled_material_light = ResourceLookup.getId("dim_foreground_disabled_material_light");
    public static final int dim_foreground_material_dark = ResourceLookup.getId("dim_foreground_material_dark");
    public static final int dim_foreground_material_light = ResourceLookup.getId("dim_foreground_material_light");
    /**
     * If getId throws for this name or any other, initialization stops at that line with
     * ExceptionInInitializerError, and the fields after it are never set. Every later attempt to
     * use ResourceIds then fails with NoClassDefFoundError, so one failing name disables the whole
     * table.
     */
    public static final int error_color_material_dark = ResourceLookup.getId("error_color_material_dark");
    public static final int error_color_material_light = ResourceLookup.getId("error_color_material_light");
    public static final int foreground_material_dark = ResourceLookup.getId("foreground_material_dark");
    public static final int foreground_material_light = ResourceLookup.getId("foreground_material_light");
    public static final int highlighted_text_material_dark = ResourceLookup.getId("highlighted_text_material_dark");
    public static final int highlighted_text_material_light = ResourceLookup.getId("highlighted_text_material_light");
    /**
     * The digits are part of the name string, not a number passed to getId. blue_grey_800 and
     * blue_grey_900 are two unrelated lookups.
     */
    public static final int material_blue_grey_800 = ResourceLookup.getId("material_blue_grey_800");
    public static final int material_blue_grey_900 = ResourceLookup.getId("material_blue_grey_900");
    public static final int material_blue_grey_950 = ResourceLookup.getId("material_blue_grey_950");
    public static final int material_deep_teal_200 = ResourceLookup.getId("material_deep_teal_200");
    public static final int material_deep_teal_500 = ResourceLookup.getId("material_deep_teal_500");
    /**
     * The order is plain character order, not numeric order. Comparing "material_grey_300" with
     * "material_grey_50" is decided at '3' against '5', so 50 lands after 300 and before 600. New
     * grey entries should follow the same rule.
     */
    public static final int material_grey_100 = ResourceLookup.getId("material_grey_100");
    public static final int material_grey_300 = ResourceLookup.getId("material_grey_300");
    public static final int material_grey_50 = ResourceLookup.getId("material_grey_50");
    public static final int material_grey_600 = ResourceLookup.getId("material_grey_600");
    public static final int material_grey_800 = ResourceLookup.getId("material_grey_800");
    public static final int material_grey_850 = ResourceLookup.getId("material_grey_850");
    public static final int material_grey_900 = ResourceLookup.getId("material_grey_900");
    /**
     * The JVM guards class initialization. If two threads touch ResourceIds at the same time, one
     * runs these initializers and the other waits until they finish. No thread outside the
     * initializing one can see a partly filled table.
     */
    public static final int notification_action_color_filter = ResourceLookup.getId("notification_action_color_filter");
    public static final int notification_icon_bg_color = ResourceLookup.getId("notification_icon_bg_color");
    /**
     * primary_dark_material_dark sorts before primary_material_dark because, after the shared
     * "primary_", 'd' comes before 'm'. The same letter-by-letter rule places both ahead of the
     * primary_text_ entries.
     */
    public static final int primary_dark_material_dark = ResourceLookup.getId("primary_dark_material_dark");
    public static final int primary_dark_material_light = ResourceLookup.getId("primary_dark_material_light");
    public static final int primary_material_dark = ResourceLookup.getId("primary_material_dark");
    public static final int primary_material_light = ResourceLookup.getId("primary_material_light");
    public static final int primary_text_default_material_dark = ResourceLookup.getId("primary_text_default_material_dark");
    public static final int primary_text_default_material_light = ResourceLookup.getId("primary_text_default_material_light");
    public static final int primary_text_disabled_material_dark = ResourceLookup.getId("primary_text_disabled_material_dark");
    public static final int primary_text_disabled_material_light = ResourceLookup.getId("primary_text_disabled_material_light");
    /**
     * Code that runs on the initializing thread while this block is still executing, for example a
     * getId call that reads ResourceIds in turn, sees 0 in every field not yet assigned. Static
     * int fields hold 0 until their initializer runs.
     */
    public static final int ripple_material_dark = ResourceLookup.getId("ripple_material_dark");
    public static final int ripple_material_light = ResourceLookup.getId("ripple_material_light");
    public static final int secondary_text_default_material_dark = ResourceLookup.getId("secondary_text_default_material_dark");
    public static final int secondary_text_default_material_light = ResourceLookup.getId("secondary_text_default_material_light");
    public static final int secondary_text_disabled_material_dark = ResourceLookup.getId("secondary_text_disabled_material_dark");
    public static final int secondary_text_disabled_material_light = ResourceLookup.getId("secondary_text_disabled_material_light");
    /**
     * The sodk_editor_ names continue the same alphabetical run and do not form a separate
     * section. A new sodk_editor_ entry goes between its neighbours here rather than at the end of
     * the block.
     */
    public static final int sodk_editor_alert_button_color = ResourceLookup.getId("sodk_editor_alert_button_color");
    /**
     * The four alignment entries (button_selected, button_tint, dialog_background, dialog_border)
     * are independent lookups. All are plain ints, so the compiler cannot tell them apart if a
     * caller passes the wrong one.
     */
    public static final int sodk_editor_alignment_button_selected = ResourceLookup.getId("sodk_editor_alignment_button_selected");
    public static final int sodk_editor_alignment_button_tint = ResourceLookup.getId("sodk_editor_alignment_button_tint");
    public static final int sodk_editor_alignment_dialog_background = ResourceLookup.getId("sodk_editor_alignment_dialog_background");
    public static final int sodk_editor_alignment_dialog_border = ResourceLookup.getId("sodk_editor_alignment_dialog_border");
    public static final int sodk_editor_author_textcolor = ResourceLookup.getId("sodk_editor_author_textcolor");
    /**
     * Each button state name (disabled, icon_normal, icon_selected, normal, pressed, selected,
     * selected2, text, tint) is its own lookup. No mapping from a state to its field exists here,
     * so code that changes state must choose the matching field itself.
     */
    public static final int sodk_editor_button_disabled = ResourceLookup.getId("sodk_editor_button_disabled");
    public static final int sodk_editor_button_icon_normal = ResourceLookup.getId("sodk_editor_button_icon_normal");
    public static final int sodk_editor_button_icon_selected = ResourceLookup.getId("sodk_editor_button_icon_selected");
    public static final int sodk_editor_button_normal = ResourceLookup.getId("sodk_editor_button_normal");
    public static final int sodk_editor_button_pressed = ResourceLookup.getId("sodk_editor_button_pressed");
    public static final int sodk_editor_button_selected = ResourceLookup.getId("sodk_editor_button_selected");
    /**
     * sodk_editor_button_selected2 is a separate string from sodk_editor_button_selected. The
     * trailing digit is part of the name, and dropping it would quietly read the other entry.
     */
    public static final int sodk_editor_button_selected2 = ResourceLookup.getId("sodk_editor_button_selected2");
    public static final int sodk_editor_button_text = ResourceLookup.getId("sodk_editor_button_text");
    public static final int sodk_editor_button_tint = ResourceLookup.getId("sodk_editor_button_tint");
    /**
     * The cell_box entries come in fill and stroke pairs for deselected, disabled and focused,
     * plus one text_color entry. Since every field is a plain int, mixing a fill from one state
     * with a stroke from another compiles without complaint, and only the names keep the pairs
     * apart.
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
    /**
     * Here is how the order works out. excel_doc_bg_color comes before the sheet_tab entries
     * because 'd' comes before 's'. Within sheet_tab the order runs highlight_color, not_selected,
     * plus_color, plus_stroke, selected, stroke, compared letter by letter.
     */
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
    /**
     * font_inc_dec_color, the two font_select_text entries and the two font_text_box entries are
     * five separate lookups. enabled and disabled are fixed in the field name, not chosen by any
     * argument.
     */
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
     * fx_box and fx_text_input each have enabled and disabled, fill and stroke entries, which
     * makes eight lookups in all. Whether a caller gets the enabled or disabled value depends only
     * on which field it names.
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
     * There is one header entry per format name (cbz, doc, epub, fb2, hwp, image, other, pdf, ppt,
     * svg, txt, unknown, xls, xps), beside the generic and selected ones. This class offers no
     * lookup from a format to its field, so adding a format here has no effect until some code
     * reads the new field.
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
    /**
     * header_text_color and header_text_color_selected sit apart from header_color and
     * header_color_selected because "text" sorts after "svg" and before "txt". Placement follows
     * letters, not pairing.
     */
    public static final int sodk_editor_header_text_color = ResourceLookup.getId("sodk_editor_header_text_color");
    public static final int sodk_editor_header_text_color_selected = ResourceLookup.getId("sodk_editor_header_text_color_selected");
    public static final int sodk_editor_header_txt_color = ResourceLookup.getId("sodk_editor_header_txt_color");
    public static final int sodk_editor_header_unknown_color = ResourceLookup.getId("sodk_editor_header_unknown_color");
    public static final int sodk_editor_header_xls_color = ResourceLookup.getId("sodk_editor_header_xls_color");
    public static final int sodk_editor_header_xps_color = ResourceLookup.getId("sodk_editor_header_xps_color");
    public static final int sodk_editor_highlighted_text_color = ResourceLookup.getId("sodk_editor_highlighted_text_color");
    public static final int sodk_editor_icon_color = ResourceLookup.getId("sodk_editor_icon_color");
    /**
     * The icon_ entries run drag_handle_color, format_minus_tint, line_color,
     * pdf_toggle_annot_color, search_fill, search_stroke, tab_menu_color, text_color, tint.
     * icon_color comes first because "icon_color" sorts before "icon_drag..." at 'c' against 'd'.
     */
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
    /**
     * All getId calls run together on the first access, even when a caller wants only one field
     * such as sodk_editor_main_bg_color. That cost is paid once, when the class is initialized in
     * its class loader, and never again there.
     */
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
     * The palette entries are ordered by name only. Code that lays them out in a grid or list must
     * hold its own order rather than rely on the order of these fields.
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
     * Suffixed twins such as dim_grey and dim_grey_1 are separate names. The _1 suffix does not
     * index into the base entry, and getId is called with the full string.
     */
    public static final int sodk_editor_palette_dim_grey_1 = ResourceLookup.getId("sodk_editor_palette_dim_grey_1");
    public static final int sodk_editor_palette_disco_ball = ResourceLookup.getId("sodk_editor_palette_disco_ball");
    public static final int sodk_editor_palette_dodger_blue = ResourceLookup.getId("sodk_editor_palette_dodger_blue");
    public static final int sodk_editor_palette_fandango = ResourceLookup.getId("sodk_editor_palette_fandango");
    public static final int sodk_editor_palette_feldgrau = ResourceLookup.getId("sodk_editor_palette_feldgrau");
    public static final int sodk_editor_palette_french_blue = ResourceLookup.getId("sodk_editor_palette_french_blue");
    public static final int sodk_editor_palette_gainsboro = ResourceLookup.getId("sodk_editor_palette_gainsboro");
    public static final int sodk_editor_palette_gainsboro_1 = ResourceLookup.getId("sodk_editor_palette_gainsboro_1");
    /**
     * Both gray_ and grey_ spellings occur among the stored names: gray_6 and gray_7 sit beside
     * grey through grey_5. Each field's string matches its name exactly, so respelling a field
     * would change which name is looked up.
     */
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
    /**
     * silver, silver_1 and silver_2 sort in that order because a string that is a prefix of
     * another comes first, and then '1' comes before '2'.
     */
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
    /**
     * These are non-palette sodk_editor_ entries, so the single alphabetical run resumes here
     * after the palette run ends at yellow.
     */
    public static final int sodk_editor_panels_bg_color = ResourceLookup.getId("sodk_editor_panels_bg_color");
    public static final int sodk_editor_pdf_note_color = ResourceLookup.getId("sodk_editor_pdf_note_color");
    public static final int sodk_editor_pdf_pages_bg = ResourceLookup.getId("sodk_editor_pdf_pages_bg");
    public static final int sodk_editor_picker_bg_color = ResourceLookup.getId("sodk_editor_picker_bg_color");
    public static final int sodk_editor_picker_stroke_color = ResourceLookup.getId("sodk_editor_picker_stroke_color");
    public static final int sodk_editor_picker_text_color = ResourceLookup.getId("sodk_editor_picker_text_color");
    /**
     * placeholder_text_color and the two popup_item entries are independent. popup_item_fill and
     * popup_item_stroke form a pair only by name.
     */
    public static final int sodk_editor_placeholder_text_color = ResourceLookup.getId("sodk_editor_placeholder_text_color");
    public static final int sodk_editor_popup_item_fill = ResourceLookup.getId("sodk_editor_popup_item_fill");
    public static final int sodk_editor_popup_item_stroke = ResourceLookup.getId("sodk_editor_popup_item_stroke");
    public static final int sodk_editor_ppt_format_title_textcolor = ResourceLookup.getId("sodk_editor_ppt_format_title_textcolor");
    public static final int sodk_editor_search_tab_fill = ResourceLookup.getId("sodk_editor_search_tab_fill");
    public static final int sodk_editor_search_tab_stroke = ResourceLookup.getId("sodk_editor_search_tab_stroke");
    public static final int sodk_editor_search_text = ResourceLookup.getId("sodk_editor_search_text");
    public static final int sodk_editor_search_text_hint = ResourceLookup.getId("sodk_editor_search_text_hint");
    /**
     * selected_page_border_color and page_border_color are separate lookups placed far apart by
     * sorting. A caller highlighting a page must name the selected field explicitly.
     */
    public static final int sodk_editor_selected_page_border_color = ResourceLookup.getId("sodk_editor_selected_page_border_color");
    public static final int sodk_editor_shape_picker_bg_color = ResourceLookup.getId("sodk_editor_shape_picker_bg_color");
    public static final int sodk_editor_shape_picker_text_color = ResourceLookup.getId("sodk_editor_shape_picker_text_color");
    /**
     * The four sheet_button entries are separate from the excel_sheet_tab entries above. Similar
     * names do not imply shared values, since each string goes to getId on its own.
     */
    public static final int sodk_editor_sheet_button_normal = ResourceLookup.getId("sodk_editor_sheet_button_normal");
    public static final int sodk_editor_sheet_button_plus_normal = ResourceLookup.getId("sodk_editor_sheet_button_plus_normal");
    public static final int sodk_editor_sheet_button_selected = ResourceLookup.getId("sodk_editor_sheet_button_selected");
    public static final int sodk_editor_sheet_button_selected_stroke = ResourceLookup.getId("sodk_editor_sheet_button_selected_stroke");
    public static final int sodk_editor_slideshow_bg = ResourceLookup.getId("sodk_editor_slideshow_bg");
    public static final int sodk_editor_tab_stroke = ResourceLookup.getId("sodk_editor_tab_stroke");
    public static final int sodk_editor_text_highlight_color = ResourceLookup.getId("sodk_editor_text_highlight_color");
    /**
     * The toc_ entries cover bg, cancel text, divider, link fill and title text. Each is fetched
     * by its own name, in letter order.
     */
    public static final int sodk_editor_toc_bg_color = ResourceLookup.getId("sodk_editor_toc_bg_color");
    public static final int sodk_editor_toc_cancel_textcolor = ResourceLookup.getId("sodk_editor_toc_cancel_textcolor");
    public static final int sodk_editor_toc_divider_color = ResourceLookup.getId("sodk_editor_toc_divider_color");
    public static final int sodk_editor_toc_link_fill = ResourceLookup.getId("sodk_editor_toc_link_fill");
    public static final int sodk_editor_toc_title_textcolor = ResourceLookup.getId("sodk_editor_toc_title_textcolor");
    public static final int sodk_editor_toolbar = ResourceLookup.getId("sodk_editor_toolbar");
    /**
     * transparent and transparent_01 differ by the "_01" suffix. The leading zero is part of the
     * string, so "transparent_1" would be a different name altogether.
     */
    public static final int sodk_editor_transparent = ResourceLookup.getId("sodk_editor_transparent");
    public static final int sodk_editor_transparent_01 = ResourceLookup.getId("sodk_editor_transparent_01");
    public static final int sodk_editor_wheel_item_text_color = ResourceLookup.getId("sodk_editor_wheel_item_text_color");
    public static final int sodk_editor_xls_custom_num_edit_disabled_color = ResourceLookup.getId("sodk_editor_xls_custom_num_edit_disabled_color");
    public static final int sodk_editor_xls_custom_num_edit_enabled_color = ResourceLookup.getId("sodk_editor_xls_custom_num_edit_enabled_color");
    /**
     * These two names start with "sodk_" rather than "sodk_editor_", so they sort after every
     * sodk_editor_ entry: at the sixth character, the 'w' of "wheel" comes after the 'e' of
     * "editor".
     */
    public static final int sodk_wheel_item_bg = ResourceLookup.getId("sodk_wheel_item_bg");
    public static final int sodk_wheel_item_highlight = ResourceLookup.getId("sodk_wheel_item_highlight");
    /**
     * The switch_thumb entries cover disabled, plain and normal variants in _dark and _light,
     * which makes six lookups. The order is disabled, then the bare name, then normal, following
     * the letters after "switch_thumb_".
     */
    public static final int switch_thumb_disabled_material_dark = ResourceLookup.getId("switch_thumb_disabled_material_dark");
    public static final int switch_thumb_disabled_material_light = ResourceLookup.getId("switch_thumb_disabled_material_light");
    public static final int switch_thumb_material_dark = ResourceLookup.getId("switch_thumb_material_dark");
    public static final int switch_thumb_material_light = ResourceLookup.getId("switch_thumb_material_light");
    public static final int switch_thumb_normal_material_dark = ResourceLookup.getId("switch_thumb_normal_material_dark");
    public static final int switch_thumb_normal_material_light = ResourceLookup.getId("switch_thumb_normal_material_light");
    /**
     * The blank line after the next field ends the first alphabetical run. The second run restarts
     * from the beginning of the alphabet and is sorted on its own.
     */
    public static final int tooltip_background_dark = ResourceLookup.getId("tooltip_background_dark");
    public static final int tooltip_background_light = ResourceLookup.getId("tooltip_background_light");

    /**
     * List sorts first because uppercase 'L' (76) comes before every lowercase letter ('a' is 97).
     * Inside this class, a simple name List in an expression resolves to this field, because a
     * variable takes precedence over a type of the same name. Code here that wants an imported
     * List type must therefore be written with care.
     */
    public static final int List = ResourceLookup.getId("List");
    /**
     * accept_button and reject_button are far apart because of sorting. Nothing here pairs them,
     * so any code that treats them as a pair keeps that link itself.
     */
    public static final int accept_button = ResourceLookup.getId("accept_button");
    /**
     * The action_ names form the largest prefix group in this run. Each is a separate lookup, and
     * none is derived from action_bar.
     */
    public static final int action_bar = ResourceLookup.getId("action_bar");
    public static final int action_bar_activity_content = ResourceLookup.getId("action_bar_activity_content");
    public static final int action_bar_container = ResourceLookup.getId("action_bar_container");
    public static final int action_bar_root = ResourceLookup.getId("action_bar_root");
    public static final int action_bar_spinner = ResourceLookup.getId("action_bar_spinner");
    public static final int action_bar_subtitle = ResourceLookup.getId("action_bar_subtitle");
    public static final int action_bar_title = ResourceLookup.getId("action_bar_title");
    public static final int action_container = ResourceLookup.getId("action_container");
    public static final int action_context_bar = ResourceLookup.getId("action_context_bar");
    public static final int action_divider = ResourceLookup.getId("action_divider");
    public static final int action_image = ResourceLookup.getId("action_image");
    public static final int action_menu_divider = ResourceLookup.getId("action_menu_divider");
    public static final int action_menu_presenter = ResourceLookup.getId("action_menu_presenter");
    public static final int action_mode_bar = ResourceLookup.getId("action_mode_bar");
    /**
     * action_mode_bar_stub and action_mode_bar are distinct strings. The shorter name sorts first
     * because it is a prefix of the longer.
     */
    public static final int action_mode_bar_stub = ResourceLookup.getId("action_mode_bar_stub");
    public static final int action_mode_close_button = ResourceLookup.getId("action_mode_close_button");
    public static final int action_text = ResourceLookup.getId("action_text");
    public static final int actions = ResourceLookup.getId("actions");
    public static final int activity_chooser_view_content = ResourceLookup.getId("activity_chooser_view_content");
    public static final int add = ResourceLookup.getId("add");
    /**
     * Mixed-case names such as alertTitle keep their exact capitals in the string. Here the sort
     * is decided before any capital is reached: "add" comes first at 'd' against 'l', and
     * alertTitle comes before align_ at 'e' against 'i'.
     */
    public static final int alertTitle = ResourceLookup.getId("alertTitle");
    /**
     * align_options_button sits between justify/left and right only because of its letters.
     * Entries are not grouped by any on-screen arrangement.
     */
    public static final int align_center_button = ResourceLookup.getId("align_center_button");
    public static final int align_justify_button = ResourceLookup.getId("align_justify_button");
    public static final int align_left_button = ResourceLookup.getId("align_left_button");
    public static final int align_options_button = ResourceLookup.getId("align_options_button");
    public static final int align_right_button = ResourceLookup.getId("align_right_button");
    public static final int annotateTab = ResourceLookup.getId("annotateTab");
    public static final int annotate_toolbar = ResourceLookup.getId("annotate_toolbar");
    /**
     * back comes before backwards in the four arrange_ entries because a string that is a prefix
     * of another sorts first. forward comes before front at 'o' against 'r'.
     */
    public static final int arrange_back = ResourceLookup.getId("arrange_back");
    public static final int arrange_backwards = ResourceLookup.getId("arrange_backwards");
    public static final int arrange_forward = ResourceLookup.getId("arrange_forward");
    public static final int arrange_front = ResourceLookup.getId("arrange_front");
    public static final int arrow = ResourceLookup.getId("arrow");
    public static final int async = ResourceLookup.getId("async");
    public static final int author_button = ResourceLookup.getId("author_button");
    public static final int author_button_divider = ResourceLookup.getId("author_button_divider");
    public static final int back_button = ResourceLookup.getId("back_button");
    public static final int back_button_after = ResourceLookup.getId("back_button_after");
    public static final int bar = ResourceLookup.getId("bar");
    public static final int blocking = ResourceLookup.getId("blocking");
    /**
     * Single-style names such as bold_button, italic_button, underline_button and
     * striketrough_button are scattered through the run by their first letters. Callers must name
     * each one.
     */
    public static final int bold_button = ResourceLookup.getId("bold_button");
    public static final int bottom = ResourceLookup.getId("bottom");
    public static final int button1 = ResourceLookup.getId("button1");
    public static final int button2 = ResourceLookup.getId("button2");
    public static final int buttonPanel = ResourceLookup.getId("buttonPanel");
    public static final int cancel_button = ResourceLookup.getId("cancel_button");
    /**
     * Height and width each have box, down_button, label and up_button entries. Wiring a height
     * control to a width field compiles, because all are plain ints.
     */
    public static final int cell_height_box = ResourceLookup.getId("cell_height_box");
    public static final int cell_height_down_button = ResourceLookup.getId("cell_height_down_button");
    public static final int cell_height_label = ResourceLookup.getId("cell_height_label");
    public static final int cell_height_up_button = ResourceLookup.getId("cell_height_up_button");
    public static final int cell_width_box = ResourceLookup.getId("cell_width_box");
    public static final int cell_width_down_button = ResourceLookup.getId("cell_width_down_button");
    public static final int cell_width_label = ResourceLookup.getId("cell_width_label");
    public static final int cell_width_up_button = ResourceLookup.getId("cell_width_up_button");
    /**
     * checkbox here is a different name from the decimal_places, scientific and thousand_sep
     * checkbox entries. Each of these is looked up with its full string.
     */
    public static final int checkbox = ResourceLookup.getId("checkbox");
    public static final int chronometer = ResourceLookup.getId("chronometer");
    public static final int color_dialog_title = ResourceLookup.getId("color_dialog_title");
    public static final int comment_button = ResourceLookup.getId("comment_button");
    public static final int content = ResourceLookup.getId("content");
    public static final int contentPanel = ResourceLookup.getId("contentPanel");
    public static final int copy = ResourceLookup.getId("copy");
    public static final int copy_button = ResourceLookup.getId("copy_button");
    public static final int country_wheel = ResourceLookup.getId("country_wheel");
    /**
     * create_new_wrapper and delete_button_wrapper are independent of the buttons they are named
     * after. A wrapper's id says nothing about its child's id.
     */
    public static final int create_new_wrapper = ResourceLookup.getId("create_new_wrapper");
    public static final int cur_wheel = ResourceLookup.getId("cur_wheel");
    public static final int custom = ResourceLookup.getId("custom");
    public static final int customPanel = ResourceLookup.getId("customPanel");
    public static final int custom_wheel = ResourceLookup.getId("custom_wheel");
    public static final int cut = ResourceLookup.getId("cut");
    public static final int cut_button = ResourceLookup.getId("cut_button");
    public static final int decimal_places_checkbox = ResourceLookup.getId("decimal_places_checkbox");
    public static final int decor_content_parent = ResourceLookup.getId("decor_content_parent");
    public static final int default_activity_button = ResourceLookup.getId("default_activity_button");
    public static final int delete_button = ResourceLookup.getId("delete_button");
    public static final int delete_button_wrapper = ResourceLookup.getId("delete_button_wrapper");
    /**
     * delete_column_button, delete_comment_button and delete_row_button sort by the word after
     * "delete_", so column comes before comment at 'l' against 'm'.
     */
    public static final int delete_column_button = ResourceLookup.getId("delete_column_button");
    public static final int delete_comment_button = ResourceLookup.getId("delete_comment_button");
    public static final int delete_row_button = ResourceLookup.getId("delete_row_button");
    public static final int description = ResourceLookup.getId("description");
    public static final int divider_1 = ResourceLookup.getId("divider_1");
    public static final int divider_2 = ResourceLookup.getId("divider_2");
    public static final int doc_cover = ResourceLookup.getId("doc_cover");
    public static final int doc_inner_container = ResourceLookup.getId("doc_inner_container");
    /**
     * doc_note_editor and its _author, _date and _text entries are four lookups. The parent's id
     * does not determine the children's.
     */
    public static final int doc_note_editor = ResourceLookup.getId("doc_note_editor");
    public static final int doc_note_editor_author = ResourceLookup.getId("doc_note_editor_author");
    public static final int doc_note_editor_date = ResourceLookup.getId("doc_note_editor_date");
    public static final int doc_note_editor_text = ResourceLookup.getId("doc_note_editor_text");
    public static final int doc_pages_toolbar = ResourceLookup.getId("doc_pages_toolbar");
    public static final int doc_view = ResourceLookup.getId("doc_view");
    public static final int draw_button = ResourceLookup.getId("draw_button");
    public static final int draw_tools_holder = ResourceLookup.getId("draw_tools_holder");
    public static final int duplicate_button = ResourceLookup.getId("duplicate_button");
    /**
     * Tab names use camel case, as in editTab, while toolbar names use underscores, as in
     * edit_toolbar. This class holds no table that pairs a tab with its toolbar, so any such
     * pairing lives in the code that reads these fields.
     */
    public static final int editTab = ResourceLookup.getId("editTab");
    public static final int editTextDialogUserInput = ResourceLookup.getId("editTextDialogUserInput");
    public static final int edit_function_indicator = ResourceLookup.getId("edit_function_indicator");
    public static final int edit_function_wrapper = ResourceLookup.getId("edit_function_wrapper");
    public static final int edit_query = ResourceLookup.getId("edit_query");
    public static final int edit_toolbar = ResourceLookup.getId("edit_toolbar");
    public static final int end = ResourceLookup.getId("end");
    public static final int excel_edit_toolbar = ResourceLookup.getId("excel_edit_toolbar");
    public static final int excel_sheets_bar = ResourceLookup.getId("excel_sheets_bar");
    public static final int expand_activities_button = ResourceLookup.getId("expand_activities_button");
    public static final int expanded_menu = ResourceLookup.getId("expanded_menu");
    public static final int fileTab = ResourceLookup.getId("fileTab");
    public static final int file_divider = ResourceLookup.getId("file_divider");
    public static final int file_toolbar = ResourceLookup.getId("file_toolbar");
    public static final int first_page_button = ResourceLookup.getId("first_page_button");
    public static final int font_background_button = ResourceLookup.getId("font_background_button");
    public static final int font_color_button = ResourceLookup.getId("font_color_button");
    public static final int font_name_text = ResourceLookup.getId("font_name_text");
    public static final int font_size_text = ResourceLookup.getId("font_size_text");
    /**
     * fontcolors_row1 to fontcolors_row3 differ from the plain row1 to row3 further down. Dropping
     * the prefix reads a different entry.
     */
    public static final int fontcolors_row1 = ResourceLookup.getId("fontcolors_row1");
    public static final int fontcolors_row2 = ResourceLookup.getId("fontcolors_row2");
    public static final int fontcolors_row3 = ResourceLookup.getId("fontcolors_row3");
    public static final int fontdown_button = ResourceLookup.getId("fontdown_button");
    public static final int fontup_button = ResourceLookup.getId("fontup_button");
    public static final int footer = ResourceLookup.getId("footer");
    public static final int footer_lead = ResourceLookup.getId("footer_lead");
    public static final int footer_page_text = ResourceLookup.getId("footer_page_text");
    public static final int footer_text = ResourceLookup.getId("footer_text");
    public static final int forever = ResourceLookup.getId("forever");
    public static final int formatTab = ResourceLookup.getId("formatTab");
    public static final int format_toolbar = ResourceLookup.getId("format_toolbar");
    public static final int format_wheel = ResourceLookup.getId("format_wheel");
    /**
     * The plain formula entry plus ten formula_ entries make eleven lookups. formula sorts first
     * because it is a prefix of all the others.
     */
    public static final int formula = ResourceLookup.getId("formula");
    public static final int formula_datetime = ResourceLookup.getId("formula_datetime");
    public static final int formula_engineering = ResourceLookup.getId("formula_engineering");
    public static final int formula_financial = ResourceLookup.getId("formula_financial");
    public static final int formula_information = ResourceLookup.getId("formula_information");
    public static final int formula_logical = ResourceLookup.getId("formula_logical");
    public static final int formula_lookup = ResourceLookup.getId("formula_lookup");
    public static final int formula_maths = ResourceLookup.getId("formula_maths");
    public static final int formula_statistical = ResourceLookup.getId("formula_statistical");
    public static final int formula_sum = ResourceLookup.getId("formula_sum");
    public static final int formula_text = ResourceLookup.getId("formula_text");
    public static final int formulasTab = ResourceLookup.getId("formulasTab");
    public static final int formulas_toolbar = ResourceLookup.getId("formulas_toolbar");
    public static final int fullscreen_button = ResourceLookup.getId("fullscreen_button");
    public static final int fx_bar = ResourceLookup.getId("fx_bar");
    public static final int fx_button = ResourceLookup.getId("fx_button");
    public static final int grid = ResourceLookup.getId("grid");
    public static final int group_divider = ResourceLookup.getId("group_divider");
    public static final int handle_image = ResourceLookup.getId("handle_image");
    public static final int header = ResourceLookup.getId("header");
    public static final int header_top = ResourceLookup.getId("header_top");
    public static final int header_top_spacer = ResourceLookup.getId("header_top_spacer");
    public static final int hiddenTab = ResourceLookup.getId("hiddenTab");
    public static final int highlight_button = ResourceLookup.getId("highlight_button");
    public static final int home = ResourceLookup.getId("home");
    /**
     * horizontal_ruler and vertical_ruler end up far apart because sorting uses the whole name.
     * The hruler_ entries land right after horizontal_ruler only because "ho" sorts before "hr".
     */
    public static final int horizontal_ruler = ResourceLookup.getId("horizontal_ruler");
    public static final int hruler_holder = ResourceLookup.getId("hruler_holder");
    public static final int hruler_spacer = ResourceLookup.getId("hruler_spacer");
    public static final int icon = ResourceLookup.getId("icon");
    public static final int icon_group = ResourceLookup.getId("icon_group");
    public static final int image = ResourceLookup.getId("image");
    public static final int indent_decrease_button = ResourceLookup.getId("indent_decrease_button");
    public static final int indent_increase_button = ResourceLookup.getId("indent_increase_button");
    public static final int info = ResourceLookup.getId("info");
    public static final int insertTab = ResourceLookup.getId("insertTab");
    /**
     * The insert_ entries run column_left, column_right, image, photo, row_above, row_below, shape
     * and toolbar. Each comes from its own string, and above/below or left/right are chosen only
     * by the field name.
     */
    public static final int insert_column_left_button = ResourceLookup.getId("insert_column_left_button");
    public static final int insert_column_right_button = ResourceLookup.getId("insert_column_right_button");
    public static final int insert_image_button = ResourceLookup.getId("insert_image_button");
    public static final int insert_photo_button = ResourceLookup.getId("insert_photo_button");
    public static final int insert_row_above_button = ResourceLookup.getId("insert_row_above_button");
    public static final int insert_row_below_button = ResourceLookup.getId("insert_row_below_button");
    public static final int insert_shape_button = ResourceLookup.getId("insert_shape_button");
    public static final int insert_toolbar = ResourceLookup.getId("insert_toolbar");
    /**
     * italic and italic_button are two separate lookups. The shorter name comes first because it
     * is a prefix of the longer.
     */
    public static final int italic = ResourceLookup.getId("italic");
    public static final int italic_button = ResourceLookup.getId("italic_button");
    public static final int last_page_button = ResourceLookup.getId("last_page_button");
    public static final int left = ResourceLookup.getId("left");
    public static final int left_wheel = ResourceLookup.getId("left_wheel");
    public static final int line1 = ResourceLookup.getId("line1");
    public static final int line3 = ResourceLookup.getId("line3");
    /**
     * line_color and line_color_button are distinct strings. The same holds for line_type and
     * line_width against line_thickness_button, so the plain and _button forms are not
     * interchangeable.
     */
    public static final int line_color = ResourceLookup.getId("line_color");
    public static final int line_color_button = ResourceLookup.getId("line_color_button");
    public static final int line_thickness_button = ResourceLookup.getId("line_thickness_button");
    public static final int line_type = ResourceLookup.getId("line_type");
    public static final int line_width = ResourceLookup.getId("line_width");
    public static final int listMode = ResourceLookup.getId("listMode");
    public static final int list_bullets_button = ResourceLookup.getId("list_bullets_button");
    public static final int list_item = ResourceLookup.getId("list_item");
    public static final int list_numbers_button = ResourceLookup.getId("list_numbers_button");
    public static final int merge_cells_button = ResourceLookup.getId("merge_cells_button");
    public static final int message = ResourceLookup.getId("message");
    public static final int multiply = ResourceLookup.getId("multiply");
    public static final int name = ResourceLookup.getId("name");
    /**
     * next_button and next_link_button, like their previous_ counterparts, are four separate
     * lookups. next_ entries sort before previous_ by their first letter.
     */
    public static final int next_button = ResourceLookup.getId("next_button");
    public static final int next_link_button = ResourceLookup.getId("next_link_button");
    public static final int none = ResourceLookup.getId("none");
    public static final int normal = ResourceLookup.getId("normal");
    public static final int note_button = ResourceLookup.getId("note_button");
    public static final int note_holder = ResourceLookup.getId("note_holder");
    /**
     * The notification_ entries in this run have different names from the notification_ entries in
     * the first run. Each resolves on its own.
     */
    public static final int notification_background = ResourceLookup.getId("notification_background");
    public static final int notification_main_column = ResourceLookup.getId("notification_main_column");
    public static final int notification_main_column_container = ResourceLookup.getId("notification_main_column_container");
    public static final int number_format_button = ResourceLookup.getId("number_format_button");
    public static final int open_in_button = ResourceLookup.getId("open_in_button");
    public static final int open_pdf_in_button = ResourceLookup.getId("open_pdf_in_button");
    public static final int other_toolbar = ResourceLookup.getId("other_toolbar");
    public static final int other_top = ResourceLookup.getId("other_top");
    public static final int page_and_list_container = ResourceLookup.getId("page_and_list_container");
    public static final int pagesTab = ResourceLookup.getId("pagesTab");
    public static final int pages_container = ResourceLookup.getId("pages_container");
    public static final int parentPanel = ResourceLookup.getId("parentPanel");
    public static final int paste = ResourceLookup.getId("paste");
    public static final int paste_button = ResourceLookup.getId("paste_button");
    /**
     * pdf_checkbox_editor and pdf_text_editor sort apart from the pdf_form_ entries. The
     * handle_lower and handle_upper pair are two lookups, and swapping them in a caller would
     * still compile.
     */
    public static final int pdf_checkbox_editor = ResourceLookup.getId("pdf_checkbox_editor");
    public static final int pdf_form_checkbox_editor_layout = ResourceLookup.getId("pdf_form_checkbox_editor_layout");
    public static final int pdf_form_text_editor_handle_lower = ResourceLookup.getId("pdf_form_text_editor_handle_lower");
    public static final int pdf_form_text_editor_handle_upper = ResourceLookup.getId("pdf_form_text_editor_handle_upper");
    public static final int pdf_form_text_editor_layout = ResourceLookup.getId("pdf_form_text_editor_layout");
    public static final int pdf_pages_toolbar = ResourceLookup.getId("pdf_pages_toolbar");
    public static final int pdf_text_editor = ResourceLookup.getId("pdf_text_editor");
    /**
     * The three ppt_ toolbar entries are independent of the plain format_toolbar and
     * insert_toolbar. The prefix is part of each string.
     */
    public static final int ppt_format_toolbar = ResourceLookup.getId("ppt_format_toolbar");
    public static final int ppt_insert_toolbar = ResourceLookup.getId("ppt_insert_toolbar");
    public static final int ppt_slides_toolbar = ResourceLookup.getId("ppt_slides_toolbar");
    public static final int previous_button = ResourceLookup.getId("previous_button");
    public static final int previous_link_button = ResourceLookup.getId("previous_link_button");
    public static final int print_button = ResourceLookup.getId("print_button");
    public static final int progress_circular = ResourceLookup.getId("progress_circular");
    public static final int progress_horizontal = ResourceLookup.getId("progress_horizontal");
    public static final int protect_button = ResourceLookup.getId("protect_button");
    public static final int radio = ResourceLookup.getId("radio");
    public static final int redactTab = ResourceLookup.getId("redactTab");
    /**
     * The three redact_button_ entries (apply, mark, remove) and redact_toolbar are separate
     * fields. redact_toolbar sorts after the buttons at 't' against 'b'.
     */
    public static final int redact_button_apply = ResourceLookup.getId("redact_button_apply");
    public static final int redact_button_mark = ResourceLookup.getId("redact_button_mark");
    public static final int redact_button_remove = ResourceLookup.getId("redact_button_remove");
    public static final int redact_toolbar = ResourceLookup.getId("redact_toolbar");
    /**
     * redo_button and undo_button sit far apart because of sorting. They are not grouped in any
     * way here.
     */
    public static final int redo_button = ResourceLookup.getId("redo_button");
    public static final int reflow_button = ResourceLookup.getId("reflow_button");
    public static final int reject_button = ResourceLookup.getId("reject_button");
    public static final int reviewTab = ResourceLookup.getId("reviewTab");
    public static final int review_toolbar = ResourceLookup.getId("review_toolbar");
    public static final int right = ResourceLookup.getId("right");
    public static final int right_icon = ResourceLookup.getId("right_icon");
    public static final int right_side = ResourceLookup.getId("right_side");
    public static final int right_wheel = ResourceLookup.getId("right_wheel");
    public static final int row1 = ResourceLookup.getId("row1");
    public static final int row2 = ResourceLookup.getId("row2");
    public static final int row3 = ResourceLookup.getId("row3");
    public static final int save_as_button = ResourceLookup.getId("save_as_button");
    public static final int save_button = ResourceLookup.getId("save_button");
    public static final int save_pdf_button = ResourceLookup.getId("save_pdf_button");
    public static final int scientific_checkbox = ResourceLookup.getId("scientific_checkbox");
    public static final int screen = ResourceLookup.getId("screen");
    public static final int scrollIndicatorDown = ResourceLookup.getId("scrollIndicatorDown");
    public static final int scrollIndicatorUp = ResourceLookup.getId("scrollIndicatorUp");
    public static final int scrollView = ResourceLookup.getId("scrollView");
    public static final int searchTab = ResourceLookup.getId("searchTab");
    /**
     * The search_ entries mix short suffixes such as close_btn and go_btn with full words such as
     * search_button. Each is looked up by its own exact string, with no shared naming scheme.
     */
    public static final int search_badge = ResourceLookup.getId("search_badge");
    public static final int search_bar = ResourceLookup.getId("search_bar");
    public static final int search_button = ResourceLookup.getId("search_button");
    public static final int search_close_btn = ResourceLookup.getId("search_close_btn");
    public static final int search_edit_frame = ResourceLookup.getId("search_edit_frame");
    public static final int search_go_btn = ResourceLookup.getId("search_go_btn");
    public static final int search_icon = ResourceLookup.getId("search_icon");
    public static final int search_input_wrapper = ResourceLookup.getId("search_input_wrapper");
    public static final int search_mag_icon = ResourceLookup.getId("search_mag_icon");
    public static final int search_next = ResourceLookup.getId("search_next");
    public static final int search_plate = ResourceLookup.getId("search_plate");
    public static final int search_previous = ResourceLookup.getId("search_previous");
    public static final int search_src_text = ResourceLookup.getId("search_src_text");
    public static final int search_text_clear = ResourceLookup.getId("search_text_clear");
    public static final int search_text_input = ResourceLookup.getId("search_text_input");
    public static final int search_toolbar = ResourceLookup.getId("search_toolbar");
    public static final int search_voice_btn = ResourceLookup.getId("search_voice_btn");
    public static final int select_all = ResourceLookup.getId("select_all");
    public static final int select_dialog_listview = ResourceLookup.getId("select_dialog_listview");
    public static final int shape_color = ResourceLookup.getId("shape_color");
    public static final int shape_dialog_title = ResourceLookup.getId("shape_dialog_title");
    public static final int share_button = ResourceLookup.getId("share_button");
    public static final int sheetTab = ResourceLookup.getId("sheetTab");
    public static final int shortcut = ResourceLookup.getId("shortcut");
    public static final int show_annot_button = ResourceLookup.getId("show_annot_button");
    public static final int show_changes_button = ResourceLookup.getId("show_changes_button");
    public static final int slidesTab = ResourceLookup.getId("slidesTab");
    public static final int slideshow_button = ResourceLookup.getId("slideshow_button");
    /**
     * These sodk_editor_ names live in the second run, apart from those in the first. Java forbids
     * two fields with one name, so a name already used in the first run cannot also appear here
     * while keeping the field name and the string equal.
     */
    public static final int sodk_editor_cancel_button = ResourceLookup.getId("sodk_editor_cancel_button");
    public static final int sodk_editor_mask = ResourceLookup.getId("sodk_editor_mask");
    public static final int sodk_editor_slide_show_container = ResourceLookup.getId("sodk_editor_slide_show_container");
    public static final int sodk_editor_slide_show_view = ResourceLookup.getId("sodk_editor_slide_show_view");
    public static final int sodk_editor_slideshow_doc_inner_container = ResourceLookup.getId("sodk_editor_slideshow_doc_inner_container");
    public static final int sodk_editor_update_button = ResourceLookup.getId("sodk_editor_update_button");
    public static final int spacer = ResourceLookup.getId("spacer");
    public static final int split_action_bar = ResourceLookup.getId("split_action_bar");
    public static final int src_atop = ResourceLookup.getId("src_atop");
    public static final int src_in = ResourceLookup.getId("src_in");
    public static final int src_over = ResourceLookup.getId("src_over");
    public static final int start = ResourceLookup.getId("start");
    public static final int striketrough_button = ResourceLookup.getId("striketrough_button");
    public static final int submenuarrow = ResourceLookup.getId("submenuarrow");
    public static final int submit_area = ResourceLookup.getId("submit_area");
    public static final int tabMode = ResourceLookup.getId("tabMode");
    public static final int tabText = ResourceLookup.getId("tabText");
    public static final int tab_bg_color = ResourceLookup.getId("tab_bg_color");
    public static final int tab_main = ResourceLookup.getId("tab_main");
    public static final int tabhost = ResourceLookup.getId("tabhost");
    /**
     * The tag_ entries are read like every other field. Their values come from getId for these
     * three exact strings, and nothing here treats them differently.
     */
    public static final int tag_transition_group = ResourceLookup.getId("tag_transition_group");
    public static final int tag_unhandled_key_event_manager = ResourceLookup.getId("tag_unhandled_key_event_manager");
    public static final int tag_unhandled_key_listeners = ResourceLookup.getId("tag_unhandled_key_listeners");
    /**
     * text and text2 are separate names, just as text_input differs from search_text_input. The
     * suffix or prefix is always part of the string.
     */
    public static final int text = ResourceLookup.getId("text");
    public static final int text2 = ResourceLookup.getId("text2");
    public static final int textSpacerNoButtons = ResourceLookup.getId("textSpacerNoButtons");
    public static final int textSpacerNoTitle = ResourceLookup.getId("textSpacerNoTitle");
    public static final int text_input = ResourceLookup.getId("text_input");
    public static final int thousand_sep_checkbox = ResourceLookup.getId("thousand_sep_checkbox");
    public static final int time = ResourceLookup.getId("time");
    public static final int title = ResourceLookup.getId("title");
    public static final int titleDividerNoCustom = ResourceLookup.getId("titleDividerNoCustom");
    public static final int title_bar = ResourceLookup.getId("title_bar");
    public static final int title_template = ResourceLookup.getId("title_template");
    public static final int toc_button = ResourceLookup.getId("toc_button");
    public static final int toc_item = ResourceLookup.getId("toc_item");
    /**
     * top and topPanel sort in that order because "top" is a prefix of "topPanel". The same
     * applies to title and title_bar or title_template.
     */
    public static final int top = ResourceLookup.getId("top");
    public static final int topPanel = ResourceLookup.getId("topPanel");
    public static final int track_changes_button = ResourceLookup.getId("track_changes_button");
    public static final int transparent_color_button = ResourceLookup.getId("transparent_color_button");
    public static final int underline_button = ResourceLookup.getId("underline_button");
    public static final int undo_button = ResourceLookup.getId("undo_button");
    public static final int uniform = ResourceLookup.getId("uniform");
    public static final int up = ResourceLookup.getId("up");
    public static final int value = ResourceLookup.getId("value");
    public static final int vertical_ruler = ResourceLookup.getId("vertical_ruler");
    /**
     * Several names end in _wheel (country, cur, custom, format, left, right), and there is also
     * the plain wheel. They are spread across the run by their first letters, and each is its own
     * lookup.
     */
    public static final int wheel = ResourceLookup.getId("wheel");
    /**
     * wrap_content is the last initializer. When this line finishes, class initialization is
     * complete and every field holds its final value.
     */
    public static final int wrap_content = ResourceLookup.getId("wrap_content");

    /**
     * The empty private constructor stops code outside this class from creating instances. Since
     * every member is static, an instance would serve no purpose.
     */
    private ResourceIds() {
    }
}
