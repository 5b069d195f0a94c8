/*
 * Declares the view operations that animation code needs: a clip path, measured size and redraw
 * requests.
 */
package app.editor2;

import android.graphics.Path;

public interface AnimatedView
{
    public void setClipPath(Path clipPath);
    public int getMeasuredHeight();
    public int getMeasuredWidth();
    public void invalidate();
    public void postInvalidate();
}
