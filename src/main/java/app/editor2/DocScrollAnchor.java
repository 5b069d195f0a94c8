/*
 * Layout listener that, after the next layout pass, scrolls a DocView by amounts derived from
 * docView.z0, the given scale and height, then writes the scale into z0.
 */
package app.editor2;

import android.view.ViewTreeObserver;

import com.artifex.sonui.editor.DocView;

public final class DocScrollAnchor implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DocView docView;
    public final ViewTreeObserver observer;
    public final float scale;
    public final int height;
    public final int offsetX;

    public DocScrollAnchor(DocView docView, ViewTreeObserver observer, float scale, int height, int offsetX) {
        this.docView = docView;
        this.observer = observer;
        this.scale = scale;
        this.height = height;
        this.offsetX = offsetX;
    }

    // Runs once after layout: scrolls to compensate for the scale change, then stores the new scale.
    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes each registration fire only once.
        observer.removeOnGlobalLayoutListener(this);
        final float oldScale = docView.z0;

        // Example: with z0 2.0, scale 1.0 and height 1000, f is 2.0, newHeight is 2000 and deltaY
        // is 1000; an offsetX of 30 gives a deltaX of -30.
        final float f = oldScale / this.scale;
        final int newHeight = (int) (f * height);

        int deltaX = -offsetX;
        int deltaY = -(this.height - newHeight);

        docView.scrollBy(deltaX, deltaY);

        docView.z0 = this.scale;
    }
}
