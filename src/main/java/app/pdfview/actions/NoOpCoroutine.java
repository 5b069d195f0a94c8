/*
 * A coroutine body that only rethrows a failed resumption result and then returns Unit. create
 * makes a fresh instance with arity 2, invoke builds one and runs it at once, and invokeSuspend
 * never suspends.
 */
package app.pdfview.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NoOpCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * Arity goes straight to SuspendLambda; create always passes 2, which matches the two-argument
     * Function2 this class implements.
     */
    public NoOpCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
