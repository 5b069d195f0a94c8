/*
 * A continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * ActivityActionHandler.handle again with itself, so the handler can pick up its saved state.
 */
package app.resources;

import app.continuation.Continuation2;
import app.suspend.ContinuationBase;
import app.tools.ActivityActionHandler;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ActivityActionHandler upstream;

    public SuspendContinuation(final ActivityActionHandler upstream, final Continuation2 completion) {
        super(completion);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit to mark the call as resumed.
        label |= Integer.MIN_VALUE;
        // Passes null as the first argument. The handler gets back this continuation, which
        // carries result and the flagged label.
        return upstream.handle(null, this);
    }
}
