/*
 * A load callback whose target is typed Object and cast by mode. Only mode 6 acts, treating target
 * as an SODocSession; every other mode ignores all callbacks.
 */
package app.explorer;

import com.artifex.solib.LoadCallback;
import com.artifex.sonui.editor.SODocSession;

/**
 * Callbacks of the viewers, one mode per use. Mode 6: the load of a session's document; a finished
 * load makes the session ready, a failed one (status 4, or 4096 for a password) ends loading.
 */
public final class ViewerDelegate implements LoadCallback {
    public final Object target;
    public final int mode;

    public ViewerDelegate(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onStatus(int status, int loadedbytes) {
        // Any nonzero status clears loading but leaves ready as it was.
        if (mode == 6 && status != 0)
            ((SODocSession) target).loading = false;
    }

    @Override
    public void onPercent(int percent) {
    }

    @Override
    public void onFinish() {
        // onFinish is sent through onComplete, so both callbacks mark the session ready in the
        // same way.
        onComplete();
    }

    @Override
    public void onResult(int resultCode, int resultOption) {
    }

    @Override
    public void onComplete() {
        if (mode == 6) {
            SODocSession session = (SODocSession) target;
            session.loading = false;
            session.ready = true;
        }
    }
}
