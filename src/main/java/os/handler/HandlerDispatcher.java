/*
 * Abstract dispatcher base with delay support. invokeOnTimeout delegates to
 * FileTypeChecks.scheduleTimeout and returns its handle unchanged, and the public constructor
 * ignores its int argument.
 */
package os.handler;

import app.utils.Delay;
import app.utils.DisposableHandle;
import app.utils.MainDispatcherBase;
import app.utils.RunnableTask;

import kotlin.coroutines.CoroutineContext;

import filetypes.FileTypeChecks;

public abstract class HandlerDispatcher extends MainDispatcherBase implements Delay {

    public HandlerDispatcher(int i) {
        this();
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, RunnableTask block, CoroutineContext context) {
        return FileTypeChecks.scheduleTimeout(timeMillis, block, context);
    }

    private HandlerDispatcher() {}
}
