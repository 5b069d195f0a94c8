/*
 * Layout resource ids from the com.artifex.sonui R class, kept under their resource names so code
 * in other packages can reach them through app.resid; they are ids for an inflater or
 * setContentView, not views.
 */
package app.resid;

import com.artifex.sonui.R;

/** The layouts that code reaches through this holder. */
public final class LayoutIds {
    /**
     * Dialog layouts: message, confirm action, confirm delete, file exception and camera
     * permission request.
     */
    public static final int dialog_common_message = R.layout.dialog_common_message;
    public static final int dialog_confirm_action = R.layout.dialog_confirm_action;
    public static final int dialog_confirm_delete = R.layout.dialog_confirm_delete;
    public static final int dialog_file_exception = R.layout.dialog_file_exception;
    public static final int dialog_request_camera_permission = R.layout.dialog_request_camera_permission;
    public static final int fragment_single_success = R.layout.fragment_single_success;
    /**
     * Bottom-sheet layouts for scan export, scan iap, converting and password required.
     */
    public static final int bottom_sheet_scan_export = R.layout.bottom_sheet_scan_export;
    public static final int bottom_sheet_scan_iap = R.layout.bottom_sheet_scan_iap;
    public static final int bottom_sheet_converting = R.layout.bottom_sheet_converting;
    public static final int bottom_sheet_password_required = R.layout.bottom_sheet_password_required;
    public static final int fragment_split_host = R.layout.fragment_split_host;
    public static final int fragment_split_page = R.layout.fragment_split_page;
    public static final int fragment_home = R.layout.fragment_home;
    /**
     * One document view layout each for doc, excel and ppt.
     */
    public static final int document_view_doc = R.layout.document_view_doc;
    public static final int document_view_excel = R.layout.document_view_excel;
    public static final int document_view_ppt = R.layout.document_view_ppt;

    private LayoutIds() {
    }
    /**
     * Static fields after the constructor are initialised the same as those before it; their place
     * in the class changes nothing.
     */
    public static final int fragment_choose_image = R.layout.fragment_choose_image;
    public static final int fragment_image_to_pdf = R.layout.fragment_image_to_pdf;
    public static final int dialog_merge_progress = R.layout.dialog_merge_progress;
}
