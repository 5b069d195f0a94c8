/*
 * A binder status callback that hands each reported Status to TaskUtil.a with a null value, unlike
 * BooleanStatusCallback, which passes Boolean.TRUE.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VoidStatusCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource taskCompletionSource;

    public VoidStatusCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void w2(Status status) {
        TaskUtil.a(status, null, this.taskCompletionSource);
    }
}
