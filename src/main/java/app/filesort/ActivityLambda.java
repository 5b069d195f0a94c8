/*
 * Coroutine body, started through invoke with a CoroutineScope and a continuation, that calls
 * AdUi.dismissLoading on the captured activity and completes with Unit without suspending. invoke
 * first builds a fresh copy bound to the given continuation and then runs that copy's body at
 * once.
 */
package app.filesort;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.ads.AdUi;

public final class ActivityLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Activity activity;

    public ActivityLambda(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Only the activity is carried into the copy; the scope passed as the first argument is not
     * kept.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityLambda(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so a failed resume never reaches the
        // dismiss call.
        ResultKt.throwOnFailure(obj);
        AdUi.dismissLoading(this.activity);
        return Unit.INSTANCE;
    }
}
