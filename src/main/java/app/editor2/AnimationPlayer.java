/*
 * Turns a slide's animation command list into one AnimationState per layer and drives those states
 * on a timer. processCommands reads commands from a saved cursor and finds or creates the state
 * for each command's layer id. Each command then does one of four things to that state: swaps in a
 * new layer view, detaches its view, queues a wait group, or adds a timed effect. An event wait
 * stops the read, so the commands after it are only read by a later call. start schedules
 * FrameTask about every 33 ms, unless a timer already exists or allFinished reports nothing left
 * to run.
 */
package app.editor2;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import app.common.DimensionConverter;
import app.explorer.ViewerDelegate;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.i_2;
import com.artifex.solib.animation.SOAnimationColourEffectCommand;
import com.artifex.solib.animation.SOAnimationCommand;
import com.artifex.solib.animation.SOAnimationDisposeCommand;
import com.artifex.solib.animation.SOAnimationFadeCommand;
import com.artifex.solib.animation.SOAnimationMoveCommand;
import com.artifex.solib.animation.SOAnimationPlotCommand;
import com.artifex.solib.animation.SOAnimationRenderCommand;
import com.artifex.solib.animation.SOAnimationRotateCommand;
import com.artifex.solib.animation.SOAnimationScaleCommand;
import com.artifex.solib.animation.SOAnimationSetOpacityCommand;
import com.artifex.solib.animation.SOAnimationSetPositionCommand;
import com.artifex.solib.animation.SOAnimationSetTransformCommand;
import com.artifex.solib.animation.SOAnimationSetVisibilityCommand;
import com.artifex.solib.animation.SOAnimationWaitForEventCommand;
import com.artifex.solib.animation.SOAnimationWaitForLayerCommand;
import com.artifex.solib.animation.SOAnimationWaitForTimeCommand;
import com.artifex.sonui.editor.AnimationLayerView;
import com.artifex.sonui.editor.SlideShowPageLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

public final class AnimationPlayer
{
    public final SODoc document;
    public final SOPage page;
    /**
     * Holds one state per layer id. targetFor appends a new state the first time an id is seen, so
     * the list only grows while commands are read.
     */
    public ArrayList<AnimationState> targets;
    public SOAnimationCommand[] commands;
    /**
     * Index of the next command to read. It persists across processCommands calls, which is how
     * reading resumes after an event wait.
     */
    public int commandIndex;
    public boolean paused = false;
    public boolean active = true;
    public final SlideShowPageLayout layout;
    /**
     * Null until start creates it. A non-null timer makes start return without scheduling a second
     * one.
     */
    public Timer timer;

    public static void start(AnimationPlayer host)
    {
        if (host.timer != null)
            return;
        if (host.allFinished())
            return;
        if (host.layout.g != null)
        {
            host.layout.getPageNumber();
        }

        // With scheduleAtFixedRate and delay 0, the first FrameTask runs at once, and fixed-rate
        // timing makes late runs catch up rather than drift.
        host.timer = new Timer();
        FrameTask frameTask = new FrameTask(host, 0);
        host.timer.scheduleAtFixedRate(frameTask, 0, 33);  // 30 fps
    }

    /**
     * Only stores the document, page and layout. targets and commands are not set here and must be
     * assigned before start or processCommands, since both iterate them.
     */
    public AnimationPlayer(SODoc doc0, SOPage page0, SlideShowPageLayout layout)
    {
        document = doc0;
        page = page0;
        paused = false;
        active = true;
        this.layout = layout;
    }

    /**
     * A target stays unfinished only if it has pending effects or its first group waits on
     * something other than an event. A target whose remaining groups begin with an event wait
     * (eventId not -1) counts as finished, so start won't run a timer while playback only waits
     * for an event. An empty targets list returns true.
     */
    public boolean allFinished()
    {
        for (AnimationState s : targets)
        {
            if (s.pendingGroups.size() > 0)
                return false;
            if (s.groups.size() > 0)
            {
                if (s.groups.isEmpty() || s.groups.get(0).eventId == -1)
                    return false;
            }
        }
        return true;
    }

    /**
     * Linear search by each state's type, where the first match wins. When nothing matches, a new
     * AnimationState is built for this player and appended, so the call never returns null.
     */
    public AnimationState targetFor(int frameNumber)
    {
        AnimationState result = null;
        for (AnimationState s : targets)
        {
            if (s.type == frameNumber)
            {
                result = s;
                break;
            }
        }
        if (result == null)
        {
            result = new AnimationState(this, frameNumber);
            targets.add(result);
        }
        return result;
    }

