/*
 * Coroutine body, taking a scope and a continuation, that queues saving one bitmap on the view
 * model's action queue and then runs a caller callback. create makes a fresh copy holding the
 * scope, invoke builds that copy and runs it with Unit, and invokeSuspend does the work.
 */
package app.camera;

import actions.SaveBitmapAction;

import android.graphics.Bitmap;

import callbacks.ViewModelCallback;

import continuation.Continuation2;

import core.Unit;

import kotlinx.coroutines.CoroutineScope;

import functional.TwoArgFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambdaBase;

import runtime.KotlinHelpers;

import sequences.CaseFunction0;

public final class SaveBitmapContinuation extends SuspendLambdaBase implements TwoArgFunction {
   public Object scope;
   public final CameraViewModel viewModel;
   public final Bitmap bitmap;
   public final CaseFunction0 callback;

   public SaveBitmapContinuation(CameraViewModel viewModel, Bitmap bitmap, CaseFunction0 callback, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.bitmap = bitmap;
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      CaseFunction0 callback = this.callback;
      SaveBitmapContinuation copy = new SaveBitmapContinuation(viewModel, bitmap, callback, continuation);
      copy.scope = value;
      return copy;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SaveBitmapContinuation) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result is a failure, before any work is done.
      KotlinHelpers.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.scope;
      CameraViewModel viewModel = this.viewModel;
      SaveBitmapAction action = new SaveBitmapAction(bitmap);
      ViewModelCallback onResult = new ViewModelCallback(12, viewModel, scope);
      // The result handler receives the view model and the scope captured by create.
      viewModel.actionQueue.launchWorkflow(action, onResult);
      // The callback runs as soon as launchWorkflow returns; the body never suspends and returns
      // Unit in one call.
      callback.invoke();
      return Unit.INSTANCE;
   }
}
