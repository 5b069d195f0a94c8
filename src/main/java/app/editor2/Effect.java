package app.editor2;

import java.util.Date;

/**
 * Base of the timed animation steps; subclasses put their per-frame effect in apply.
 */
public abstract class Effect
{
    public final AnimationPlayer host;
    public float startValue = 0f;
    public float step = 0.0f;
    public boolean reversed = false;
    public int repeatCount = 1;
    public boolean autoReverse = false;
    public float progress = 0f;
    public boolean started = false;
    public Date startTime;

    public Effect(AnimationPlayer host0)
    {
        host = host0;
        progress = 0;
        started = false;
        startTime = new Date();
    }

    public void start(AnimationState s)
    {
        // an auto-reversing effect flips its direction for an even repeat count
        if (autoReverse)
        {
            // With auto-reverse, an even repeat count flips the direction, so the effect finishes
            // where it began. For example, 2 repeats forward then back end at the start.
            if (repeatCount % 2 == 0)
                reversed = !reversed;
        }
        // A reversed effect starts at progress 1; otherwise at 0.
        progress = reversed ? 1.0f : 0;
        started = true;
        // Applies once at start so the first frame already shows the effect.
        apply(s);
    }

    public abstract void apply(AnimationState s);
}
