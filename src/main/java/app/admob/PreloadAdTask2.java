/*
 * Coroutine body that resets the stored ad-clicked preference to false and finishes without
 * suspending.
 */
package app.admob;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import prefs.AppPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PreloadAdTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdRouter controller;

    /**
     * The arity of 2 matches the scope and continuation arguments of Function2.
     */
    public PreloadAdTask2(AdRouter adManager, Continuation continuation) {
        super(2, continuation);
        this.controller = adManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreloadAdTask2(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke runs the whole body at once; the scope argument is cast but not otherwise used.
        return ((PreloadAdTask2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the preference is touched.
        ResultKt.throwOnFailure(suspendResult);
        AppPreferences appPreferences = this.controller.appPreferences;
        // Property slot 16 holds the ad-clicked flag
        KProperty property = AppPreferences.PROPERTIES[16];
        appPreferences.adClickedFlag.setValue(appPreferences, property, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
