package app.pdfview.actions;

import com.artifex.mupdfdemo.MuPDFCore;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import Ka.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Ma.SuspendLambdaBase;
import Ua.TwoArgFunction;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Checks a document password against the loaded document core.
 */
public final class AuthenticatePasswordCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final BasePdfViewerActivity activity;
    public final String password;

    public AuthenticatePasswordCoroutine(BasePdfViewerActivity basePdfViewerActivity, String str, Continuation2 continuation) {
        super(2, continuation);
        this.activity = basePdfViewerActivity;
        this.password = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AuthenticatePasswordCoroutine(this.activity, this.password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthenticatePasswordCoroutine) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MuPDFCore muPDFCore = this.activity.muPdfCore;
        if (muPDFCore != null) {
            // Returns the core's answer as is; with no core loaded, the result is null rather than
            // false.
            return muPDFCore.authenticatePassword(this.password);
        }
        return null;
    }
}
