package app.admob;

import app.coroutines2.SuspendLambdaBase;
import prefs.AppPreferences;
import app.utils.LaunchScope;
import continuation.Resumable;
import functional.TwoArgFunction;
import support.PropertyRef;
import support.ResultChecks;
import suspension.SuspendState;
import values.UnitValue;

/**
 * Coroutine body that clears the ad-clicked flag. It has no suspension point, so one invokeSuspend
 * call finishes it.
 */
public final class PreloadAdTask2 extends SuspendLambdaBase implements TwoArgFunction {
    public final AdRouter controller;

    public PreloadAdTask2(AdRouter adManager, Resumable continuation) {
        super(2, continuation);
        this.controller = adManager;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new PreloadAdTask2(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given continuation, then runs it with Unit as the
        // starting result.
        return ((PreloadAdTask2) create((LaunchScope) obj, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the flag is changed.
        ResultChecks.throwOnFailure(suspendResult);
        AppPreferences appPreferences = this.controller.appPreferences;
        // Property slot 16 holds the ad-clicked flag
        PropertyRef property = AppPreferences.PROPERTIES[16];
        appPreferences.adClickedFlag.setValue(appPreferences, property, Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
