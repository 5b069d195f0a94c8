/*
 * Coroutine body that calls an optional callback with false and completes without suspending.
 * create makes a new instance that holds the same callback, and invoke starts it right away,
 * resuming with Unit.
 */
package solverex;

@SuppressWarnings("all")
public final class ResultCallbackLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Can be null; invokeSuspend tests for that before calling.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public ResultCallbackLambda(final kotlin.coroutines.Continuation completion, final kotlin.jvm.functions.Function1 callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new ResultCallbackLambda(completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ResultCallbackLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value first, so the callback is skipped on failure.
        kotlin.ResultKt.throwOnFailure($result);
        // Without a callback the body returns null instead of Unit.
        if (callback != null) {
            // The argument is fixed at false; this body has no way to report true.
            callback.invoke(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
