/*
 * Coroutine body that asks the fragment's gestureHelper to load the image at a URI through a
 * ContentResolver. The outcome goes to a kind 0 ScannerCornerFunction built with the fragment and
 * the saved corners. create rebinds the captured fields to a new continuation, invoke chains
 * create with invokeSuspend, and invokeSuspend issues the request and returns Unit at once.
 */
package app.scanner.crop;

import android.content.ContentResolver;

import continuation.Continuation2;
import corners.Corners;
import functional.TwoArgFunction;
import app.coroutines2.SuspendLambdaBase;
import requests.ImageRequest;
import kotlin.ResultKt;
import runtime.Unit;
import app.utils.CoroutineScope;
import suspension.CoroutineSingletons;

public final class ImageLoadLambda extends SuspendLambdaBase implements TwoArgFunction {
    public final ContentResolver resolver;
    public final Corners quad;
    public final ImageCropFragment presenter;
    public final String uri;

    public ImageLoadLambda(ImageCropFragment  imageCropFragment, String str, ContentResolver contentResolver, Corners corners, Continuation2 continuation) {
        super(2, continuation);
        this. presenter = imageCropFragment;
        this.uri = str;
        this.resolver = contentResolver;
        this.quad = corners;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is dropped; only the four captured values carry over to the new
        // instance.
        return new ImageLoadLambda(this. presenter, this.uri, this.resolver, this.quad, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImageLoadLambda) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend( Object $result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            // The (fragment, corners) argument order selects the kind 0 constructor, which splits
            // the load result into failure handling or corner fitting.
            this. presenter.gestureHelper.execute(new ImageRequest(this.resolver, this.uri), new ScannerCornerFunction(this. presenter, this.quad));
            return Unit.INSTANCE;
        }
}
