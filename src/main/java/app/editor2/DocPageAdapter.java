/*
 * Supplies one page view per row for a list of document pages. The row count comes from pageCount,
 * which callers must set. Each row is either a new DocPageView or a recycled view, then set up for
 * its position. The page width is taken once from the NUIDocView's document view. getItem and
 * getItemId carry no data, so the list relies on position alone.
 */
package app.editor2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.DocMuPdfPageView;
import com.artifex.sonui.editor.DocPageView;
import com.artifex.sonui.editor.NUIDocView;

public final class DocPageAdapter extends BaseAdapter {
    public final NUIDocView docView;
    public final Context context;
    public SODoc doc;
    /**
     * Number of rows that getCount reports. It starts at 0, so the list is empty until this is
     * assigned.
     */
    public int pageCount;
    /**
     * Cached page width; -1 means not yet measured, and the first getView call fills it in.
     */
    public int width;
    /**
     * Selects which page view class getView builds. The constructor fixes it at 1, so the plain
     * DocPageView branch is the one taken.
     */
    public final int pageMode;

    public DocPageAdapter(Context context, NUIDocView nUIDocView) {
        this.width = -1;
        this.docView = nUIDocView;
        this.context = context;
        this.pageMode = 1;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.pageCount;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup parent) {
        DocPageView pageView;
        Activity activity = (Activity) this.context;
        // A recycled view is reused as it is, so its class is whichever one created it.
        if (view == null) {
            int mode = this.pageMode;
            if (mode == 1) {
                pageView = new DocPageView(activity, this.doc);
            } else if (mode == 2) {
                DocMuPdfPageView pdfPageView = new DocMuPdfPageView(activity, this.doc);
                pageView = pdfPageView;
                // getRealMetrics fills the metrics with the full physical display size, not just
                // the app window size.
                DisplayMetrics metrics = pdfPageView.R = new DisplayMetrics();
                ((Activity) pageView.getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                pdfPageView.T = new Rect();
                pdfPageView.U = null;
                pdfPageView.V = null;
                pdfPageView.b0 = null;
                pdfPageView.c0 = null;
                pdfPageView.d0 = -1;
                // The highlight and form-field paints both use FILL style. Each takes its colour
                // and alpha from resources, and the alpha integer is what Paint.setAlpha receives,
                // in its 0 to 255 range.
                Paint highlightPaint = new Paint();
                pdfPageView.U = highlightPaint;
                highlightPaint.setColor(activity.getColor(R.color.sodk_editor_text_highlight_color));
                Paint.Style style = Paint.Style.FILL;
                highlightPaint.setStyle(style);
                highlightPaint.setAlpha(pageView.getContext().getResources().getInteger(R.integer.sodk_editor_text_highlight_alpha));
                Paint formFieldPaint = new Paint();
                pdfPageView.V = formFieldPaint;
                formFieldPaint.setColor(activity.getColor(R.color.sodk_editor_form_field_color));
                formFieldPaint.setStyle(style);
                formFieldPaint.setAlpha(pageView.getContext().getResources().getInteger(R.integer.sodk_editor_form_field_alpha));
            } else {
                pageView = null;
            }
        } else {
            pageView = (DocPageView) view;
        }
        // The width is measured on the first getView call and then reused for every later page.
        if (this.width == -1) {
            this.width = this.docView.getDocView().getWidth();
        }
        pageView.setupPage(position, this.width, 1);
        return pageView;
    }
}
