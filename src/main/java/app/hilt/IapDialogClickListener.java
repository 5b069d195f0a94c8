/*
 * Zero-argument action that turns a click on an IapDialogModel into either its onAction callback
 * or a back-stack pop, chosen by the int fixed at construction. Each path quietly skips its work
 * when the callback, activity or fragment manager is missing.
 */
package app.hilt;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.web.IapDialogModel;

/** @noinspection ALL*/
public final class IapDialogClickListener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final IapDialogModel owner;
    public IapDialogClickListener(IapDialogModel dialog, int action) {
        this.kind = action;
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        IapDialogModel dialog = this.owner;
        // Kind 0 runs the owner's callback. Every other kind, including 1, calls popBackStack on the
        // activity's fragment manager.
        switch (kind) {
            case 0:
                // onAction is read at click time, so a callback set after construction still runs.
                kotlin.jvm.functions.Function0 continuation = dialog.onAction;
                if (continuation != null) {
                    continuation.invoke();
                }
                // Every branch returns the same Unit.
                return Unit.INSTANCE;
            case 1:
                // A dialog with no activity yields null here, and the click then does nothing.
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        // popBackStack only queues the pop, so the fragment is removed later,
                        // after invoke has returned.
                        manager.popBackStack();
                    }
                }
                return Unit.INSTANCE;
            default:
                activity = dialog.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        manager.popBackStack();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
