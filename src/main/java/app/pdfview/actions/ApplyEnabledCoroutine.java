package app.pdfview.actions;

import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import Ka.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Ma.SuspendLambdaBase;
import Ua.TwoArgFunction;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Enables or disables the tool controller from within a coroutine.
 */
public final class ApplyEnabledCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final BasePdfViewerActivity activity;
    public final boolean enabled;

    public ApplyEnabledCoroutine(BasePdfViewerActivity basePdfViewerActivity, boolean enabled, Continuation2 continuation) {
        super(2, continuation);
        this.activity = basePdfViewerActivity;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each new run copies the activity and flag, so one instance can be started repeatedly.
        return new ApplyEnabledCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ApplyEnabledCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is the only effect; the coroutine finishes without suspending.
        this.activity.getToolController().setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
