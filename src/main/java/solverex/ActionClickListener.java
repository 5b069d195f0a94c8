/*
 * Routes a button click to the fragment by a fixed action code: code 0 opens the discard dialog,
 * and every other code resets the adjustments.
 */
package solverex;

import android.view.View;

@SuppressWarnings("all")
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SolveRexFragment fragment;

    public ActionClickListener(final SolveRexFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                fragment.showDiscardDialog();
                break;
            // Any code other than 0, for example 1, lands here.
            default:
                fragment.resetAdjustments();
                break;
        }
    }
}
