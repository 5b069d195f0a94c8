package app.editor2;

import android.graphics.PointF;

import com.artifex.solib.animation.SOAnimationEasings;

/**
 * An Effect step that eases state.scaleX and state.scaleY separately from their start values to
 * their end values by the step's progress. Both axes use the same easing type, and scaleChanged is
 * raised when either axis differs.
 */
public final class ScaleStep extends Effect {

    public final AnimationPlayer host;

    public float startY = 0.0f;
    public float startX = 0.0f;
    public float endY = 1.0f;
    public float endX = 1.0f;
    public int type;

    public ScaleStep(AnimationPlayer host) {
        super(host);
        this.host = host;
        new PointF();
        type = 0;
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        float startValue = startX;
        float endValue = endX - startValue;
        float sx = SOAnimationEasings.a(type, startValue, endValue, progress);
        startValue = startY;
        endValue = endY - startValue;
        float sy = SOAnimationEasings.a(type, startValue, endValue, progress);
        // Both axes are written together, so a change on one axis rewrites both fields and raises
        // a single flag.
        if (sx != state.scaleX || sy != state.scaleY) {
            state.scaleX = sx;
            state.scaleY = sy;
            state.scaleChanged = true;
        }
        host.getClass();
    }
}
