/*
 * Text-field editor that maps taps, handle drags and selection changes onto per-character boxes of
 * the PDF widget. charBounds holds one page-space box per character index, and toViewRect maps a
 * box into this view. charIndexAt and selectWordAt map touches to indices through it, and onDraw,
 * updateHandles and invalidateBounds use it to draw, place handles and scroll. selStart and selEnd
 * mirror the edit box selection and are updated through setSelectionRange or updateHandles.
 * pendingSave, set whenever text is written to the widget, stops onDraw from drawing and makes
 * refreshLayout queue a FormTextUpdater on the document worker. close() writes the text back and
 * stays open when the widget rejects it.
 */
package com.artifex.sonui.editor;

import schema.SchemaBuilder;

import listeners.PopupDismissListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.supportv1.v7.widget.I0_2;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.lifecycle.D_2;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.FormWidget;
import com.artifex.solib.MuPdfDocument;
import com.google.android.gms.internal.ads.L6_2;
import com.google.android.gms.internal.measurement.F0_2;

import app.explorer.ViewerDelegate;

import editorkit.ClickHandler;
import editorkit.DialogHelper;
import app.editor2.DocViewAction;
import app.editor2.FormTextClickListener;
import app.editor2.FormTextEditorCallbacks;
import app.editor2.FormTextUpdater;
import editorkit.LayoutIds;
import app.editor2.PageSelectionFilter;
import app.editor2.ViewIds;

public class PDFFormTextEditor extends PDFFormEditor {

    public final static int DEFAULT_STATE = 0;

    // instance
    public Rect[] charBounds = null;
    /**
     * Both stay -1 until the first call to updateHandles, which every selection change goes
     * through.
     */
    public int selStart = -1;
    public int selEnd = -1;
    public SelectionHandle upperHandle = null;
    public SelectionHandle lowerHandle = null;
    public PopupWindow popupMenu;
    /**
     * When true, updateHandles still records the selection and redraws, but leaves the handle
     * views as they are.
     */
    public boolean suppressHandles = false;
    public boolean textLoaded = false;
    /**
     * Set by setWidgetText; while true, onDraw paints no caret or highlight and refreshLayout
     * queues a widget update after repositioning.
     */
    public boolean pendingSave = false;

    // constructor

