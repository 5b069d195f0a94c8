/*
 * Pairs a slideshow view with one of its page layouts and a mode number. All fields are final and
 * set only in the constructor.
 */
package app.editor2;

import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

public final class SlideShowPageRef {
    public final int mode;
    public final SlideShowPageLayout layout;
    public final SlideShowView view;

    public SlideShowPageRef(SlideShowView slideShowView, SlideShowPageLayout slideShowPageLayout, int mode) {
        this.mode = mode;
        this.view = slideShowView;
        this.layout = slideShowPageLayout;
    }
}
