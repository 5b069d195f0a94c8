/*
 * Dialog title text view that, when its first measurement truncates the last line, allows up to
 * two lines, switches to the theme's medium text size and measures again. Selection action mode
 * callbacks are wrapped by TextViewHelper before reaching TextView.
 */
package android.supportv1.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.supportv1.v4.widget.TextViewHelper;
import android.supportv1.v7.appcompat.R$styleable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.widget.TextView;

public class DialogTitle extends TextView {
    public DialogTitle(Context context) {
        super(context);
    }

    public DialogTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            final int lineCount = layout.getLineCount();
            // Checked first because a layout with no lines has no last line to ask about.
            if (lineCount > 0) {
                final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    setSingleLine(false);
                    setMaxLines(2);

                    TypedArray a = getContext().obtainStyledAttributes(null,
                            R$styleable.TextAppearance, android.R.attr.textAppearanceMedium, android.R.style.TextAppearance_Medium);
                    // The default 0 means no size could be read, in which case the current text
                    // size is kept.
                    int textSize = a.getDimensionPixelSize(R$styleable.TextAppearance_android_textSize, 0);
                    if (textSize != 0) {
                        // textSize is already expressed in pixels
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                    a.recycle();
                    // The first pass measured single-line text at the old size, so measuring again
                    // is what yields the new two-line height.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        super.setCustomSelectionActionModeCallback(TextViewHelper.wrapSelectionCallback(actionModeCallback, this));
    }
}
