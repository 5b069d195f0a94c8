package app.hilt;

import Ga.v_2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elnetra.featuremain.ui.iap.IapActivity;

/** @noinspection ALL*/
public final class IapDialogClickListener implements Ua.a_2 {
    public final int kind;
    public final IapNavigationAction owner;
    public IapDialogClickListener(IapNavigationAction dialog, int action) {
        this.kind = action;
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        IapNavigationAction dialog = this.owner;
        // Kind 0 runs the owner's callback. Every other kind, including 1, calls R on the
        // activity's fragment manager.
        switch (kind) {
            case 0:
                Ua.a_2 continuation = dialog.callback;
                // callback may be null, and then nothing runs.
                if (continuation != null) {
                    continuation.invoke();
                }
                // Every branch returns the same v_2.a.
                return v_2.a;
            case 1:
                bb.v_2[] properties = IapActivity.bindingProperties;
                FragmentActivity activity = dialog.getActivity();
                // getActivity() is null when the dialog is not attached, and then nothing happens.
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        manager.R();
                    }
                }
                return v_2.a;
            default:
                properties = IapActivity.bindingProperties;
                activity = dialog.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        manager.R();
                    }
                }
                return v_2.a;
        }
    }
}
