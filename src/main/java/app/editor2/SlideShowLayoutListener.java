/*
 * Runs one-time layout steps for a slideshow, chosen by mode. Each case first removes itself from
 * the view tree observer, so it fires once. Mode 1 builds two page layouts into the inner
 * container and registers a mode 0 listener. Mode 0 then calls the view's i() method. Any other
 * mode sizes every page layout that holds a page to the container and registers further layout
 * callbacks.
 */
package app.editor2;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.AnimationLayerView;
import com.artifex.sonui.editor.SlideShowPageLayout;
import com.artifex.sonui.editor.SlideShowView;

import ui.GlobalLayoutCallback;

public final class SlideShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final SlideShowView view;

    public SlideShowLayoutListener(SlideShowView slideShowView, int mode) {
        this.mode = mode;
        this.view = slideShowView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SlideShowView slideShowView = this.view;
        switch (this.mode) {
            case 0:
                // Removing the listener from the same container it was added to stops it firing on
                // every later layout pass.
                slideShowView.i.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                slideShowView.i();
                return;
            case 1:
                slideShowView.findViewById(ViewIds.sodk_editor_slideshow_doc_inner_container).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                SODoc doc = SlideShowView.m;
                // Exactly two layouts are created, filling e[0] and e[1]; the default branch below
                // iterates indices 0 and 1 only.
                slideShowView.e[0] = new SlideShowPageLayout(slideShowView.a, slideShowView.j, slideShowView.getContext(), slideShowView.b);
                slideShowView.e[1] = new SlideShowPageLayout(slideShowView.a, slideShowView.j, slideShowView.getContext(), slideShowView.b);
                slideShowView.i = (RelativeLayout) slideShowView.findViewById(ViewIds.sodk_editor_slideshow_doc_inner_container);
                // Clearing the container first drops any earlier children, so a repeated run does
                // not stack extra layouts.
                slideShowView.i.removeAllViews();
                slideShowView.i.addView(slideShowView.e[0]);
                slideShowView.i.addView(slideShowView.e[1]);
                slideShowView.e[0].setListener(slideShowView);
                slideShowView.e[1].setListener(slideShowView);
                // The follow-up listener goes on the new container and fires on its next layout
                // pass, after both page layouts are attached.
                slideShowView.i.getViewTreeObserver().addOnGlobalLayoutListener(new SlideShowLayoutListener(slideShowView, 0));
                return;
            default:
                slideShowView.i.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container size is read inside a global layout callback, so both values come
                // from the measured container.
                int width = slideShowView.i.getWidth();
                int height = slideShowView.i.getHeight();
                for (int index = 0; index <= 1; index++) {
                    SlideShowPageLayout slideShowPageLayout = slideShowView.e[index];
                    // Layouts whose page number is negative are skipped.
                    if (slideShowPageLayout.getPageNumber() >= 0) {
                        SlideShowPageLayout pageLayout = slideShowView.e[index];
                        // Only layouts whose d flag is false are sized and given callbacks here.
                        if (!pageLayout.d) {
                            pageLayout.a(width, height);
                            pageLayout.b.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(pageLayout, 10));
                            if (!pageLayout.h.isEmpty()) {
                                for (int layerIndex = 0; layerIndex < pageLayout.h.size(); layerIndex++) {
                                    AnimationLayerView animationLayerView = (AnimationLayerView) pageLayout.h.get(layerIndex);
                                    // Only layer views that currently have a parent get a layout
                                    // callback.
                                    if (animationLayerView.getParent() != null) {
                                        animationLayerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(animationLayerView, 11));
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
