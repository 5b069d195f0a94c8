/*
 * Gathers int constants, each obtained by passing its own field name as a string to
 * resources.ResourceLookup.integer while the class is initialized. Every lookup therefore runs
 * once, in declaration order, the first time any member is touched. The class only holds these
 * values and cannot be instantiated.
 */
package app.editor2;

public final class DimenIds2 {

    /**
     * Because the value comes from a method call rather than a literal, it is not a compile-time
     * constant: it cannot serve as a switch case label and is read at run time instead of being
     * copied into callers. If any lookup here throws, class initialization fails and none of the
     * fields can be used.
     */
    public static final int abc_config_activityDefaultDur = resources.ResourceLookup.integer("abc_config_activityDefaultDur");
    public static final int abc_config_activityShortDur = resources.ResourceLookup.integer("abc_config_activityShortDur");
    public static final int cancel_button_image_alpha = resources.ResourceLookup.integer("cancel_button_image_alpha");
    public static final int config_tooltipAnimTime = resources.ResourceLookup.integer("config_tooltipAnimTime");
    public static final int sodk_editor_explorer_left_width = resources.ResourceLookup.integer("sodk_editor_explorer_left_width");
    public static final int sodk_editor_explorer_swipe_controls_duration = resources.ResourceLookup.integer("sodk_editor_explorer_swipe_controls_duration");
    public static final int sodk_editor_form_field_alpha = resources.ResourceLookup.integer("sodk_editor_form_field_alpha");
    public static final int sodk_editor_minimum_tablet_width = resources.ResourceLookup.integer("sodk_editor_minimum_tablet_width");
    public static final int sodk_editor_page_width_percentage = resources.ResourceLookup.integer("sodk_editor_page_width_percentage");
    public static final int sodk_editor_pagelist_width_percentage = resources.ResourceLookup.integer("sodk_editor_pagelist_width_percentage");
    public static final int sodk_editor_selected_page_border_width = resources.ResourceLookup.integer("sodk_editor_selected_page_border_width");
    public static final int sodk_editor_single_tab_text_size = resources.ResourceLookup.integer("sodk_editor_single_tab_text_size");
    public static final int sodk_editor_text_highlight_alpha = resources.ResourceLookup.integer("sodk_editor_text_highlight_alpha");
    public static final int sodk_editor_ui_doc_tab_color_from_doctype = resources.ResourceLookup.integer("sodk_editor_ui_doc_tab_color_from_doctype");
    public static final int sodk_editor_ui_doc_tabbar_color_from_doctype = resources.ResourceLookup.integer("sodk_editor_ui_doc_tabbar_color_from_doctype");
    public static final int status_bar_notification_info_maxnum = resources.ResourceLookup.integer("status_bar_notification_info_maxnum");

    /**
     * Private so this holder is never instantiated.
     */
    private DimenIds2() {}
}
