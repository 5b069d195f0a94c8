/*
 * A no-argument action tied to the search toolbar binding and the viewer activity, where the
 * action code chooses between opening search and clearing it. Code 0 turns the search bar white
 * and lets the activity prepare the search layout. It then swaps the back icon for the clear icon,
 * opens the keyboard, disables the edit and more buttons and hides share. Finally it animates for
 * 300 ms from 0 to the toolbar's height and logs an analytics event. Every other code empties the
 * search field, refocuses it and may update the container's padding.
 */
package app.pdfview.actions;

import K8.SearchToolbarBinding;

import android.animation.ValueAnimator;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;

import E8.ColorRes;
import kotlin.reflect.KProperty;
import com.artifex.mupdfdemo.layouts.DocumentsReaderRecyclerView;
import com.elnetra.featuremain.customviews.MonitoringEditText;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import d8.ViewAnimationListener;
import views.ViewUtils;
import app.analytics.AnalyticsLogger;

public final class PdfViewerAction implements Function0 {
    public final int action;
    public final SearchToolbarBinding binding;
    public final BasePdfViewerActivity activity;

    public PdfViewerAction(SearchToolbarBinding searchToolbarBinding, BasePdfViewerActivity basePdfViewerActivity, int action) {
        this.action = action;
        this.binding = searchToolbarBinding;
        this.activity = basePdfViewerActivity;
    }

    @Override
    public final Object invoke() {
        BasePdfViewerActivity basePdfViewerActivity = this.activity;
        SearchToolbarBinding searchBinding = this.binding;
        switch (action) {
            case 0:
                {
                    // Shows the search toolbar
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    searchBinding.searchBar.setBackgroundColor(basePdfViewerActivity.getColor(ColorRes.white));
                    basePdfViewerActivity.prepareSearchLayout();
                    ViewUtils.hide(searchBinding.imgBack);
                    ViewUtils.show(searchBinding.imgClearSearch);
                    ViewUtils.showKeyboard(searchBinding.edt);
                    ViewUtils.setActive(basePdfViewerActivity.getBinding().imgEdit, false);
                    ViewUtils.setActive(basePdfViewerActivity.getBinding().imgMore, false);
                    ViewUtils.hide(basePdfViewerActivity.getBinding().imgShare);
                    DocumentsReaderRecyclerView documentsReaderRecyclerView = basePdfViewerActivity.getBinding().rvDocument;
                    // The toolbar height is read when the action runs, so a toolbar that has not
                    // been laid out yet gives 0 and the animation runs from 0 to 0.
                    int[] iArr = {0, searchBinding.toolbar.getHeight()};
                    PdfViewerCallback callback = new PdfViewerCallback(basePdfViewerActivity, 13);
                    ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                    ofInt.setDuration(300L);
                    // ViewAnimationListener receives the document list and a PdfViewerCallback
                    // with code 13 to act on while the animation runs.
                    ofInt.addUpdateListener(new ViewAnimationListener(documentsReaderRecyclerView, callback, 0));
                    ofInt.start();
                    AnalyticsLogger.logEvent(basePdfViewerActivity.getAnalytics(), "click_search_in_view");
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Clears the search text
                    KProperty[] propertyRefArr = BasePdfViewerActivity.delegatedProperties;
                    MonitoringEditText monitoringEditText = searchBinding.edt;
                    monitoringEditText.setText("");
                    // Refocusing after clearing keeps the now empty field as the input target.
                    monitoringEditText.requestFocus();
                    boolean hasPermanentMenuKey = ViewConfiguration.get(basePdfViewerActivity).hasPermanentMenuKey();
                    boolean deviceHasKey = KeyCharacterMap.deviceHasKey(4);
                    // The container's padding is updated only when all three device checks hold,
                    // and 0 is the only non-null value passed.
                    if (hasPermanentMenuKey && deviceHasKey && ViewUtils.hasNavigationBar(basePdfViewerActivity)) {
                        ViewUtils.updatePadding(basePdfViewerActivity.getBinding().container, null, null, 0, null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
