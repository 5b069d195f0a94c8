/*
 * Disposable handle whose cancel removes its task from the holder's handler, so a task that has
 * not yet run will not run.
 */
package os.handler;

import app.utils.DisposableHandle;
import app.utils.RunnableTask;

public final class CancelHandle implements DisposableHandle {

    public final HandlerContext holder;
    public final RunnableTask task;

    public CancelHandle(HandlerContext holder, RunnableTask task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void cancel() {
        holder.handler.removeCallbacks(task);
    }
}
