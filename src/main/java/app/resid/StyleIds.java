/*
 * Style resource ids from the com.artifex.sonui R class, kept under their resource names.
 */
package app.resid;

import com.artifex.sonui.R;

/** The styles that code reaches through this holder. */
public final class StyleIds {
    public static final int Body16SemiBold = R.style.Body16SemiBold;
    public static final int BaseInputBottomSheetDialog = R.style.BaseInputBottomSheetDialog;

    private StyleIds() {
    }
}
