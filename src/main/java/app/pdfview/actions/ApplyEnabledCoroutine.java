/*
 * A coroutine body that switches the viewer activity's tool controller on or off, using the flag
 * captured at construction. create copies the activity and flag into a new instance. invoke builds
 * that instance and runs invokeSuspend at once. invokeSuspend finishes in one step without
 * suspending and returns Unit.
 */
package app.pdfview.actions;

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePdfViewerActivity activity;
    public final boolean enabled;

    public ApplyEnabledCoroutine(BasePdfViewerActivity basePdfViewerActivity, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.activity = basePdfViewerActivity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyEnabledCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyEnabledCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result, so the controller is not touched after
        // a failed resumption.
        ResultKt.throwOnFailure(obj);
        this.activity.getToolController().setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
