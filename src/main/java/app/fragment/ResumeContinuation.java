/*
 * Keeps the suspended state of ImportScannerFragment.loadAndAddImage. On resume it stores the
 * incoming result, sets the sign bit of label on top of the stored step, and calls that method
 * again with this continuation.
 */
package app.fragment;

import coroutines.ContinuationBase;

import functional.OneArgFunction;

// Continuation state for ImportScannerFragment.loadAndAddImage.
public final class ResumeContinuation extends ContinuationBase {
   public ImportScannerFragment stateMachine;
   public OneArgFunction outcome;
   public Object result;
   public int label;
   public final ImportScannerFragment owner;

   public ResumeContinuation(ImportScannerFragment owner, ContinuationBase $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ImportScannerFragment.loadAndAddImage(owner, null, null, this);
   }
}
