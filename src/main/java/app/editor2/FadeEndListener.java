/*
 * Holds the views that one slide-show transition touches. When its animator ends, it restores the
 * page once view.h is zero and then releases the animator.
 */
package app.editor2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.artifex.sonui.editor.ClippedImageView;
import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

public final class FadeEndListener extends AnimatorListenerAdapter
{
    public final int kind;
    public final SlideShowView view;
    public final SlideShowPageLayout layout;
    public final ClippedImageView fromView;
    public final ClippedImageView toView;
    public final ViewPropertyAnimator animator;

    public FadeEndListener(SlideShowView view0, SlideShowPageLayout layout0, ClippedImageView fromView0, ClippedImageView toView0, ViewPropertyAnimator animator0, int kind0)
    {
        super();
        kind = kind0;
        view = view0;
        layout = layout0;
        fromView = fromView0;
        toView = toView0;
        animator = animator0;
    }

    // when the last running transition ends, show the page layout again
    // and remove both transition image views.
    @Override
    public void onAnimationEnd(Animator animation)
    {
        SlideShowView.g(view);
        if (view.h == 0)
        {
            layout.setVisibility(View.VISIBLE);
            view.i.removeView(fromView);
            view.i.removeView(toView);
        }
        // A ViewPropertyAnimator belongs to its view and is reused, so cancelling it and removing
        // this listener keeps later animations on that view from running this handler again.
        animator.cancel();
        animator.setListener(null);
    }
}
