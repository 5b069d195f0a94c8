package app.editor2;

import app.animation.RandomFadeAnimation;
import app.animation.StyledFadeAnimation;
import app.animation.ViewAnimation;

import com.artifex.solib.animation.SOAnimationEasings;
import com.artifex.solib.animation.SOAnimationFadeCommand;
import com.artifex.sonui.editor.AnimationLayerView;

import java.util.Random;

/**
 * An Effect step that fades a layer in one of two ways. If a view animation exists and has not
 * started, apply starts it on the layer view. Otherwise apply eases state.opacity from start to
 * end by the step's progress. The constructor maps fade command types 1 to 13 to a
 * StyledFadeAnimation or RandomFadeAnimation variant. Other types leave animation null, so only
 * the eased opacity is used. start either calls the base start or cuts a running view animation
 * short, leaving the layer at its final opacity.
 */
public final class FadeStep extends Effect {
    public final AnimationPlayer host;
    public ViewAnimation animation;
    /**
     * These give the opacity range for the eased path, fading from 0 to 1 by default.
     */
    public float start;
    public float end;
    /**
     * Easing kind passed to SOAnimationEasings.a.
     */
    public int type;
    public final AnimationLayerView layerView;

    public FadeStep(AnimationPlayer host, SOAnimationFadeCommand cmd, AnimationLayerView layerView) {
        super(host);
        this.host = host;
        animation = null;
        start = 0.0f;
        end = 1.0f;
        type = 0;
        this.layerView = layerView;
        // Every case builds its animation the same way. The duration is k times 1000 truncated to
        // int, so k of 1.25 gives 1250. Direction is 1 when e is exactly 0 and 0 otherwise. In
        // each case that reads the command's subtype, the final subtype is cmd.c.
        switch (cmd.a) {
            case 1:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 0);
                animation.subtype = 5;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 2:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 2);
                animation.subtype = 10;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 3: {
                // Type 3 is the only random fade given a Random source. Type 4 leaves random null.
                RandomFadeAnimation randomAnimation = new RandomFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 0);
                randomAnimation.random = new Random();
                randomAnimation.pending = null;
                animation = randomAnimation;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                break;
            }
            case 4: {
                RandomFadeAnimation randomAnimation = new RandomFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 1);
                randomAnimation.random = null;
                randomAnimation.pending = null;
                animation = randomAnimation;
                animation.subtype = 10;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            }
            case 5:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 3);
                animation.subtype = 16;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 6:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 1);
                animation.subtype = 16;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 7:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 4);
                animation.subtype = 16;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 8:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 5);
                animation.subtype = 16;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 9:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 6);
                animation.subtype = 21;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 10:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 7);
                animation.subtype = 3;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            // Type 11 never assigns subtype, so it keeps whatever the constructor set.
            case 11:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 8);
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                break;
            case 12:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 9);
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            case 13:
                animation = new StyledFadeAnimation(cmd.g, cmd.i, (int) (cmd.k * 1000.0F), layerView, 10);
                animation.subtype = 1;
                animation.direction = cmd.e == 0.0f ? 1 : 0;
                animation.subtype = cmd.c;
                break;
            // Unknown types keep animation null, so this step only eases opacity.
            default:
                break;
        }
        host.getClass();
    }

    @Override
    public final void apply(AnimationState state) {
        // View animations.
        if (animation == null || animation.hasStarted() || animation.hasEnded()) {
            float startValue = start;
            // The easing takes a start and a delta rather than an end, so start 0.2 and end 0.8
            // pass 0.2 and 0.6.
            float endValue = end - startValue;
            float opacity = SOAnimationEasings.a(type, startValue, endValue, progress);
            // Only a real change raises opacityChanged.
            if (opacity != state.opacity) {
                state.opacity = opacity;
                state.opacityChanged = true;
            }
        } else {
            layerView.startAnimation(animation);
        }
        host.getClass();
    }

    @Override
    public final void start(AnimationState state) {
        // End an existing animation - if an existing fade anim is running, end it at its
        // end-point at the beginning of the next step of any kind
        if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
            super.start(state);
        } else {
            // Direction 0 leaves the layer fully opaque and any other direction leaves it
            // transparent. Clearing animation makes later apply calls use the eased opacity path,
            // and the base start is skipped here.
            ViewAnimation anim = animation;
            anim.cancel();
            anim.layerView.setOpacity(anim.direction == 0 ? 1.0f : 0.0f);
            animation = null;
        }
    }
}
