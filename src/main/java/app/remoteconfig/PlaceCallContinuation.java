/*
 * Runs repository.getRegionTier inside a two-argument suspend lambda and returns its value
 * unchanged; it captures only the repository.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaceCallContinuation extends SuspendLambda implements Function2 {
    public final AdPlaceRepository repository;

    public PlaceCallContinuation(AdPlaceRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    /**
     * Returns a new instance sharing the repository and bound to the given continuation; the scope
     * argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaceCallContinuation t = new PlaceCallContinuation(repository, continuation);
        return t;
    }

    /**
     * Casting a non-scope first argument throws ClassCastException before anything runs.
     */
    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        return ((PlaceCallContinuation) this.create((CoroutineScope) obj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows a failed resume value; the Unit passed by invoke passes, so
     * getRegionTier is called once.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = AdPlaceRepository.FLAGS;
        return repository.getRegionTier();
    }
}
