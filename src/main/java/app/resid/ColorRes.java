/*
 * Colour resource ids from the com.artifex.sonui R class, copied into constants so code elsewhere
 * names them through app.resid without importing that R. Each field holds an id, not a colour
 * value, so callers resolve it through a context (for example ContextCompat.getColor) before
 * painting.
 */
package app.resid;

import com.artifex.sonui.R;

/** The colour resources that code reaches through this holder. */
public final class ColorRes {
    public static final int black_100 = R.color.black_100;
    public static final int colorPrimary = R.color.colorPrimary;
    /**
     * Call-to-action selector colours: a plain one and one each for excel, ppt and word.
     */
    public static final int color_bg_cta_excel_selector = R.color.color_bg_cta_excel_selector;
    public static final int color_bg_cta_ppt_selector = R.color.color_bg_cta_ppt_selector;
    public static final int color_bg_cta_selector = R.color.color_bg_cta_selector;
    public static final int color_bg_cta_word_selector = R.color.color_bg_cta_word_selector;
    public static final int color_bg_shimmer_banner_native_ads = R.color.color_bg_shimmer_banner_native_ads;
    /**
     * Label colours for the tool entries: generic ones and one each for image, merge, scan and
     * split to PDF.
     */
    public static final int color_label_image_to_pdf = R.color.color_label_image_to_pdf;
    public static final int color_label_item_tools = R.color.color_label_item_tools;
    public static final int color_label_merge_to_pdf = R.color.color_label_merge_to_pdf;
    public static final int color_label_scan_to_pdf = R.color.color_label_scan_to_pdf;
    public static final int color_label_split_to_pdf = R.color.color_label_split_to_pdf;
    public static final int native_background = R.color.native_background;
    public static final int native_stroke_color = R.color.native_stroke_color;
    public static final int neutral_light_tertiary = R.color.neutral_light_tertiary;
    public static final int neutral_dark_elementary = R.color.neutral_dark_elementary;
    public static final int overlay_light_overlay_12 = R.color.overlay_light_overlay_12;
    /**
     * Primary colours for the excel, pdf, ppt and word file kinds.
     */
    public static final int primary_file_excel = R.color.primary_file_excel;
    public static final int primary_file_pdf = R.color.primary_file_pdf;
    public static final int primary_file_ppt = R.color.primary_file_ppt;
    public static final int primary_file_word = R.color.primary_file_word;
    public static final int red_100 = R.color.red_100;
    /**
     * Header colours for doc, xls and ppt, each under the sodk_editor prefix of its resource.
     */
    public static final int sodk_editor_header_doc_color = R.color.sodk_editor_header_doc_color;
    public static final int sodk_editor_header_xls_color = R.color.sodk_editor_header_xls_color;
    public static final int sodk_editor_header_ppt_color = R.color.sodk_editor_header_ppt_color;
    public static final int progress_indicator_color = R.color.progress_indicator_color;
    public static final int system_light_background = R.color.system_light_background;
    public static final int system_light_white = R.color.system_light_white;

    /**
     * Private, so the class can't be instantiated from outside and serves only as a constant
     * holder.
     */
    private ColorRes() {
    }
}
