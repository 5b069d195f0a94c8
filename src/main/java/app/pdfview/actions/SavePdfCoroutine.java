/*
 * A coroutine body that saves the open document through the activity's MuPDF core and updates the
 * activity's save state. isSaving is set while the save runs and cleared afterwards, and hasSaved
 * is then set. The viewer's document state is copied into the document model's saved state, and
 * the result of logging the elapsed milliseconds is returned. The body never suspends, so the save
 * runs on whatever thread launched it.
 */
package app.pdfview.actions;

import android.util.Log;

import com.artifex.mupdfdemo.MuPDFCore;
import com.elnetra.featuremain.ui.pdfview.BasePdfViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SavePdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BasePdfViewerActivity activity;

    public SavePdfCoroutine(BasePdfViewerActivity basePdfViewerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = basePdfViewerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePdfCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SavePdfCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        BasePdfViewerActivity act = this.activity;
        act.isSaving = true;
        MuPDFCore muPDFCore = act.muPdfCore;
        // With no core on the activity nothing is written, yet the flags and saved state below are
        // still updated.
        if (muPDFCore != null) {
            // If save throws, nothing below runs: isSaving stays true and hasSaved is not set.
            muPDFCore.save();
        }
        act.isSaving = false;
        act.hasSaved = true;
        act.getDocumentModel().savedState = act.getViewerState().getDocumentState().state;
        // Returns Log.d's int result, boxed. For example, a save that takes 120 ms logs "savePdf:
        // 120".
        return new Integer(Log.d("alo", "savePdf: " + (System.currentTimeMillis() - currentTimeMillis)));
    }
}
