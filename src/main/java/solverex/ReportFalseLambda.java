/*
 * Coroutine body that reports false to an optional callback and finishes without suspending.
 * create builds a fresh instance that shares the same callback, and invoke runs it immediately
 * with Unit as the resume value.
 */
package solverex;

@SuppressWarnings("all")
public final class ReportFalseLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * May be null; invokeSuspend checks it before calling.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public ReportFalseLambda(final kotlin.coroutines.Continuation completion, final kotlin.jvm.functions.Function1 callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        return new ReportFalseLambda(completion, callback);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ReportFalseLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback can run.
        kotlin.ResultKt.throwOnFailure($result);
        // A null callback makes the result null rather than Unit.
        if (callback != null) {
            // Always passes false; no path through this body passes true.
            callback.invoke(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
