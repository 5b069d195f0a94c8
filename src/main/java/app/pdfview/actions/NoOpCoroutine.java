package app.pdfview.actions;

import kotlin.Unit;
import Ka.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Ma.SuspendLambdaBase;
import Ua.TwoArgFunction;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that finishes at once with Unit and has no other effect.
 */
public final class NoOpCoroutine extends SuspendLambdaBase implements TwoArgFunction {

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new NoOpCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NoOpCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed straight to the base class; create always uses 2.
     */
    public NoOpCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }
}
