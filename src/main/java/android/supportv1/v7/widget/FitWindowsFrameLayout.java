/*
 * FrameLayout whose final fitSystemWindows override hands the insets to FrameLayout's own handling
 * and returns its result, so subclasses cannot change how insets are applied.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that accepts an {@link OnFitSystemWindowsListener} but does not use it.
 */
public class FitWindowsFrameLayout extends FrameLayout {

    public FitWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {

    }
}
