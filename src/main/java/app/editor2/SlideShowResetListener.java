/*
 * Cleans up after a slideshow page slide. When the animation ends, the page layout returns to zero
 * translation and SlideShowView.g is called. The listener then detaches itself from the animator
 * and cancels it. Both mode branches run the same steps, so mode does not change the outcome.
 */
package app.editor2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

public final class SlideShowResetListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideShowPageLayout layout;
    public final SlideShowView view;
    public final ViewPropertyAnimator animator;

    public SlideShowResetListener(SlideShowView slideShowView, SlideShowPageLayout slideShowPageLayout, ViewPropertyAnimator viewPropertyAnimator, int mode) {
        this.mode = mode;
        this.view = slideShowView;
        this.layout = slideShowPageLayout;
        this.animator = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Translation returns to 0 on both axes before SlideShowView.g is called.
                this.layout.setTranslationY(0.0f);
                this.layout.setTranslationX(0.0f);
                SlideShowView.g(this.view);
                // The listener is removed before cancel so that cancel raises no further callbacks
                // on it. A ViewPropertyAnimator keeps its listener across later animations on the
                // same view, so removing it also keeps it out of those.
                this.animator.setListener(null);
                this.animator.cancel();
                return;
            default:
                this.layout.setTranslationY(0.0f);
                this.layout.setTranslationX(0.0f);
                SlideShowView.g(this.view);
                this.animator.setListener(null);
                this.animator.cancel();
                return;
        }
    }
}
