/*
 * Raises the ruler's redrawPending flag before calling invalidate, so the flag is already set when
 * the draw that invalidate requests runs.
 */
package app.editor2;

import com.artifex.sonui.editor.Ruler;

/**
 * Redraws a ruler and lets the next layout schedule a redraw again.
 */
public final class RulerRedrawTask implements Runnable {
    public final Ruler ruler;

    public RulerRedrawTask(Ruler ruler) {
        this.ruler = ruler;
    }

    @Override
    public void run() {
        ruler.redrawPending = true;
        ruler.invalidate();
    }
}
