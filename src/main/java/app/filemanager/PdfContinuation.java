/*
 * Resume state for PdfFileAdapter.updateLockState. On resume it stores the result, sets the top
 * bit of flags and calls updateLockState again with itself as the continuation.
 */
package app.filemanager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PdfContinuation extends ContinuationImpl {
    public PdfFileAdapter owner;
    public int label;

    public Object result;

    public int flags;
    public final PdfFileAdapter outer;
    public PdfContinuation(PdfFileAdapter pdfFileAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.outer = pdfFileAdapter;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return outer.updateLockState(0, null, this);
    }
}