    /**
     * Reads from commandIndex onward until the array ends or an event wait is queued. The index is
     * incremented before each command is handled, so a later call resumes with the command after
     * the event wait. An empty array returns at once.
     */
    public void processCommands()
    {
        do
        {
            if (commandIndex >= commands.length)
            {
                return;
            }
            SOAnimationCommand c = commands[commandIndex++];
            AnimationState target = targetFor(c.b);
            if (c instanceof SOAnimationRenderCommand)
            {
                SOAnimationRenderCommand r = (SOAnimationRenderCommand)c;
                // A render for a target that already has a layer view first detaches the old view
                // from the layout, so only the newest view for that target stays attached.
                if (target.layerView != null)
                {
                    target.layerView.c(true);
                    layout.removeView(target.layerView);
                    layout.invalidate();
                }
                target.layerView = new AnimationLayerView(layout.getContext(), document, page, r.a, new PointF(r.d.x, r.d.y), new RectF(r.e, r.f, r.g, r.h), layout.f);
                // Fits the new layer to the width and height of layout.b. zoomToFitRect gives
                // separate x and y factors, and the smaller one is used so the page fits in both
                // directions; for example, factors 0.5 and 0.8 give 0.5.
                int w = layout.b.getWidth();
                int h = layout.b.getHeight();
                SOPage layerPage = target.layerView.s;
                if (layerPage != null)
                {
                    PointF factors = layerPage.zoomToFitRect(w, h);
                    target.layerView.a(Math.min(factors.x, factors.y));
                }
                layout.h.add(target.layerView);
                target.layerView.e(new ViewerDelegate(target.layerView, 2));
            }
            else if (c instanceof SOAnimationDisposeCommand)
            {
                SOAnimationDisposeCommand d = (SOAnimationDisposeCommand)c;
                // Detaches the view from the layout, but the target keeps its layerView reference.
                if (target.layerView != null)
                {
                    target.layerView.c(true);
                    layout.removeView(target.layerView);
                    layout.invalidate();
                }
            }
            else if (c instanceof SOAnimationWaitForTimeCommand)
            {
                SOAnimationWaitForTimeCommand wc = (SOAnimationWaitForTimeCommand)c;
                Date tNow = new Date();
                // Converts seconds to milliseconds, with the cast truncating: 1.5 gives 1500 ms
                // and 0.0004 gives 0. The deadline is an absolute wall-clock time counted from
                // now.
                long ms = (long)(wc.a * 1000);
                long t = tNow.getTime() + ms;
                Date t2 = new Date(t);
                WaitStep g = new WaitStep();
                g.created = new Date();
                g.deadline = t2;
                target.groups.add(g);
            }
            else if (c instanceof SOAnimationWaitForLayerCommand)
            {
                SOAnimationWaitForLayerCommand wc = (SOAnimationWaitForLayerCommand)c;
                int mode = wc.c;
                AnimationState layerTarget = targetFor(wc.a);
                // Any mode other than 1 adds a mode-1 LayerWaitEffect at time 0 to the layer. The
                // target's new group records that layer in layerEnd, and the effect clears that
                // field once it completes.
                if (mode != 1)
                {
                    LayerWaitEffect lwef = new LayerWaitEffect(layerTarget.host, target, 1);
                    float offset = 0.0f;
                    lwef.startValue = offset;
                    lwef.step = 0.001f;  // a nominal millisecond
                    layerTarget.addStep(lwef);
                    WaitStep g = new WaitStep();
                    g.created = new Date();
                    g.layerEnd = layerTarget;
                    target.groups.add(g);
                }
                else
                {
                    // Mode 1 instead pairs a mode-0 effect with layerStart, timed to the latest
                    // end time found on the layer.
                    LayerWaitEffect lwef = new LayerWaitEffect(layerTarget.host, target, 0);
                    // the wait effect starts when the latest effect of the layer's
                    // last group (or of its pending effects) ends.
                    float offset = 0.0f;  // it's a time.
                    ArrayList<Effect> lastGroup = !layerTarget.groups.isEmpty() ? ((WaitStep) DimensionConverter.fromEnd(1, layerTarget.groups)).effects : layerTarget.pendingGroups;
                    for (Effect eff : lastGroup)
                    {
                        // An effect ends at its start plus duration times repeats. For example,
                        // start 0.5, step 2 and repeatCount 1 end at 2.5, so if another effect
                        // ends at 1.0 the offset becomes 2.5. An empty group leaves the offset at
                        // 0.
                        float endTime = eff.startValue + eff.step * eff.repeatCount;
                        if (endTime > offset)
                            offset = endTime;
                    }
                    lwef.startValue = offset;
                    lwef.step = 0.001f;  // a nominal millisecond
                    layerTarget.addStep(lwef);
                    WaitStep g = new WaitStep();
                    g.created = new Date();
                    g.layerStart = layerTarget;
                    target.groups.add(g);
                }
            }
            else if (c instanceof SOAnimationWaitForEventCommand)
            {
                SOAnimationWaitForEventCommand wc = (SOAnimationWaitForEventCommand)c;
                int eventId = wc.a;
                WaitStep g = new WaitStep();
                g.created = new Date();
                g.eventId = eventId;
                target.groups.add(g);
                // Stops reading here, so commands after an event wait are only read by a later
                // call, which resumes at commandIndex.
                return;
            }
            else if (c instanceof SOAnimationPlotCommand)
            {
                SOAnimationPlotCommand sc = (SOAnimationPlotCommand)c;
                // Plot, visibility, position and opacity commands become steps with a 0.001
                // duration, so each completes almost as soon as its start time is reached.
                SlideShowStep sss = new SlideShowStep(this);
                sss.startValue = sc.a;
                sss.step = 0.001f;
                sss.position = sc.c;
                sss.pageIndex = sc.d;
                target.addStep(sss);
            }
            else if (c instanceof SOAnimationSetVisibilityCommand)
            {
                SOAnimationSetVisibilityCommand av = (SOAnimationSetVisibilityCommand)c;
                VisibilityEffect ve = new VisibilityEffect(this);
                ve.startValue = av.a;
                ve.step = 0.001f;
                ve.visible = av.c;
                target.addStep(ve);
            }
            else if (c instanceof SOAnimationSetPositionCommand)
            {
                SOAnimationSetPositionCommand av = (SOAnimationSetPositionCommand)c;
                EffectStep es = new EffectStep(this, 1);
                es.startValue = av.a;
                es.step = 0.001f;
                es.payload = av.c;
                target.addStep(es);
            }
            else if (c instanceof SOAnimationSetOpacityCommand)
            {
                SOAnimationSetOpacityCommand av = (SOAnimationSetOpacityCommand)c;
                ValueStep opacityStep = new ValueStep(this);
                opacityStep.startValue = av.a;
                opacityStep.step = 0.001f;
                opacityStep.value = av.c;
                target.addStep(opacityStep);
            }
            else if (c instanceof SOAnimationSetTransformCommand)
            {
                SOAnimationSetTransformCommand st = (SOAnimationSetTransformCommand)c;
                EffectStep transformStep = new EffectStep(this, 2);
                // EffectStep mode 2 supplies the payload object, and the command's six transform
                // values are copied into it.
                i_2 transform = (i_2)transformStep.payload;
                transform.a = st.c;
                transform.b = st.d;
                transform.c = st.e;
                transform.d = st.f;
                transform.e = st.g;
                transform.f = st.h;
                target.addStep(transformStep);
            }
            else if (c instanceof SOAnimationMoveCommand)
            {
                SOAnimationMoveCommand am = (SOAnimationMoveCommand)c;
                TranslateStep translateStep = new TranslateStep(this);
                // Timed effects copy autoReverse, reversed, repeatCount, start time and duration
                // from the command. With autoReverse on and an even repeatCount, Effect.start
                // flips reversed before the first apply.
                translateStep.autoReverse = am.i;
                translateStep.reversed = am.h;
                translateStep.repeatCount = am.g;
                translateStep.startValue = am.j;
                translateStep.step = am.k;
                translateStep.startPoint = am.a;
                translateStep.endPoint = am.c;
                translateStep.elapsed = am.d;
                target.addStep(translateStep);
            }
            else if (c instanceof SOAnimationFadeCommand)
            {
                SOAnimationFadeCommand af = (SOAnimationFadeCommand)c;
                // The fade is bound to the target's layer view as it is when this command is read,
                // so a render for the same target read later doesn't change it.
                FadeStep fadeStep = new FadeStep(this, af, target.layerView);
                fadeStep.autoReverse = af.i;
                fadeStep.reversed = af.h;
                fadeStep.repeatCount = af.g;
                fadeStep.startValue = af.j;
                fadeStep.step = af.k;
                fadeStep.startValue2 = af.d;
                fadeStep.endValue = af.e;
                fadeStep.frame = af.f;
                target.addStep(fadeStep);
            }
            else if (c instanceof SOAnimationScaleCommand)
            {
                SOAnimationScaleCommand as = (SOAnimationScaleCommand)c;
                ScaleStep scaleStep = new ScaleStep(this);
                scaleStep.autoReverse = as.i;
                scaleStep.reversed = as.h;
                scaleStep.repeatCount = as.g;
                scaleStep.startValue = as.j;
                scaleStep.step = as.k;
                scaleStep.startX = as.a;
                scaleStep.startY = as.c;
                scaleStep.endX = as.d;
                scaleStep.endY = as.e;
                scaleStep.elapsed = as.l;
                target.addStep(scaleStep);
            }
            else if (c instanceof SOAnimationRotateCommand)
            {
                SOAnimationRotateCommand ar = (SOAnimationRotateCommand)c;
                FloatStep rotateStep = new FloatStep(this);
                rotateStep.autoReverse = ar.i;
                rotateStep.reversed = ar.h;
                rotateStep.repeatCount = ar.g;
                rotateStep.startValue = ar.j;
                rotateStep.step = ar.k;
                rotateStep.startValue3 = ar.c;
                rotateStep.endValue = ar.d;
                rotateStep.elapsed = ar.e;
                target.addStep(rotateStep);
            }
            else if (c instanceof SOAnimationColourEffectCommand)
            {
                SOAnimationColourEffectCommand av = (SOAnimationColourEffectCommand)c;
                // Like the fade, the colour effect gets the layer view current when the command is
                // read.
                EffectStep colorEffectStep = new EffectStep(this, av, target.layerView);
                colorEffectStep.autoReverse = av.i;
                colorEffectStep.reversed = av.h;
                colorEffectStep.repeatCount = av.g;
                colorEffectStep.startValue = av.j;
                colorEffectStep.step = av.k;
                target.addStep(colorEffectStep);
            }
        } while (commandIndex != commands.length);
    }
}
