/*
 * Gathers int constants for named layouts, each obtained by passing its own field name as a string
 * to resources.ResourceLookup.layout during class initialization. The fields are resolved once, in
 * declaration order, the first time the class is used. The class only holds them and cannot be
 * instantiated.
 */
package app.editor2;

public final class LayoutIds {

    /**
     * Every field in this class passes exactly its own name to the lookup, so renaming a field
     * means renaming its string too, or the two no longer match. The names are kept in ascending
     * character order across all prefixes, so a new entry belongs at its sorted position.
     */
    public static final int abc_action_bar_title_item = resources.ResourceLookup.layout("abc_action_bar_title_item");
    public static final int abc_action_bar_up_container = resources.ResourceLookup.layout("abc_action_bar_up_container");
    public static final int abc_action_menu_item_layout = resources.ResourceLookup.layout("abc_action_menu_item_layout");
    public static final int abc_action_menu_layout = resources.ResourceLookup.layout("abc_action_menu_layout");
    public static final int abc_action_mode_bar = resources.ResourceLookup.layout("abc_action_mode_bar");
    public static final int abc_action_mode_close_item_material = resources.ResourceLookup.layout("abc_action_mode_close_item_material");
    public static final int abc_activity_chooser_view = resources.ResourceLookup.layout("abc_activity_chooser_view");
    public static final int abc_activity_chooser_view_list_item = resources.ResourceLookup.layout("abc_activity_chooser_view_list_item");
    public static final int abc_alert_dialog_button_bar_material = resources.ResourceLookup.layout("abc_alert_dialog_button_bar_material");
    public static final int abc_alert_dialog_material = resources.ResourceLookup.layout("abc_alert_dialog_material");
    public static final int abc_alert_dialog_title_material = resources.ResourceLookup.layout("abc_alert_dialog_title_material");
    public static final int abc_cascading_menu_item_layout = resources.ResourceLookup.layout("abc_cascading_menu_item_layout");
    public static final int abc_dialog_title_material = resources.ResourceLookup.layout("abc_dialog_title_material");
    public static final int abc_expanded_menu_layout = resources.ResourceLookup.layout("abc_expanded_menu_layout");
    public static final int abc_list_menu_item_checkbox = resources.ResourceLookup.layout("abc_list_menu_item_checkbox");
    public static final int abc_list_menu_item_icon = resources.ResourceLookup.layout("abc_list_menu_item_icon");
    public static final int abc_list_menu_item_layout = resources.ResourceLookup.layout("abc_list_menu_item_layout");
    public static final int abc_list_menu_item_radio = resources.ResourceLookup.layout("abc_list_menu_item_radio");
    public static final int abc_popup_menu_header_item_layout = resources.ResourceLookup.layout("abc_popup_menu_header_item_layout");
    public static final int abc_popup_menu_item_layout = resources.ResourceLookup.layout("abc_popup_menu_item_layout");
    public static final int abc_screen_content_include = resources.ResourceLookup.layout("abc_screen_content_include");
    public static final int abc_screen_simple = resources.ResourceLookup.layout("abc_screen_simple");
    public static final int abc_screen_simple_overlay_action_mode = resources.ResourceLookup.layout("abc_screen_simple_overlay_action_mode");
    public static final int abc_screen_toolbar = resources.ResourceLookup.layout("abc_screen_toolbar");
    public static final int abc_search_dropdown_item_icons_2line = resources.ResourceLookup.layout("abc_search_dropdown_item_icons_2line");
    public static final int abc_search_view = resources.ResourceLookup.layout("abc_search_view");
    public static final int abc_select_dialog_material = resources.ResourceLookup.layout("abc_select_dialog_material");
    public static final int abc_tooltip = resources.ResourceLookup.layout("abc_tooltip");
    /**
     * Unlike DimenIds2, which calls the integer lookup, every field here calls the layout lookup;
     * since both accept a plain string, putting a name on the wrong lookup still compiles, and
     * nothing but the method name tells them apart.
     */
    public static final int notification_action = resources.ResourceLookup.layout("notification_action");
    public static final int notification_action_tombstone = resources.ResourceLookup.layout("notification_action_tombstone");
    public static final int notification_template_custom_big = resources.ResourceLookup.layout("notification_template_custom_big");
    public static final int notification_template_icon_group = resources.ResourceLookup.layout("notification_template_icon_group");
    public static final int notification_template_part_chronometer = resources.ResourceLookup.layout("notification_template_part_chronometer");
    public static final int notification_template_part_time = resources.ResourceLookup.layout("notification_template_part_time");
    public static final int select_dialog_item_material = resources.ResourceLookup.layout("select_dialog_item_material");
    public static final int select_dialog_multichoice_material = resources.ResourceLookup.layout("select_dialog_multichoice_material");
    public static final int select_dialog_singlechoice_material = resources.ResourceLookup.layout("select_dialog_singlechoice_material");
    /**
     * Like every field here, this one gets its value from a method call, so it is not a
     * compile-time constant: code elsewhere cannot use it as a switch case label and must read it
     * from this class at run time.
     */
    public static final int sodk_editor_alignment_dialog = resources.ResourceLookup.layout("sodk_editor_alignment_dialog");
    public static final int sodk_editor_annotate_toolbar = resources.ResourceLookup.layout("sodk_editor_annotate_toolbar");
    public static final int sodk_editor_author_dialog = resources.ResourceLookup.layout("sodk_editor_author_dialog");
    public static final int sodk_editor_colors = resources.ResourceLookup.layout("sodk_editor_colors");
    public static final int sodk_editor_custom_save_support = resources.ResourceLookup.layout("sodk_editor_custom_save_support");
    public static final int sodk_editor_doc_pages_toolbar = resources.ResourceLookup.layout("sodk_editor_doc_pages_toolbar");
    public static final int sodk_editor_doc_view_activity = resources.ResourceLookup.layout("sodk_editor_doc_view_activity");
    public static final int sodk_editor_document = resources.ResourceLookup.layout("sodk_editor_document");
    public static final int sodk_editor_drag_handle = resources.ResourceLookup.layout("sodk_editor_drag_handle");
    public static final int sodk_editor_edit_font = resources.ResourceLookup.layout("sodk_editor_edit_font");
    public static final int sodk_editor_edit_toolbar = resources.ResourceLookup.layout("sodk_editor_edit_toolbar");
    public static final int sodk_editor_excel_document = resources.ResourceLookup.layout("sodk_editor_excel_document");
    public static final int sodk_editor_excel_edit_toolbar = resources.ResourceLookup.layout("sodk_editor_excel_edit_toolbar");
    public static final int sodk_editor_excel_insert_toolbar = resources.ResourceLookup.layout("sodk_editor_excel_insert_toolbar");
    public static final int sodk_editor_file_toolbar = resources.ResourceLookup.layout("sodk_editor_file_toolbar");
    public static final int sodk_editor_font_list_entry = resources.ResourceLookup.layout("sodk_editor_font_list_entry");
    public static final int sodk_editor_form_edittext_popup = resources.ResourceLookup.layout("sodk_editor_form_edittext_popup");
    public static final int sodk_editor_format_toolbar = resources.ResourceLookup.layout("sodk_editor_format_toolbar");
    public static final int sodk_editor_formula_categories = resources.ResourceLookup.layout("sodk_editor_formula_categories");
    public static final int sodk_editor_formula_category_view = resources.ResourceLookup.layout("sodk_editor_formula_category_view");
    public static final int sodk_editor_formula_view = resources.ResourceLookup.layout("sodk_editor_formula_view");
    public static final int sodk_editor_formulas_toolbar = resources.ResourceLookup.layout("sodk_editor_formulas_toolbar");
    public static final int sodk_editor_insert_toolbar = resources.ResourceLookup.layout("sodk_editor_insert_toolbar");
    public static final int sodk_editor_line_type_item = resources.ResourceLookup.layout("sodk_editor_line_type_item");
    public static final int sodk_editor_line_width_dialog = resources.ResourceLookup.layout("sodk_editor_line_width_dialog");
    public static final int sodk_editor_line_width_item = resources.ResourceLookup.layout("sodk_editor_line_width_item");
    public static final int sodk_editor_menu_popup_item = resources.ResourceLookup.layout("sodk_editor_menu_popup_item");
    /**
     * The eight names beginning sodk_editor_number_format_ sort before sodk_editor_number_formats
     * and sodk_editor_number_formats_view because an underscore orders before the letter s; keep
     * that in mind when inserting a neighbour.
     */
    public static final int sodk_editor_number_format_accounting = resources.ResourceLookup.layout("sodk_editor_number_format_accounting");
    public static final int sodk_editor_number_format_currency = resources.ResourceLookup.layout("sodk_editor_number_format_currency");
    public static final int sodk_editor_number_format_custom = resources.ResourceLookup.layout("sodk_editor_number_format_custom");
    public static final int sodk_editor_number_format_datetime = resources.ResourceLookup.layout("sodk_editor_number_format_datetime");
    public static final int sodk_editor_number_format_fractions = resources.ResourceLookup.layout("sodk_editor_number_format_fractions");
    public static final int sodk_editor_number_format_number = resources.ResourceLookup.layout("sodk_editor_number_format_number");
    public static final int sodk_editor_number_format_percentage = resources.ResourceLookup.layout("sodk_editor_number_format_percentage");
    public static final int sodk_editor_number_format_prompt = resources.ResourceLookup.layout("sodk_editor_number_format_prompt");
    public static final int sodk_editor_number_formats = resources.ResourceLookup.layout("sodk_editor_number_formats");
    public static final int sodk_editor_number_formats_view = resources.ResourceLookup.layout("sodk_editor_number_formats_view");
    public static final int sodk_editor_other_document = resources.ResourceLookup.layout("sodk_editor_other_document");
    public static final int sodk_editor_other_search_toolbar = resources.ResourceLookup.layout("sodk_editor_other_search_toolbar");
    public static final int sodk_editor_page_menu = resources.ResourceLookup.layout("sodk_editor_page_menu");
    public static final int sodk_editor_password_prompt = resources.ResourceLookup.layout("sodk_editor_password_prompt");
    public static final int sodk_editor_pdf_document = resources.ResourceLookup.layout("sodk_editor_pdf_document");
    public static final int sodk_editor_pdf_pages_toolbar = resources.ResourceLookup.layout("sodk_editor_pdf_pages_toolbar");
    public static final int sodk_editor_powerpoint_document = resources.ResourceLookup.layout("sodk_editor_powerpoint_document");
    public static final int sodk_editor_powerpoint_format_toolbar = resources.ResourceLookup.layout("sodk_editor_powerpoint_format_toolbar");
    public static final int sodk_editor_powerpoint_insert_toolbar = resources.ResourceLookup.layout("sodk_editor_powerpoint_insert_toolbar");
    public static final int sodk_editor_powerpoint_slides_toolbar = resources.ResourceLookup.layout("sodk_editor_powerpoint_slides_toolbar");
    public static final int sodk_editor_redact_toolbar = resources.ResourceLookup.layout("sodk_editor_redact_toolbar");
    public static final int sodk_editor_resize_handle = resources.ResourceLookup.layout("sodk_editor_resize_handle");
    public static final int sodk_editor_review_toolbar = resources.ResourceLookup.layout("sodk_editor_review_toolbar");
    public static final int sodk_editor_rotate_handle = resources.ResourceLookup.layout("sodk_editor_rotate_handle");
    public static final int sodk_editor_search_toolbar = resources.ResourceLookup.layout("sodk_editor_search_toolbar");
    public static final int sodk_editor_shape_dialog = resources.ResourceLookup.layout("sodk_editor_shape_dialog");
    public static final int sodk_editor_sheet_tab = resources.ResourceLookup.layout("sodk_editor_sheet_tab");
    public static final int sodk_editor_sheet_tab_plus = resources.ResourceLookup.layout("sodk_editor_sheet_tab_plus");
    public static final int sodk_editor_slide_show = resources.ResourceLookup.layout("sodk_editor_slide_show");
    public static final int sodk_editor_slide_show_layout = resources.ResourceLookup.layout("sodk_editor_slide_show_layout");
    /**
     * sodk_editor_tab and its four suffixed variants precede sodk_editor_table_of_contents for the
     * same reason: the underscore after tab orders before the letter l.
     */
    public static final int sodk_editor_tab = resources.ResourceLookup.layout("sodk_editor_tab");
    public static final int sodk_editor_tab_left = resources.ResourceLookup.layout("sodk_editor_tab_left");
    public static final int sodk_editor_tab_one = resources.ResourceLookup.layout("sodk_editor_tab_one");
    public static final int sodk_editor_tab_right = resources.ResourceLookup.layout("sodk_editor_tab_right");
    public static final int sodk_editor_tab_single = resources.ResourceLookup.layout("sodk_editor_tab_single");
    public static final int sodk_editor_table_of_contents = resources.ResourceLookup.layout("sodk_editor_table_of_contents");
    public static final int sodk_editor_toc_list_item = resources.ResourceLookup.layout("sodk_editor_toc_list_item");
    public static final int sodk_editor_vis_explorer_entry = resources.ResourceLookup.layout("sodk_editor_vis_explorer_entry");
    public static final int sodk_editor_wait_spinner = resources.ResourceLookup.layout("sodk_editor_wait_spinner");
    public static final int sodk_editor_wheel_chooser_dialog = resources.ResourceLookup.layout("sodk_editor_wheel_chooser_dialog");
    /**
     * As the last initializer, this lookup runs only after all earlier ones have succeeded; a
     * throw from any of them aborts class initialization, and later uses of LayoutIds then fail
     * with NoClassDefFoundError.
     */
    public static final int support_simple_spinner_dropdown_item = resources.ResourceLookup.layout("support_simple_spinner_dropdown_item");

    /**
     * Private so this holder is never instantiated.
     */
    private LayoutIds() {}
}
