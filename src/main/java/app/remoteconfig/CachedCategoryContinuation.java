/*
 * Wraps one call, loadEvents on the repository's remoteConfigService, in a two-argument suspend
 * lambda. Its invoke builds a copy tied to the caller's continuation and runs the body once.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CachedCategoryContinuation extends SuspendLambda implements Function2 {
    public final AdPlaceRepository repository;

    public CachedCategoryContinuation(AdPlaceRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    /**
     * Returns a new instance that shares the repository but is bound to the given continuation.
     * The scope argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CachedCategoryContinuation t = new CachedCategoryContinuation(repository, continuation);
        return t;
    }

    /**
     * A first argument that is not a CoroutineScope fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        return ((CachedCategoryContinuation) this.create((CoroutineScope) obj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows only a failed Result, so the Unit passed by invoke lets loadEvents
     * run. Its value is returned as is.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return repository.remoteConfigService.loadEvents();
    }
}
