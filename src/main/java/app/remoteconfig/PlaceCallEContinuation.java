/*
 * Runs repository.loadBannerAdsConfig for one captured PerformanceTier inside a two-argument
 * suspend lambda and hands back that call's result as is.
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

public final class PlaceCallEContinuation extends SuspendLambda implements Function2 {
    public final AdPlaceRepository repository;
    public final PerformanceTier placeType;

    public PlaceCallEContinuation(AdPlaceRepository repository, PerformanceTier placeType, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.placeType = placeType;
    }

    /**
     * Builds a new instance with the same repository and tier, tied to the given continuation; the
     * scope object is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaceCallEContinuation t = new PlaceCallEContinuation(repository, placeType, continuation);
        return t;
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws. A fresh copy then runs with
     * Unit as its resume value.
     */
    @Override
    public final Object invoke(Object obj, Object continuationObj) {
        return ((PlaceCallEContinuation) this.create((CoroutineScope) obj, (Continuation) continuationObj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows only a failed Result, so the Unit from invoke lets the repository
     * call run once without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = AdPlaceRepository.FLAGS;
        return repository.loadBannerAdsConfig(placeType);
    }
}