    public PDFFormTextEditor(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // overrides

    @Override
    public SOEditText getEditText()
    {
        // Looks the edit box up among this layout's own children by id, so the base open works on
        // the real view.
        return (SOEditText) findViewById(ViewIds.pdf_text_editor);
    }

    @Override
    public final void selectWordAt(float viewx, float viewy)
    {
        // With no character boxes, a tap neither selects a word nor moves the caret.
        if (charBounds == null || charBounds.length <= 0) {
            return;
        }

        // first guess at the char position
        int pos = -1;
        // The first box that contains the truncated tap point wins.
        for (int co = 0; co < charBounds.length; co++)
        {
            Rect crv = toViewRect(new Rect(charBounds[co].left, charBounds[co].top, charBounds[co].right, charBounds[co].bottom));
            if (crv.contains((int)viewx, (int)viewy)) {
                pos = co;
                break;
            }
        }

        // have we found the char under the tap?
        if (pos > -1)
        {
            String wordText = editText.getText().toString();
            int len = wordText.length();
            if (len > 0) {

                // work backwards to find word boundaries
                int start, end;
                // pos is clamped to the last text index, since the box array can be longer than
                // the text.
                start = Math.min(pos, len - 1);
                // Scans left until a space or newline, or index 0, then steps past the separator.
                // With text "ab cd" and a tap on 'd' (pos 4), start goes 4, 3, 2, stops on the
                // space and becomes 3.
                while (start > 0) {
                    if ((wordText.charAt(start) == ' ') || (wordText.charAt(start) == '\n'))
                        break;
                    start--;
                }
                if ((wordText.charAt(start) == ' ') || (wordText.charAt(start) == '\n'))
                    start++;
                end = Math.min(pos, len - 1);
                // Scans right to a separator or the last index and steps back off a separator. For
                // "ab cd" and pos 4, end stays 4, so the selection is [3, 5), which is "cd".
                while (end < len - 1) {
                    if ((wordText.charAt(end) == ' ') || (wordText.charAt(end) == '\n'))
                        break;
                    end++;
                }
                if ((wordText.charAt(end) == ' ') || (wordText.charAt(end) == '\n'))
                    end--;

                // select the word
                setSelectionRange(start, end + 1);
                invalidate();
                showPopupMenu();
                return;
            }
        }

        // no word was selected, so move the caret
        placeCaretAt(viewx, viewy);
    }

    @Override
    public final void updateEditable()
    {
        // The base sets editable, which decides whether the handles may draw; updateHandles then
        // places them again at the current zoom and scroll.
        super.updateEditable();
        upperHandle.setMayDraw(editable);
        lowerHandle.setMayDraw(editable);
        updateHandles(selStart, selEnd);
    }

    @Override
    public final void refreshLayout()
    {
        super.refreshLayout();

        // make sure the layout changes don't overwrite the modified field value
        if (!pendingSave)
            return;
        // The update is queued on the document worker, so it runs in order with other document
        // jobs and not on this thread.
        final D_2 task = new D_2(this, 23);
        docController.getWorker().add(new FormTextUpdater(this, task));
    }

    @Override
    public final void invalidateBounds()
    {
        if (selStart == selEnd) {
            if (selStart == selEnd) {
                // getCaretRect is in this view's pixels. Dividing by the page factor gives page
                // units, and adding the field origin gives page coordinates. For example, factor
                // 2, caret left 40 and bounds.left 100 give 120.
                Rect dirtyCaret = getCaretRect();
                Rect dirtyView = new Rect(dirtyCaret);
                double factor = pageView.getFactor();
                dirtyView.left /= factor;
                dirtyView.top /= factor;
                dirtyView.right /= factor;
                dirtyView.bottom /= factor;
                dirtyView.offset(this.bounds.left, this.bounds.top);
                RectF fb = new RectF(dirtyView);
                // Asks the document view to show the box with a 50dp margin, so the text around
                // the caret stays visible.
                int allowance = DialogHelper.dpToPx(50.0F);
                docView.showBoxWithMargin(pageIndex, fb, true, allowance);
            }
        }
        else {
            // A selection is already in page coordinates, so it needs no conversion; the last
            // index is clamped to the array. For example, selection [2, 5) with 4 boxes uses boxes
            // 2 through 3.
            int maxChar = Math.min(selEnd - 1, charBounds.length - 1);
            Rect dirtyCaret = new Rect(
                charBounds[selStart].left, charBounds[selStart].top,
                charBounds[maxChar].right, charBounds[maxChar].bottom
            );
            RectF fb = new RectF(dirtyCaret);
            int allowance = DialogHelper.dpToPx(50.0F);
            docView.showBoxWithMargin(pageIndex, fb, true, allowance);
        }
    }

    @Override
    public final void loadText()
    {
        formField.setHighlighted(true);
        String text = formField.getValue();
        // The trimmed value is shown and is also written back to the widget by setWidgetText,
        // which sets pendingSave.
        text = text.trim();
        editText.setText(text);

        // mark it dirty so it will be re-saved if the layout changes
        setWidgetText(text);
        pendingSave = true;

        // note that the widget text has been loaded
        textLoaded = true;
    }

    @Override
    public final void configureInput()
    {
        // The widget's alignment value picks the keyboard class: 1 gives numbers, 3 or 4 give date
        // and time, and anything else gives plain text.
        int alignType = formField.getAlignment();

        int alignFlag = InputType.TYPE_CLASS_TEXT;
        if (alignType == 1) {
            alignFlag = InputType.TYPE_CLASS_NUMBER;
        }
        else if (alignType == 3 || alignType == 4) {
            alignFlag = InputType.TYPE_CLASS_DATETIME;
        }

        int flags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        this.editText.setInputType(flags | alignFlag);

        // set multiline if the field allows it.
        boolean multiLine = formField.isMultiline();
        // Lines are wrapped only when the widget is multiline.
        editText.setSingleLine(!multiLine);

        // set single line action.
        int action = EditorInfo.IME_ACTION_DONE;
        // A multiline field has no Done action, so the action key does not end editing.
        if (multiLine) {
            action = EditorInfo.IME_ACTION_NONE;
        }
        // Without extract UI or fullscreen, the keyboard leaves the page visible and the text is
        // typed in place.
        this.editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | action);

        // limit the text length
        int mask = formField.getFlags();
        // A positive value from getFlags becomes the maximum number of characters, so 10 allows at
        // most 10. Zero or a negative value installs an empty filter list, which removes any
        // earlier limit.
        InputFilter [] filters = new InputFilter[] {};
        if (mask > 0) {
            filters = new InputFilter[] { new InputFilter.LengthFilter(mask)};
        }
        editText.setFilters(filters);
    }

