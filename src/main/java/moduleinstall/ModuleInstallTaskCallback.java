/*
 * Each of the four overrides compares callbackType with one fixed value. X2 forwards on 0, t3 on
 * 1, S2 on 2 and z0 on 3. On a match, the override passes the status and its payload to TaskUtil.a
 * together with the completion source. A callbackType outside 0 to 3 sends all four callbacks to
 * the base implementation.
 */
package moduleinstall;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.tasks.TaskCompletionSource;

// Completes the task only from the callback that matches its type; the others go to the base class.
public final class ModuleInstallTaskCallback extends zaa {
    /**
     * Fixed for the life of the instance. For example, with type 2 only S2 forwards its result,
     * and an availability result arriving at X2 goes to the base class.
     */
    public final int callbackType;
    public final TaskCompletionSource taskCompletionSource;

    public ModuleInstallTaskCallback(int callbackType, TaskCompletionSource taskCompletionSource) {
        this.callbackType = callbackType;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public void S2(Status status, ModuleInstallResponse moduleInstallResponse) {
        switch (callbackType) {
            case 2:
                TaskUtil.a(status, moduleInstallResponse, this.taskCompletionSource);
                return;
            default:
                super.S2(status, moduleInstallResponse);
                return;
        }
    }

    @Override
    public void X2(Status status, ModuleAvailabilityResponse moduleAvailabilityResponse) {
        switch (callbackType) {
            case 0:
                TaskUtil.a(status, moduleAvailabilityResponse, this.taskCompletionSource);
                return;
            default:
                super.X2(status, moduleAvailabilityResponse);
                return;
        }
    }

    @Override
    public void t3(Status status) {
        switch (callbackType) {
            case 1:
                // This callback carries no payload, so null is passed as the result.
                TaskUtil.a(status, null, this.taskCompletionSource);
                return;
            default:
                super.t3(status);
                return;
        }
    }

    @Override
    public void z0(Status status, ModuleInstallIntentResponse moduleInstallIntentResponse) {
        switch (callbackType) {
            case 3:
                TaskUtil.a(status, moduleInstallIntentResponse, this.taskCompletionSource);
                return;
            default:
                super.z0(status, moduleInstallIntentResponse);
                return;
        }
    }
}
