package app.editor2;

import com.artifex.solib.o_2;
import com.artifex.sonui.editor.AnimationLayerView;

// Counts render callbacks: every `interval` ticks a new iteration begins, and once
// `repeatTotal` iterations are done the view's state is taken over and `next` is called.
// An error ends the run at once.

public final class RepeatCountListener implements o_2
{
    public final AnimationLayerView view;
    public final int repeatTotal;
    public final o_2 next;
    public final int interval;
    public int tick;
    public int iteration;

    public RepeatCountListener(AnimationLayerView view0, int interval0, int repeatTotal0, o_2 next0)
    {
        view = view0;
        tick = 0;
        iteration = 0;
        interval = interval0;
        repeatTotal = repeatTotal0;
        next = next0;
    }

    @Override
    public final void a(int error)
    {
        // Any nonzero error clears the view's B, redraws and passes the error on without counting
        // further ticks.
        if (error != 0)
        {
            view.B = null;
            view.invalidate();
            next.a(error);
            return;
        }
        tick++;
        // Ticks reset at interval. For example, interval 3 and repeatTotal 2 finish on the sixth
        // tick.
        if (tick == interval)
        {
            iteration++;
            tick = 0;
        }
        // The check runs after the increment, so a repeatTotal of 0 is never matched and the run
        // would not end here.
        if (iteration == repeatTotal)
        {
            view.y = view.q;
            view.z.set(view.w);
            view.A = view.x;
            next.a(error);
            return;
        }
        // Requests the next callback with the current tick and iteration, using this listener
        // again.
        view.b(view, tick, iteration, this);
    }
}
