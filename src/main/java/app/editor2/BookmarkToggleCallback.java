/*
 * Callback run with a Boolean that stores the value in the file's favorite flag and logs a
 * bookmark or unbookmark analytics event through the host fragment's logger. Both switch branches
 * do the same work.
 */
package app.editor2;

import app.analytics.AnalyticsLogger;
import app.filemanager.ui.BookmarkToastFragment;
import app.screen2.BaseBottomSheetDialogFragment;
import com.artifex.sonui.editor.BaseOfficeReaderActivity;
import com.artifex.sonui.editor.OfficeReaderActivity;
import com.elnetra.featuremain.filemanager.domain.PdfFile;
import functional.OneArgFunction;

public final class BookmarkToggleCallback implements OneArgFunction {

    /**
     * Selects the switch branch in invoke2; any value other than 0 takes the default branch.
     */
    public final int $arity;
    public final PdfFile file;
    public final BookmarkToastFragment host;

    public BookmarkToggleCallback(PdfFile pdfFile,
                                  BookmarkToastFragment bookmarkToastFragment, int i) {
        this.$arity = i;
        this.file = pdfFile;
        this.host = bookmarkToastFragment;
    }

    @Override // functional.OneArgFunction
    public final Object invoke2(Object obj) {
        // Starts as the unbookmark event and is replaced when the new value is true.
        String str = "unbookmarks_in_the_menu_view_office";
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        BaseBottomSheetDialogFragment host = this.host;
        PdfFile file = this.file;
        int i = this.$arity;
        // obj must be a non-null Boolean; anything else throws before the file is changed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                BaseOfficeReaderActivity.a_2 companion = BaseOfficeReaderActivity.i0;
                file.favorite = booleanValue;
                AnalyticsLogger analyticsManager = host.getAnalyticsManager();
                if (booleanValue) {
                    str = "bookmarks_in_the_menu_view_office";
                }
                AnalyticsLogger.logEvent(analyticsManager, str);
                return unit;
            default:
                int i2 = OfficeReaderActivity.n0;
                file.favorite = booleanValue;
                AnalyticsLogger analyticsManager2 = host.getAnalyticsManager();
                if (booleanValue) {
                    str = "bookmarks_in_the_menu_view_office";
                }
                AnalyticsLogger.logEvent(analyticsManager2, str);
                return unit;
        }
    }
}
