/*
 * Counts down layout.i on every callback and forwards the value of the callback that brings it to
 * exactly zero. Both kind branches behave the same.
 */
package app.editor2;

import com.artifex.solib.o_2;
import com.artifex.sonui.editor.SlideShowPageLayout;

public final class LayerCountdownListener implements o_2
{
    public final int kind;
    public final SlideShowPageLayout layout;
    public final com.google.android.gms.internal.measurement.F0_2 callback;

    public LayerCountdownListener(SlideShowPageLayout layout0, com.google.android.gms.internal.measurement.F0_2 callback0, int kind0)
    {
        kind = kind0;
        layout = layout0;
        callback = callback0;
    }

    @Override
    public final void a(int i)
    {
        switch (kind)
        {
            case 0:
                // The counter must first be set to the expected number of callbacks. If it starts
                // at zero, it goes negative and callback is never called.
                layout.i--;
                if (layout.i == 0)
                    callback.a(i);
                break;
            default:
                layout.i--;
                if (layout.i == 0)
                    callback.a(i);
                break;
        }
    }
}
