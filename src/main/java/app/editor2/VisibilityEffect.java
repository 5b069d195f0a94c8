/*
 * Effect that, once its progress reaches 1, copies its visible value onto the animation state. It
 * sets positionChanged only when the value actually differs.
 */
package app.editor2;

public final class VisibilityEffect extends Effect
{
    public final AnimationPlayer player;
    public boolean visible = false;

    public VisibilityEffect(AnimationPlayer host0)
    {
        super(host0);
        player = host0;
    }

    @Override
    public final void apply(AnimationState s)
    {
        if (progress >= 1.0f)
        {
            if (visible != s.visible)
            {
                s.visible = visible;
                s.positionChanged = true;
            }
        }
    }
}
