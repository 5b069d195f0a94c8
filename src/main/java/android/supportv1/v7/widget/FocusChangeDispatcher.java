/*
 * One focus listener class serving three targets, picked by the mode given at construction: mode 0
 * forwards focus changes to a SearchView's query focus listener, mode 1 drives an editor's focus
 * overlay, content shift and text submission, and any other mode starts an input box's focus-in or
 * focus-out animator.
 */
package android.supportv1.v7.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import editor.EditorFocusController;
import zendesk.commonui.InputBox;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int mode;
    public final Object target;

    /**
     * The target must have the type its mode expects, since onFocusChange casts it without
     * checking.
     */
    public FocusChangeDispatcher(Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                final SearchView sView = (SearchView) this.target;
                final View.OnFocusChangeListener listener = sView.onQueryTextFocusChangeListener;
                if (listener != null) {
                    // The SearchView itself, not the view that received focus, is reported to the
                    // listener.
                    listener.onFocusChange(sView, hasFocus);
                }
                return;
            case 1:
                final EditorFocusController dest = (EditorFocusController) this.target;
                if (hasFocus) {
                    dest.focusOverlay.setVisibility(View.VISIBLE);

                    Rect docRect = new Rect();
                    //noinspection ConstantConditions
                    dest.contentView.getGlobalVisibleRect(docRect);
                    // After this shift top is 0, so contentOffset becomes minus the anchor's top
                    // margin; a top margin of 120 gives -120.
                    docRect.offset(0, -docRect.top);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dest.anchorView.getLayoutParams();

                    //noinspection ConstantConditions
                    dest.contentOffset = docRect.top - params.topMargin;
                    dest.contentView.shiftContentBy(0, dest.contentOffset);
                } else {
                    dest.focusOverlay.setVisibility(View.GONE);
                    String text = dest.inputField.getText().toString();

                    //noinspection ConstantConditions
                    dest.textListener.submitText(text);
                    // Moves the content back by the stored amount and resets it to 0, so a
                    // repeated loss of focus shifts nothing further.
                    dest.contentView.shiftContentBy(0, -dest.contentOffset);
                    dest.contentOffset = 0;
                }
                return;
            default:
                final InputBox inputBox = (InputBox) this.target;
                (hasFocus ? inputBox.focusInAnimator : inputBox.focusOutAnimator).start();
                return;
        }
    }
}
