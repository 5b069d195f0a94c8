/*
 * Records and reports heartbeats by running HeartBeatTask on the given executor, sharing one
 * HeartBeatStorage built from the context and name. Both operations skip the work while the device
 * user is still locked. The tasks lock on this controller, so reads and writes never interleave.
 */
package heartbeat;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import appinfo.AppInfoProvider;
import timestamps.HeartBeatStorage;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatFlusher {
    public final AppInfoProvider appInfo;
    public final Context context;
    public final Executor executor;
    public final Set providers;
    public final HeartBeatStorage storage;

    public HeartBeatController(Context context, String str, Set set, AppInfoProvider appInfo, Executor executor) {
        this.storage = new HeartBeatStorage(context, str);
        this.providers = set;
        this.executor = executor;
        this.appInfo = appInfo;
        this.context = context;
    }

    public final Task getHeartBeatResult() {
        // A locked user gets an already complete task holding an empty string, and storage is not
        // read.
        if (!((UserManager) this.context.getSystemService(UserManager.class)).isUserUnlocked()) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatTask(this, 0));
    }

    public final void sendHeartBeat() {
        // With no registered providers, no heartbeat is stored.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
        } else if (!((UserManager) this.context.getSystemService(UserManager.class)).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartBeatTask(this, 1));
        }
    }
}
