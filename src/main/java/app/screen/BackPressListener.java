/*
 * Back-press callback that forwards the press to one of four kinds of screen object, chosen by an
 * integer fixed at construction. It is created enabled, so once registered with a dispatcher it
 * receives back presses until it is disabled.
 */
package app.screen;

import androidx.activity.OnBackPressedCallback;

import app.screen2.BaseBottomSheetDialogFragment;
import app.screen2.BaseScreenFragment;
import app.screen2.FragmentInjector;

import com.elnetra.base.ui.BaseFeatureActivity;

public final class BackPressListener extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackPressListener(Object target, int kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    // kind selects which kind of screen the back press is forwarded to
    @Override
    public final void handleOnBackPressed() {
        // 0 calls the feature activity's handler, 1 dismisses a bottom sheet, 2 resets the
        // injector's state, and any other value treats target as a screen fragment; target must
        // match kind or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((BaseFeatureActivity) target).handleBackPressed();
                return;
            case 1:
                ((BaseBottomSheetDialogFragment) target).dismiss();
                return;
            case 2:
                ((FragmentInjector) target).resetState();
                return;
            default:
                ((BaseScreenFragment) target).handleBackPressed();
                return;
        }
    }
}
