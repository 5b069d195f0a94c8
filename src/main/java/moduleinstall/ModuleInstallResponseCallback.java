/*
 * A callback that stores any non-null install response in the atomic reference given at
 * construction. It then passes the status, a null value and the task completion source to
 * TaskUtil.a.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallResponseCallback extends zaa {
    public final AtomicReference responseReference;
    public final TaskCompletionSource taskCompletionSource;

    public ModuleInstallResponseCallback(zay client, AtomicReference atomicReference, TaskCompletionSource taskCompletionSource) {
        this.responseReference = atomicReference;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void S2(Status status, ModuleInstallResponse moduleInstallResponse) {
        // A null response leaves whatever the reference already held, so the reference keeps the
        // last non-null response it was given.
        if (moduleInstallResponse != null) {
            this.responseReference.set(moduleInstallResponse);
        }
        // The reference is updated before this call, so the stored response is already in place
        // when TaskUtil.a runs.
        TaskUtil.a(status, null, this.taskCompletionSource);
        if (!status.E() || moduleInstallResponse != null && moduleInstallResponse.b) {
            Preconditions.i(null, "Listener must not be null");
            throw null;
        }
    }
}
