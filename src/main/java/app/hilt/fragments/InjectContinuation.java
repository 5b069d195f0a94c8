/*
 * Continuation object for PdfLockFragment.filterItems: invokeSuspend stores the resumed value in
 * owner, sets the sign bit of parameters, and calls filterItems again with null and this
 * continuation, returning its result.
 */
package app.hilt.fragments;

import java.util.List;

public final class InjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PdfLockFragment result;
    public Object owner;
    public int parameters;
    public List label;
    public final PdfLockFragment target;

    public InjectContinuation(PdfLockFragment target, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.target = target;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.owner = result;
        this.parameters |= Integer.MIN_VALUE;
        return target.filterItems(null, this);
    }
}
