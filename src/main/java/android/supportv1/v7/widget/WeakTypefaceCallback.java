/*
 * Font-load callback that, while the owning TextStyleHelper still has an async font pending,
 * stores the loaded typeface on it and applies it with the helper's style to the text view, if
 * that view has not been collected.
 */
package android.supportv1.v7.widget;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import fonts.FontResources;

/**
 * Applies a retrieved typeface to the text view, if it is still referenced.
 */

public final class WeakTypefaceCallback extends FontResources.FontCallback {

    public final TextStyleHelper holder;
    /**
     * Weak so a pending font load does not keep the text view alive.
     */
    public final WeakReference viewRef;

    public WeakTypefaceCallback(TextStyleHelper holder, WeakReference viewRef) {
        this.holder = holder;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (this.holder.asyncFontPending) {
            this.holder.fontTypeface = typeface;
            final TextView textView = (TextView) this.viewRef.get();
            if (textView != null) {
                final TextStyleHelper textHops = this.holder;
                textView.setTypeface(typeface, textHops.style);
            }
        }
    }
}
