/*
 * An Effect step that sets state.opacity to a fixed value only once progress reaches 1. It raises
 * opacityChanged when the value differs, and before that it leaves opacity alone.
 */
package app.editor2;

public final class ValueStep extends Effect {

    public final AnimationPlayer host;

    public float value = 0.0f;

    public ValueStep(AnimationPlayer host) {
        super(host);
        this.host = host;
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        if (progress >= 1.0f) {
            if (value != state.opacity) {
                state.opacity = value;
                state.opacityChanged = true;
            }
        }
        host.getClass();
    }
}
