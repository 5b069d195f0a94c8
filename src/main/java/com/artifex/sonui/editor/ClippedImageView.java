/*
 * Draws an ImageView through an optional clip path, so only the image pixels inside the path
 * appear.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClippedImageView extends ImageView
{
    public Path clipPath = null;

    public ClippedImageView(Context context) {
        this(context, null, 0);
    }

    public ClippedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClippedImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Ensures onDraw runs, since the clipping happens there.
        this.setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Saving before clipping and restoring afterwards keeps the clip from affecting later
        // drawing on the same canvas.
        if (this.clipPath != null)
            canvas.save();

        if (this.clipPath != null)
            canvas.clipPath(this.clipPath);

        super.onDraw(canvas);

        if (this.clipPath != null)
            canvas.restore();
    }

    /**
     * Takes effect on the next draw, because no invalidate is requested here; null turns clipping
     * off.
     */
    public void setClipPath(Path path)
    {
        this.clipPath = path;
    }
}
