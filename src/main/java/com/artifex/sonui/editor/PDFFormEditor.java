/*
 * Places an editable text box over one form field of a PDF page and keeps it aligned while the
 * document view scrolls, zooms or lays out again. open() stores the page view, document, document
 * view, widget and the field's page-space bounds. It then calls configureInput, show and loadText
 * in that order, registers a delayed global-layout listener on the document view and attaches a
 * gesture detector to the edit box. updatePosition turns the page-space bounds into view
 * coordinates and applies them as layout margins. close() undoes those registrations and hides the
 * overlay, and the empty hooks here are for subclasses to fill in.
 */
package com.artifex.sonui.editor;

import gestures.DocGestureListener;

import listeners.DelayedLayoutListener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.artifex.solib.FormWidget;
import com.artifex.solib.MuPdfDocument;

import app.editor2.DocViewAction;
import app.editor2.GestureTouchListener;

public class PDFFormEditor extends RelativeLayout {

    // instance
    public int pageIndex;
    public DocMuPdfPageView pageView = null;
    public MuPdfDocument docController = null;
    public DocView docView = null;
    public SOEditText editText = null;
    public FormWidget formField = null;
    public DocViewAction callback = null;
    /**
     * Field rectangle in page coordinates; open copies the caller's Rect, so later changes to the
     * caller's object do not move the editor.
     */
    public Rect bounds = null;
    /**
     * False while the document view is scaling, dragging or still flinging; updateEditable
     * recomputes it.
     */
    public boolean editable = true;
    public boolean closed = false;
    /**
     * Kept so close can remove the same listener from the same observer it was added to.
     */
    public ViewTreeObserver layoutObserver;
    public DelayedLayoutListener layoutListener;

    // constructor

    public PDFFormEditor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; this turns drawing on so subclasses can paint a
        // caret or selection over the field.
        setWillNotDraw(false);
    }

    // overridable methods

    public SOEditText getEditText()
    {
        // open calls this and then dereferences the result in show and when attaching the touch
        // listener, so a subclass must return a real view.
        return null;
    }

    public void selectWordAt(float viewx, float viewy)
    {
    }

    public void updateEditable()
    {
        // Editing is allowed only when the view is at rest: not scaling, not dragging, and with
        // the scroller finished.
        editable = !docView.scaling && !docView.dragging && docView.scroller.isFinished();
        invalidate();
    }

    public void refreshLayout()
    {
        updatePosition();
        invalidate();
    }

    public void invalidateBounds()
    {
        // Converts the page-space field bounds to floats and asks the document view to bring that
        // box into view on this page.
        RectF fb = new RectF(bounds);
        docView.showBox(pageIndex, fb, true);
    }

    public void loadText()
    {
    }

    public void configureInput()
    {
    }

    public void show()
    {
        // The view is made visible before updatePosition, because updatePosition returns at once
        // for a view that is not VISIBLE.
        setVisibility(View.VISIBLE);
        editText.requestFocus();
        updatePosition();
    }

    public void placeCaretAt(float viewx, float viewy)
    {
    }

    public void open(
        DocMuPdfPageView p,
        int pg,
        MuPdfDocument c,
        DocView dv,
        FormWidget f,
        Rect pbounds,
        DocViewAction cb
    )
    {
        docController = c;
        formField = f;
        pageView = p;
        docView = dv;
        // editText must be resolved here, because configureInput, show and loadText all use it.
        editText = getEditText();
        callback = cb;
        pageIndex = pg;
        closed = false;
        bounds = new Rect(pbounds);
        // The order matters: input settings first, then show, then load the text into an already
        // configured and focused box.
        configureInput();
        show();
        loadText();

        // reposition the editor when the layout changes
        layoutObserver = docView.getViewTreeObserver();
        layoutListener = new DelayedLayoutListener(this, 8);
        layoutObserver.addOnGlobalLayoutListener(layoutListener);

        // detect taps on the edit field
        GestureDetector gd = new GestureDetector(getContext(), new DocGestureListener(this, 3));
        editText.setOnTouchListener(new GestureTouchListener(gd, 0));
    }

    public boolean close()
    {
        // Setting closed first lets subclass drawing stop at once; the page view is redrawn so it
        // repaints without the editor.
        closed = true;
        pageView.invalidate();

        if (editText != null) {
            editText.clearFocus();
            editText.setOnTouchListener(null);
        }

        if (docController != null) {
            docController.setDocListener((MuPdfDocument.DocListener) null);
        }

        if (docView != null) {
            docView.setShowKeyboardListener(null);
        }

        // The listener is removed only if open registered one, and nulling both fields makes a
        // second close skip this step.
        if (layoutObserver != null) {
            layoutObserver.removeOnGlobalLayoutListener(layoutListener);
            layoutObserver = null;
            layoutListener = null;
        }

        // hide the edit view
        setVisibility(View.GONE);
        return true;
    }

    public final void updatePosition()
    {
        // A hidden editor is not repositioned; show calls this again once the view is visible.
        if (getVisibility() != View.VISIBLE)
            return;

        Rect r = new Rect();
        r.set(bounds);
        // pageToView converts the rect in place to page-view pixels. Offsetting by the page view's
        // position and subtracting the document scroll gives coordinates in the visible document
        // view. For example, x 20 in the page view, a page left of 100 and scrollX 40 give a left
        // margin of 80.
        pageView.pageToView(r, r);
        r.offset(pageView.getLeft(), pageView.getTop());
        r.offset(-docView.getScrollX(), -docView.getScrollY());

        // use the layout margins to move the field overlay
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The overlay is moved by margins, which assumes its parent gave it RelativeLayout
        // parameters; any other type fails this cast.
        lp1.leftMargin = r.left;
        lp1.topMargin = r.top;
        this.setLayoutParams(lp1);

        // use standard layout params to size the SOEditText
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(r.width(),r.height());
        // The edit box gets the field's on-screen size, so it grows and shrinks with the zoom.
        editText.setLayoutParams(lp2);

        invalidate();
    }
}
