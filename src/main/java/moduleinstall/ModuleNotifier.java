/*
 * A notifier whose notify hook and failure hook are both empty, so notifying through it has no
 * effect.
 */
package moduleinstall;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ModuleNotifier implements ListenerHolder.Notifier {
    @Override
    public final void notifyListener(Object obj) {
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
