/*
 * Runs, as a coroutine body, the crop processor on one bitmap with its corners and passes a
 * BitmapSaver that carries the corner index. The constructor captures the presenter, bitmap,
 * corners and index. create copies them onto a new continuation, invoke chains create with
 * invokeSuspend, and invokeSuspend does the work without ever suspending.
 */
package app.scanner.crop;

import android.graphics.Bitmap;

import continuation.Continuation2;
import corners.Corners;
import functional.TwoArgFunction;
import app.coroutines2.SuspendLambdaBase;
import requests.BitmapRequest;
import kotlin.ResultKt;
import runtime.Unit;
import app.utils.CoroutineScope;
import suspension.CoroutineSingletons;

public final class CornerAdjustmentLambda extends SuspendLambdaBase implements TwoArgFunction {
    public final Bitmap bitmap;
    public final Corners corners;
    public final int cornerIndex;
    public final CropViewModel presenter;

    public CornerAdjustmentLambda(CropViewModel presenter, Bitmap bitmap, Corners corners, int cornerIndex, Continuation2 continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.corners = corners;
        this.cornerIndex = cornerIndex;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The first argument, the scope, is not kept; each call gets a fresh instance bound to the
        // given continuation.
        return new CornerAdjustmentLambda(this.presenter, this.bitmap, this.corners, this.cornerIndex, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CornerAdjustmentLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend( Object $result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed prior result is rethrown here, before any request is built.
            ResultKt.throwOnFailure($result);
            this.presenter.processor.process(new BitmapRequest(this.bitmap, this.corners), new BitmapSaver(this.presenter, this.cornerIndex, 0));
            return Unit.INSTANCE;
        }
}