    @Override
    public final void show()
    {
        editText.requestFocus();
        super.show();
    }

    @Override
    public final void placeCaretAt(float viewx, float viewy)
    {
        int pos = charIndexAt(viewx, viewy);
        // Positions from 0 up to the text length are accepted; -1, returned when there are no
        // boxes, leaves the selection alone.
        if (pos >= 0 && pos <= editText.getText().length()) {
            setSelectionRange(pos, pos);
            showPopupMenu();
            invalidate();
        }
    }

    @Override
    public final void open(
            DocMuPdfPageView p,
            int pg,
            MuPdfDocument c,
            DocView dv,
            FormWidget f,
            Rect pbounds,
            DocViewAction cb)
    {
        // find the selection handles
        Activity act = (Activity)getContext();
        // The handles are looked up in the activity, so the context must be an Activity. They must
        // exist before the handle code below, updateEditable, updateHandles and dispatchTouchEvent
        // run.
        upperHandle = (SelectionHandle) act.findViewById(ViewIds.pdf_form_text_editor_handle_upper);
        lowerHandle = (SelectionHandle) act.findViewById(ViewIds.pdf_form_text_editor_handle_lower);

        super.open(p, pg, c, dv, f, pbounds, cb);

        // force keyboard to appear
        Context ctx = getContext();
        AlertDialog dialog = DialogHelper.currentDialog;
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings up the soft keyboard at once, without waiting for the user to touch
        // the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // give ourself a way to know when the text changes
        F0_2 tw = new F0_2(this, 7);
        // The text listener is attached after super.open has run loadText, so setting the initial
        // text goes out before this listener exists.
        editText.setOnTextChangeListener(tw);

        // give ourself a way to know when the IME action button has been pressed
        ViewerDelegate act2 = new ViewerDelegate(this, 5);
        editText.setOnEditorActionListener(act2);

        // listen for key events in the edit box
        I0_2 ka = new I0_2(this, 2);
        editText.setOnKeyListener(ka);

        // give ourself a way to know when the handles get moved
        upperHandle.setSelectionHandleListener(new L6_2(this));
        lowerHandle.setSelectionHandleListener(new FormTextEditorCallbacks(this));

        invalidate();
    }

    @Override
    public final boolean close()
    {
        boolean canClose = true;
        // A second close returns true at once and does not write the value again.
        if (closed)
            return true;

        dismissPopup();

        formField.setHighlighted(false);

        FormTextEditorCallbacks dl = new FormTextEditorCallbacks(this);
        docController.setDocListener(dl);

        String text = editText.getText().toString();
        boolean accepted = true;

        // When the widget rejects the text, it stays highlighted and close returns false before
        // super.close, so the editor, its handles and its listeners stay active.
        accepted = formField.setValue(text);
        if (!accepted) {
            formField.setHighlighted(true);
        }
        else {
            // The page is rendered again only when the widget accepted the new value.
            docController.updatePage(pageIndex);
        }

        if (!accepted)
            return false;

        super.close();

        if (upperHandle != null)
            upperHandle.setVisibility(View.GONE);
        if (lowerHandle != null)
            lowerHandle.setVisibility(View.GONE);

        if (editText != null) {
            editText.setOnTextChangeListener(null);
            editText.setOnEditorActionListener((PageSelectionFilter) null);
            editText.setOnKeyListener(null);
        }
        // Reached only after the value was accepted, so the result here is true.
        return canClose;
    }

