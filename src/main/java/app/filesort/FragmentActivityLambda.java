/*
 * Coroutine body that calls AdUi.showLoading on the captured FragmentActivity and completes with
 * Unit without suspending; it mirrors ActivityLambda, which calls AdUi.dismissLoading instead.
 * invoke builds a fresh copy bound to the given continuation and runs it immediately, so each
 * launch gets its own instance that shares only the activity reference.
 */
package app.filesort;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.ads.AdUi;

public final class FragmentActivityLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FragmentActivity activity;

    public FragmentActivityLambda(FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentActivityLambda(this.activity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((FragmentActivityLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the loading call.
        ResultKt.throwOnFailure(obj);
        AdUi.showLoading(this.activity);
        return Unit.INSTANCE;
    }
}
