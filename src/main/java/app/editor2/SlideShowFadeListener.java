/*
 * Chains the second half of a fade transition. When the outgoing layout's animation ends, that
 * layout is hidden and the next one is made visible. The next layout is then animated to full
 * opacity over half the given duration, with an AnimatorCallback attached for its end.
 */
package app.editor2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

import anim.AnimatorCallback;

public final class SlideShowFadeListener extends AnimatorListenerAdapter {
    public final SlideShowPageLayout layout;
    public final SlideShowView view;
    public final SlideShowPageLayout nextLayout;
    public final int duration;

    public SlideShowFadeListener(SlideShowView slideShowView, SlideShowPageLayout slideShowPageLayout, SlideShowPageLayout nextPageLayout, int duration) {
        this.view = slideShowView;
        this.layout = slideShowPageLayout;
        this.nextLayout = nextPageLayout;
        this.duration = duration;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.layout.setVisibility(4);
        // 0 is View.VISIBLE, just as 4 on the line above is View.INVISIBLE.
        this.nextLayout.setVisibility(0);
        SODoc doc = SlideShowView.m;
        // Integer division halves the duration; for example, 501 ms gives 250 ms for this half.
        this.view.a(this.nextLayout).alpha(1.0f).setDuration((long) (this.duration / 2)).setListener(new AnimatorCallback(this, 8));
    }
}
