package app.editor2;

import android.graphics.PointF;

import com.artifex.solib.animation.SOAnimationEasings;

/**
 * An Effect step that eases state.rotation from start to end by the step's progress, using the
 * easing chosen by type. It raises rotationChanged only when the value differs.
 */
public final class FloatStep extends Effect {

    public final AnimationPlayer host;

    public float start;
    public float end;
    public int type;

    public FloatStep(AnimationPlayer host) {
        super(host);
        this.host = host;
        new PointF();
        start = 0.0f;
        end = 1.0f;
        type = 0;
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        float startValue = start;
        // The easing takes a delta, so start 0 and end 90 pass 0 and 90.
        float endValue = end - startValue;
        float rotation = SOAnimationEasings.a(type, startValue, endValue, progress);
        if (rotation != state.rotation) {
            state.rotation = rotation;
            state.rotationChanged = true;
        }
        host.getClass();
    }
}
