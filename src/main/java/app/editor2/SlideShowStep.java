/*
 * An Effect step that acts only once progress reaches 1. It then places the layer at the stored
 * position, makes it visible, sets its depth and attaches its layer view to the slide show page
 * layout. Before that it changes nothing.
 */
package app.editor2;

import android.graphics.PointF;
import android.view.View;

import com.artifex.sonui.editor.SlideShowPageLayout;

public final class SlideShowStep extends Effect {
    public final AnimationPlayer host;

    public PointF position = new PointF();
    public int depth = 0;

    public SlideShowStep(AnimationPlayer host) {
        super(host);
        this.host = host;
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        int pos;
        if (progress >= 1.0F) {
            state.setPosition(position);
            if (true != state.visible) {
                state.visible = true;
                state.visibleChanged = true;
            }
            pos = depth;
            if (pos != state.depth) {
                state.depth = pos;
                state.depthChanged = true;
            }
            SlideShowPageLayout slideShowView = host.pageLayout;

            // only add the layer view if it has no parent yet
            View layerView = state.layerView;
            // Checking the parent keeps the view from being added twice, which ViewGroup.addView
            // rejects with an exception.
            if (layerView.getParent() == null) {
                slideShowView.addView(layerView);
                slideShowView.invalidate();
            }
        }
        host.getClass();
    }
}
