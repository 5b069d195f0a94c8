/*
 * Forwards every touch event to a GestureDetector, whatever value kind holds.
 */
package app.editor2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener
{
    public final int kind;
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector0, int kind0)
    {
        kind = kind0;
        detector = detector0;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev)
    {
        if (kind == 0)
            detector.onTouchEvent(ev);
        else
            detector.onTouchEvent(ev);
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // listener.
        return true;
    }
}
