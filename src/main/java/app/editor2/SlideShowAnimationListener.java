/*
 * Finishes a slideshow page animation. Mode 0 hides the page layout, and any other mode resets its
 * rotation to zero. Both then call SlideShowView.g with the view.
 */
package app.editor2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

public final class SlideShowAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SlideShowPageLayout layout;
    public final SlideShowView view;

    public SlideShowAnimationListener(SlideShowView slideShowView, SlideShowPageLayout slideShowPageLayout, int mode) {
        this.mode = mode;
        this.view = slideShowView;
        this.layout = slideShowPageLayout;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Visibility 4 is View.INVISIBLE, so the layout keeps its space in the parent.
                this.layout.setVisibility(4);
                SlideShowView.g(this.view);
                return;
            default:
                // Resetting the rotation leaves the layout upright for its next use.
                this.layout.setRotation(0.0f);
                SlideShowView.g(this.view);
                return;
        }
    }
}