    /**
     * Tries three steps in order: a box containing the point, then the last box whose row spans
     * the y value (such as a tap past the end of a line), then the last box overall. It returns -1
     * only when there are no boxes.
     */
    public final int charIndexAt(float viewx, float viewy)
    {
        if (charBounds == null || charBounds.length <= 0)
            return -1;

        // if we hit inside a char bound, that's our pos
        for (int co = 0; co < charBounds.length; co++)
        {
            Rect crv = toViewRect(new Rect(charBounds[co].left, charBounds[co].top, charBounds[co].right, charBounds[co].bottom));
            if (crv.contains((int)viewx, (int)viewy)) {
                return co;
            }
        }

        // otherwise take the last char on the tapped line,
        // or the last char overall.
        int pos = -1;
        if (charBounds.length > 0) {
            for (int co = 0; co < charBounds.length; co++)
            {
                Rect crv = toViewRect(new Rect(charBounds[co].left, charBounds[co].top, charBounds[co].right, charBounds[co].bottom));
                // The loop does not break, so the last matching box on that row wins.
                if (viewy >= crv.top && viewy <= crv.bottom)
                    pos = co;
            }
        }
        if (pos != -1)
            return pos;
        return charBounds.length - 1;
    }

    public final Rect toViewRect(Rect r)
    {
        // Works on a copy, so the stored box is left unchanged.
        Rect vr = new Rect(r);
        double factor = pageView.getFactor();

        // Subtracting the field origin makes the box relative to this overlay; each edge is then
        // scaled with the page view's factor and truncated to an int.
        vr.offset(-this.bounds.left, -this.bounds.top);
        double left = vr.left;
        vr.left = (int) SchemaBuilder.scale(left, left, left, factor);
        double top = vr.top;
        vr.top = (int) SchemaBuilder.scale(top, top, top, factor);
        double right = vr.right;
        vr.right = (int) SchemaBuilder.scale(right, right, right, factor);
        double bottom = vr.bottom;
        vr.bottom = (int) SchemaBuilder.scale(bottom, bottom, bottom, factor);
        return vr;
    }

    public final void setSelectionRange(int selStart, int selEnd)
    {
        // The edit box and this editor's fields, handles and drawing are changed together, so they
        // stay in sync.
        editText.setSelection(selStart, selEnd);
        updateHandles(selStart, selEnd);
    }

    @Override
    public final void onDraw(Canvas c)
    {
        // Once closed, this view draws nothing at all.
        if (closed) {
            return;
        }

        super.onDraw(c);

        if (!editable) {
            return;
        }

        // nothing is drawn while a field value save is pending
        if (pendingSave) {
            return;
        }

        if (selStart == selEnd)
        {
            Paint p = new Paint();
            p.setColor(android.graphics.Color.RED);

            // draw a caret.
            int thickness = DialogHelper.dpToPx(4.0F);
            Rect caretRect = getCaretRect();
            Rect offsetRect = new Rect(caretRect);
            Rect viewRect = new Rect(0, 0, getWidth(), getHeight());
            // intersect shrinks viewRect to the overlap, so the untouched copy is drawn; the caret
            // appears only if it overlaps this view.
            if (viewRect.intersect(caretRect))
                c.drawRect(offsetRect, p);
        }
        else {

            // paint a grey box around the selected area
            Paint gp = new Paint();
            gp.setColor(android.graphics.Color.DKGRAY);
            // An alpha of 50 out of 255 lets the text show through the grey boxes.
            gp.setAlpha(50);

            if (charBounds != null && charBounds.length > 0) {
                // Boxes past the array end are skipped; each selected character gets its own
                // translucent box.
                int maxSelEnd = Math.min(selEnd, charBounds.length);
                for (int co = selStart; co < maxSelEnd; co++)
                {
                    Rect crv = toViewRect(new Rect(charBounds[co].left, charBounds[co].top, charBounds[co].right, charBounds[co].bottom));
                    c.drawRect(crv, gp);
                }
            }
        }
    }

