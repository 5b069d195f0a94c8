/*
 * LinearLayout whose final fitSystemWindows override hands the insets to LinearLayout's own
 * handling and returns its result, so subclasses cannot change how insets are applied.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that accepts an {@link OnFitSystemWindowsListener} but does not use it.
 */
public class FitWindowsLinearLayout extends LinearLayout {

    public FitWindowsLinearLayout(Context context) {
        super(context);
    }

    public FitWindowsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    public void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener) {

    }
}
