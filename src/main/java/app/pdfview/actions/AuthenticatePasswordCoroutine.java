/*
 * Runs a password check against the activity's MuPDF core inside a coroutine and hands back
 * whatever the core returns. The activity and password are captured at construction, and create
 * copies them into each new instance. invoke builds one and calls invokeSuspend straight away, and
 * invokeSuspend completes without suspending.
 */
package app.pdfview.actions;

import com.artifex.mupdfdemo.MuPDFCore;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class AuthenticatePasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePdfViewerActivity activity;
    public final String password;

    public AuthenticatePasswordCoroutine(BasePdfViewerActivity basePdfViewerActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = basePdfViewerActivity;
        this.password = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthenticatePasswordCoroutine(this.activity, this.password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthenticatePasswordCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The core is read from the activity when the body runs, not when this object is built, so
        // a core set on the activity in between is the one used.
        MuPDFCore muPDFCore = this.activity.muPdfCore;
        if (muPDFCore != null) {
            return muPDFCore.authenticatePassword(this.password);
        }
        // With no core on the activity, the caller gets null rather than a check result.
        return null;
    }
}