    public final void updateHandles(int selStart, int selEnd)
    {
        // The selection is recorded even when there are no boxes, so later drawing and scrolling
        // see the current values.
        this.selStart = selStart;
        this.selEnd = selEnd;

        if (charBounds == null || charBounds.length <= 0) {
            return;
        }

        if (!suppressHandles) {
            // A caret hides both handles. A range puts the upper handle at the top-left of its
            // first character and the lower one at the bottom-right of its last, with the last
            // index clamped like in invalidateBounds.
            if (selStart == selEnd) {
                upperHandle.setVisibility(View.GONE);
                lowerHandle.setVisibility(View.GONE);
            }
            else {
                Rect vr = toViewRect(charBounds[selStart]);
                upperHandle.setPoint(vr.left, vr.top);
                int maxSelEnd = Math.min(selEnd - 1, charBounds.length - 1);
                vr = toViewRect(charBounds[maxSelEnd]);
                lowerHandle.setPoint(vr.right, vr.bottom);
                upperHandle.setVisibility(View.VISIBLE);
                lowerHandle.setVisibility(View.VISIBLE);
            }
        }

        invalidate();
    }

    // dispatch TouchEvents to handles, if visible, before passing to super
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event)
    {
        // The handles get each touch first, and a touch one of them consumes never reaches the
        // edit box.
        if (upperHandle.dispatchTouchEvent(event))
            return true;
        if (lowerHandle.dispatchTouchEvent(event))
            return true;
        return super.dispatchTouchEvent(event);
    }

    public final void dismissPopup()
    {
        if (popupMenu != null)
            popupMenu.dismiss();
        // The field is cleared even when there was no popup.
        popupMenu = null;
    }

    public final void showPopupMenu()
    {
        if (popupMenu != null)
            dismissPopup();

        ConfigOptions opts = ConfigOptions.getInstance();
        // With options present and both copy and paste turned off, no menu is shown; without
        // options, the full menu is used.
        if (opts != null && !opts.isPasteEnabled() && !opts.isCopyEnabled())
            return;

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(LayoutIds.sodk_editor_form_edittext_popup, null);
        popupMenu = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupMenu.setOutsideTouchable(true);
        // Made non-focusable before it is shown, so the edit box keeps input focus while the menu
        // is open.
        popupMenu.setFocusable(false);

        int dx = 0;
        int dy = 0;
        // When the lower handle is visible, the menu drops below it by the handle's height, so it
        // does not cover the handle.
        if (lowerHandle.getVisibility() == View.VISIBLE) {
            dx = 0;
            dy = lowerHandle.getHeight();
        }
        popupMenu.showAsDropDown(this, dx, dy);

        popupMenu.setOnDismissListener(new PopupDismissListener(this, 3));

        View selectAll = popupView.findViewById(ViewIds.select_all);
        View cut =  popupView.findViewById(ViewIds.cut);
        View copy = popupView.findViewById(ViewIds.copy);
        View paste = popupView.findViewById(ViewIds.paste);

        // These are read from the edit box and hide the fields of the same name.
        int selStart = editText.getSelectionStart();
        int selEnd = editText.getSelectionEnd();
        int textLen = editText.getText().toString().length();

        // don't show cut,copy if no selection
        if (selStart == selEnd) {
            cut.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
        }

        // don't show select all if everything is selected
        if (selStart == 0 && selEnd == textLen) {
            selectAll.setVisibility(View.GONE);
        }

        if (opts != null) {
            if (!opts.isPasteEnabled()) {
                paste.setVisibility(View.GONE);
            }
            if (!opts.isCopyEnabled()) {
                copy.setVisibility(View.GONE);
            }
        }

        selectAll.setOnClickListener(new FormTextClickListener(this, 0));
        cut.setOnClickListener(new ClickHandler(3, this, opts));
        copy.setOnClickListener(new FormTextClickListener(this, 1));
        paste.setOnClickListener(new FormTextClickListener(this, 2));
    }

    private Rect getCaretRect()
    {
        int thickness = DialogHelper.dpToPx(4.0F);
        Rect caretRect = new Rect();

        // default caret if there no char bounds, e.g. editbox is empty
        if (charBounds == null || charBounds.length == 0) {
            // With no boxes, such as when the field is empty, the caret is a full-height bar 2
            // pixels in from the left.
            caretRect.set(2, 0, thickness + 2, getHeight());
            return caretRect;
        }

        Rect cursorPos;
        // A caret past the last box is drawn at the left edge of the last character.
        if (selStart < charBounds.length)
            cursorPos = new Rect(charBounds[selStart]);
        else
            cursorPos = new Rect(charBounds[charBounds.length - 1]);
        caretRect.set(
                cursorPos.left,
                cursorPos.top,
                cursorPos.left,
                cursorPos.bottom
        );
        caretRect = toViewRect(caretRect);
        // The caret is a zero-width line mapped to view space and then widened to 4dp.
        caretRect.right = caretRect.left + thickness;
        return caretRect;
    }

    private void setWidgetText(String text)
    {
        // The value is stored with one trailing space, and the page is rendered again so the
        // widget shows it.
        formField.setValue(text + " ");
        docController.updatePage(pageIndex);

        pendingSave = true;
    }

    private String getSelectedText()
    {
        int selStart = editText.getSelectionStart();
        int selEnd = editText.getSelectionEnd();
        return editText.getText().subSequence(selStart, selEnd).toString();
    }

    /**
     * These static wrappers let other classes reach the private helpers.
     */
    public static void accessSetWidgetText(PDFFormTextEditor editor, String text)
    {
        editor.setWidgetText(text);
    }

    public static String accessGetSelectedText(PDFFormTextEditor editor)
    {
        return editor.getSelectedText();
    }

    /**
     * Removes the selected range and puts the caret where it began. For "hello world" with [5, 11)
     * selected, the text becomes "hello" with the caret at 5; an empty selection changes nothing.
     */
    public static void deleteSelection(PDFFormTextEditor editor)
    {
        int selStart = editor.editText.getSelectionStart();
        int selEnd = editor.editText.getSelectionEnd();
        if (selStart == selEnd)
            return;
        String oldText = editor.editText.getText().toString();
        String before = oldText.substring(0, selStart);
        String after = oldText.substring(selEnd);
        editor.editText.setText(before + after);
        editor.setSelectionRange(selStart, selStart);
    }

    public static void dragHandle(PDFFormTextEditor editor, int handleType, Point absPos) {
        int selStart = editor.editText.getSelectionStart();
        int selEnd = editor.editText.getSelectionEnd();

        // 1 means the upper handle and 2 the lower; any other value does nothing.
        int which = handleType;
        int nearest = editor.charIndexAt(absPos.x, absPos.y);

        if (nearest < 0) {
            return;
        }
        if (which == 1) {
            // upper handle moved
            if (absPos.y < 0)
                nearest = 0;
            // The start stays at least one before the end, so the selection never collapses. For
            // example, selEnd 5 and nearest 7 give selStart 4.
            int maxSelStart = selEnd - 1;
            if (nearest < maxSelStart)
                selStart = nearest;
            else
                selStart = maxSelStart;
        }
        else if (which == 2) {
            // lower handle moved
            int minSelEnd = selStart + 1;
            int maxIndex = editor.editText.getText().toString().length();
            // The end is kept at least one past the start and at most the text length. For
            // example, selStart 3 and nearest 2 give selEnd 4.
            if (nearest > minSelEnd)
                selEnd = Math.min(nearest, maxIndex);
            else
                selEnd = Math.min(minSelEnd, maxIndex);
        }
        else {
            return;
        }
        editor.setSelectionRange(selStart, selEnd);
        editor.invalidate();
    }
}
