/*
 * Runs repository.loadSplashScreenConfig for one captured PerformanceTier inside a two-argument
 * suspend lambda and returns that call's result unchanged.
 */
package app.remoteconfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.quality.PerformanceTier;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaceTypeCallContinuation extends SuspendLambda implements Function2 {
    public final AdPlaceRepository repository;
    public final PerformanceTier placeType;

    public PlaceTypeCallContinuation(AdPlaceRepository repository, PerformanceTier placeType, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.placeType = placeType;
    }

    /**
     * Copies the repository and tier into a new instance bound to the given continuation, so every
     * start has its own instance; the scope is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaceTypeCallContinuation t = new PlaceTypeCallContinuation(repository, placeType, continuation);
        return t;
    }

    /**
     * A first argument that is not a CoroutineScope fails the cast. Otherwise a fresh copy runs
     * with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        return ((PlaceTypeCallContinuation) this.create((CoroutineScope) obj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows only a failed Result, so the Unit from invoke passes and the
     * repository call runs exactly once without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = AdPlaceRepository.FLAGS;
        return repository.loadSplashScreenConfig(placeType);
    }
}
