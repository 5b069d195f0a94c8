/*
 * Suspend lambda that inflates a layout resource against a parent ViewGroup, without attaching it,
 * using the owner FragmentInflater's lazily created ViewInflater. create copies the captured
 * owner, layout id and parent into a fresh instance, and invoke builds one and runs its body at
 * once.
 */
package app.ui2;

import android.view.ViewGroup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InflateViewCoroutine extends SuspendLambda implements Function2 {

    public final ViewGroup parent;

    public final int layoutRes;
    public final FragmentInflater owner;
    public InflateViewCoroutine(FragmentInflater owner, int layoutRes, ViewGroup parent, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.layoutRes = layoutRes;
        this.parent = parent;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InflateViewCoroutine(owner, layoutRes, parent, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InflateViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int flags = FragmentInflater.defaultFlags;
        // The body never suspends: a failed incoming result is rethrown first, and then the
        // inflated view is returned directly.
        return ((ViewInflater) owner.lazyInflater.getValue()).inflate(layoutRes, parent, false);
    }
}
