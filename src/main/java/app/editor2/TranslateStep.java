/*
 * An Effect step that eases the state's position along x and y from start to end by progress,
 * using one easing type for both axes.
 */
package app.editor2;

import android.graphics.PointF;

import com.artifex.solib.animation.SOAnimationEasings;

public final class TranslateStep extends Effect {

    public final AnimationPlayer host;

    public PointF start = new PointF();
    public PointF end = new PointF();
    public int type = 0;

    public TranslateStep(AnimationPlayer host) {
        super(host);
        this.host = host;
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        float startX = start.x;
        float x = SOAnimationEasings.a(type, startX, end.x - startX, progress);
        float startY = start.y;
        float y = SOAnimationEasings.a(type, startY, end.y - startY, progress);
        // setPosition raises positionChanged only when the new point differs.
        state.setPosition(new PointF(x, y));
        host.getClass();
    }
}
