/*
 * Effect that AnimationPlayer.processCommands queues on the layer being waited for. Mode 0
 * releases a target group's layerStart wait, and mode 1 releases its layerEnd wait.
 */
package app.editor2;

import java.util.ArrayList;

// Runs on the layer being waited for; once complete, it clears the matching
// wait in the target's first group and lets the target advance.

public final class LayerWaitEffect extends Effect
{
    public final AnimationPlayer player;
    public final AnimationState target;
    public final int mode;

    public LayerWaitEffect(AnimationPlayer host0, AnimationState target0, int mode0)
    {
        super(host0);
        player = host0;
        target = target0;
        mode = mode0;
    }

    @Override
    public final void apply(AnimationState s)
    {
        if (mode == 0)
        {
            if (progress >= 1.0f)
            {
                ArrayList<WaitStep> groups = target.groups;
                // Only the target's head group is checked, and only if it names this same state.
                // Otherwise the effect completes without releasing anything.
                if (!groups.isEmpty() && s == groups.get(0).layerStart)
                {
                    groups.get(0).layerStart = null;
                    target.advanceGroup();
                }
            }
        }
        else
        {
            if (progress >= 1.0f)
            {
                ArrayList<WaitStep> groups = target.groups;
                if (!groups.isEmpty() && s == groups.get(0).layerEnd)
                {
                    groups.get(0).layerEnd = null;
                    target.advanceGroup();
                }
            }
        }
    }
}
