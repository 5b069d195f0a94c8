/*
 * Filters form field text against per-character rectangles. a() must run first, capturing one Rect
 * per character. run() then keeps only characters whose rectangle lies horizontally inside the
 * editor's l bounds, stores the kept rectangles in editor.n and invokes the callback. When
 * characters are dropped, the text field is rewritten and a collapsed cursor is clamped to the new
 * length.
 */
package app.editor2;

import android.graphics.Rect;

import com.artifex.sonui.editor.PDFFormTextEditor;

import java.util.ArrayList;

public final class FormTextUpdater extends com.artifex.solib.r.a_2 {

    public final PDFFormTextEditor editor;
    public final androidx.lifecycle.D_2 callback;
    /**
     * Set by a(); run() dereferences it, so a() must be called first.
     */
    public Rect[] rects;

    public FormTextUpdater(PDFFormTextEditor editor, androidx.lifecycle.D_2 callback) {
        this.editor = editor;
        this.callback = callback;
    }

    @Override // com.artifex.solib.r.a_2
    public final void a() {
        this.rects = this.editor.k.e();
    }

    @Override
    public final void run() {
        PDFFormTextEditor editor = this.editor;
        String text = editor.f.getText().toString();
        String filtered = "";
        ArrayList list = new ArrayList();
        int index = 0;
        // index counts only non-line-break characters, so it moves through rects separately from
        // the character position.
        for (char ch : text.toCharArray()) {
            Rect[] charRects = this.rects;
            // The loop stops at the end of rects, so characters past the last rectangle are
            // dropped from the filtered text.
            if (index >= charRects.length) {
                break;
            }
            if (ch == '\n' || ch == '\r') {
                // a line break gets an empty rect at the edge of the neighbouring character
                Rect rect = index == 0 ? new Rect(charRects[index].left, charRects[index].top, charRects[index].left, charRects[index].bottom) : new Rect(charRects[index - 1].right, charRects[index - 1].top, charRects[index - 1].right, charRects[index - 1].bottom);
                list.add(rect);
                // Line breaks are always kept and do not advance index, so the next character maps
                // to the same rect.
                filtered = filtered + ch;
            } else {
                if (index < charRects.length) {
                    Rect charRect = charRects[index];
                    Rect bounds = new Rect(editor.l);
                    Rect charCopy = new Rect(charRect);
                    Rect intersection = new Rect(bounds);
                    // A character is kept only if its rect overlaps the bounds and fits inside
                    // them horizontally. For example, with bounds from 10 to 100, a character rect
                    // from 95 to 105 overlaps but fails the right-edge test, so that character is
                    // dropped.
                    if (intersection.intersect(charCopy) && charCopy.left >= bounds.left && charCopy.right <= bounds.right) {
                        list.add(this.rects[index]);
                        filtered = filtered + ch;
                    }
                }
                // index advances even for a dropped character, which keeps it aligned with rects.
                index++;
            }
        }
        // Any rects left over after the text ends are appended unchanged before the result is
        // published.
        while (true) {
            Rect[] remainingRects = this.rects;
            if (index >= remainingRects.length) {
                editor.n = (Rect[]) list.toArray(new Rect[list.size()]);
                this.callback.run();
                // If nothing was removed, the text field is left untouched.
                if (filtered.equals(text)) {
                    return;
                }
                int selectionStart = editor.f.getSelectionStart();
                int selectionEnd = editor.f.getSelectionEnd();
                editor.f.setText(filtered);
                // Only a collapsed cursor is restored, clamped to the shorter text. For example, a
                // cursor at 12 with a filtered length of 9 moves to 9. A range selection is not
                // restored after setText.
                if (selectionStart == selectionEnd) {
                    int length = filtered.length();
                    if (selectionStart > length) {
                        selectionStart = length;
                    }
                    editor.n(selectionStart, selectionStart);
                    return;
                }
                return;
            }
            list.add(remainingRects[index]);
            index++;
        }
    }
}
