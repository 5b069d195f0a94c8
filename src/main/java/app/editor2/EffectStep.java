/*
 * An Effect step whose behaviour depends on mode. Mode 0 drives a ColourEffectAnimation held in
 * value. Mode 1 moves the state's position to a PointF once progress reaches 1. Other modes swap
 * in a colour object once progress reaches 1. The constructors fill value to suit the mode. In
 * mode 0, start ends an animation that is already running at its end point instead of calling the
 * base start.
 */
package app.editor2;

import android.graphics.PointF;

import app.animation.ColourEffectAnimation;

import com.artifex.solib.animation.SOAnimationColourEffectCommand;
import com.artifex.sonui.editor.AnimationLayerView;

public final class EffectStep extends Effect {
    // 0: colour effect, 1: position, 2: colour
    public final int mode;
    public final AnimationPlayer host;
    /**
     * Holds the target that apply casts according to mode, so its type must match the mode.
     */
    public Object value;

    public EffectStep(AnimationPlayer host, int mode) {
        super(host);
        this.mode = mode;
        this.host = host;
        // Mode 2 starts with an empty colour object, and every other mode starts with an empty
        // PointF.
        switch (mode) {
            case 2:
                value = new com.artifex.solib.i_2();
                host.getClass();
                return;
            default:
                value = new PointF();
                host.getClass();
                return;
        }
    }

    @Override
    public final void apply(AnimationState state) {
        switch (this.mode) {
            case 0: {
                // Color/colour animations.
                ColourEffectAnimation colorEffectAnimation = (ColourEffectAnimation) this.value;
                // The animation is started only while it is neither started nor running, so apply
                // calls on later ticks do not restart it.
                if (colorEffectAnimation != null && !colorEffectAnimation.animation.isStarted() && !colorEffectAnimation.animation.isRunning()) {
                    colorEffectAnimation.animation.start();
                }
                host.getClass();
                return;
            }
            case 1:
                // Position is not interpolated. It jumps to the target only when progress reaches
                // 1.
                if (progress >= 1.0F) {
                    state.setPosition((PointF) this.value);
                }
                host.getClass();
                return;
            default:
                if (progress >= 1.0F) {
                    com.artifex.solib.i_2 current = state.colour;
                    com.artifex.solib.i_2 colour = (com.artifex.solib.i_2) this.value;
                    // Only a colour that differs marks the state as changed.
                    if (!colour.equals(current)) {
                        state.colour = colour;
                        state.colourChanged = true;
                    }
                }
                host.getClass();
                return;
        }
    }

    @Override
    public void start(AnimationState state) {
        switch (mode) {
            case 0: {
                ColourEffectAnimation colorEffectAnimation = (ColourEffectAnimation) this.value;
                if (colorEffectAnimation != null && colorEffectAnimation.animation.isStarted() && colorEffectAnimation.animation.isRunning()) {
                    // End an existing color/colour animation at its end-point
                    colorEffectAnimation.animation.end();
                    // With value cleared, later apply and start calls see null and skip the
                    // animation, and the base start is not called in this branch.
                    this.value = null;
                } else {
                    super.start(state);
                }
                return;
            }
            default:
                super.start(state);
                return;
        }
    }

    // colour effects
    public EffectStep(AnimationPlayer host, SOAnimationColourEffectCommand cmd, AnimationLayerView layerView) {
        super(host);
        this.mode = 0;
        this.host = host;
        value = null;
        int type = cmd.a;
        // Only colour-effect types 0 to 5 build an animation. Any other type leaves value null,
        // which apply and start both skip. The duration is k scaled by 1000 and truncated, so 0.5
        // gives 500.
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
            value = new ColourEffectAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), type, layerView);
        }
        host.getClass();
    }
}
