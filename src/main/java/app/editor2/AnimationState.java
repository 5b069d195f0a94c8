package app.editor2;

import android.graphics.PointF;

import app.util.DimensionConverter;

import com.artifex.sonui.editor.AnimationLayerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Per-layer animation state. The change flags start true so the first render pushes every
 * property, and they stay set until the renderer clears them.
 */
public final class AnimationState {

    public final AnimationPlayer host;
    public final int type;

    // the current state

    public boolean visible;
    public final PointF position;
    public int depth;
    public float rotation;
    public float opacity;
    public float scaleX;
    public float scaleY;
    public com.artifex.solib.i_2 colour;
    public AnimationLayerView layerView;

    // pending animation steps (not yet running)
    public final ArrayList<Effect> steps;

    // waiting groups of steps
    public final ArrayList<WaitStep> groups;

    // change flags
    public boolean visibleChanged;
    public boolean opacityChanged;
    public boolean positionChanged;
    public boolean depthChanged;
    public boolean scaleChanged;
    public boolean rotationChanged;
    public boolean colourChanged;

    public AnimationState(AnimationPlayer host, int type) {
        this.host = host;
        this.type = type;

        visible = false;
        position = new PointF();
        depth = 0;
        rotation = 0.0F;
        opacity = 1.0F;
        scaleX = 1.0F;
        scaleY = 1.0F;
        colour = new com.artifex.solib.i_2();
        layerView = null;

        steps = new ArrayList<Effect>();
        groups = new ArrayList<WaitStep>();

        visibleChanged = true;
        opacityChanged = true;
        positionChanged = true;
        depthChanged = true;
        scaleChanged = true;
        rotationChanged = true;
        colourChanged = true;
    }

    public final void setPosition(PointF pos) {
        // don't bother if it is already where we want it
        if (pos.equals(position))
            return;

        position.x = pos.x;
        position.y = pos.y;
        positionChanged = true;
    }

    /**
     * While a wait is pending, new steps join the last waiting group, not the running list, so
     * they start only after the wait ends.
     */
    public final void addStep(Effect step) {
        if (hasPendingGroup()) {
            WaitStep group = (WaitStep) DimensionConverter.getFromEnd(1, groups);
            group.steps.add(step);
        } else {
            steps.add(step);
        }

        AnimationPlayer.start(host);
    }

    public final boolean hasPendingGroup() {
        if (!groups.isEmpty()) {
            WaitStep group = groups.get(0);
            // Only the first group decides waiting: it waits while it has a deadline, a layer
            // start or end, or an event id other than -1.
            return group.deadline != null || group.layerStart != null || group.layerEnd != null || group.eventId != -1;
        }
        return false;
    }

    public final void advanceGroup() {
        // if there is a wait again, we can't advance
        if (hasPendingGroup())
            return;

        host.getClass();

        // we can only advance if there are groups pending
        if (groups.isEmpty())
            return;

        // move the group's steps into the running list
        WaitStep group = groups.get(0);
        // Assumes waitStart was set when the group began waiting; a null value here would throw.
        if (group.steps.size() > 0) {
            // time spent waiting
            Date now = new Date();
            // Example: a 2500 ms wait gives offset 2.5, and each step start moves 2500 ms later,
            // so steps keep their relative timing.
            long waited = now.getTime() - group.waitStart.getTime();
            float offset = waited / 1000f;
            group.waitStart = null;
            // calculate the new start time for the steps
            for (Effect step : (ArrayList<Effect>) group.steps) {
                step.startTime = new Date(step.startTime.getTime() + ((long) (offset * 1000)));
            }
            steps.addAll(group.steps);
        }

        // move on
        groups.remove(0);

        // if there is work to do, do it
        if (!host.allFinished()) {
            AnimationPlayer.start(host);
        }
    }

    public final void removeFinished() {
        ArrayList<Effect> toRemove = new ArrayList<Effect>();
        for (Effect step : steps) {
            if (step.finished) {
                toRemove.add(step);
            }
        }
        steps.removeAll(toRemove);
    }
}
