/*
 * Selection defined by one integer rectangle, with its top-left corner as the start and its
 * bottom-right corner as the end. It never acts as a caret, and combineWith leaves it unchanged.
 */
package com.artifex.solib;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectSelectionLimits extends SOSelectionLimits {

    private Rect rect = null;
    private boolean active = false;

    public RectSelectionLimits(PointF a, PointF b, boolean isActive) {
        // The casts truncate toward zero, so (1.7, 2.9) and (10.2, 8.6) give Rect(1, 2, 10, 8);
        // the points are not reordered, so getStart always returns a's corner.
        rect = new Rect((int)a.x, (int)a.y, (int)b.x, (int)b.y);
        active = isActive;
    }

    public RectSelectionLimits(Rect r, boolean isActive) {
        rect = new Rect(r);
        active = isActive;
    }

    @Override
    public boolean getHasSelectionEnd() {
        boolean ret = false;
        // Both constructors set rect, so both ends exist exactly when the selection is active.
        if (active && rect != null)
            ret = true;
        return ret;
    }

    @Override
    public boolean getHasSelectionStart() {
        boolean ret = false;
        if (active && rect != null)
            ret = true;
        return ret;
    }

    @Override
    public boolean getIsActive() {
        return active;
    }

    @Override
    public boolean getIsCaret() {
        return false;
    }

    @Override
    public PointF getStart() {
        return new PointF(rect.left, rect.top);
    }

    @Override
    public PointF getEnd() {
        return new PointF(rect.right, rect.bottom);
    }

    @Override
    public RectF getBox() {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void combineWith(SOSelectionLimits rhs) {

    }

    @Override
    public void finalize() throws Throwable {
    }

}
