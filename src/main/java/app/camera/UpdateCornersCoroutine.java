/*
 * A hand-written coroutine body for CameraViewModel.updateState that writes the corners straight
 * into uiState.
 */
package app.camera;

import corners.Corners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of {@link CameraViewModel#updateState}: publishes the detected corners to the
 * screen's state.
 */
public final class UpdateCornersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Captured when the coroutine is made and published unchanged.
    */
   public final Corners corners;
   public final CameraViewModel viewModel;

   public UpdateCornersCoroutine(Corners corners, CameraViewModel viewModel, Continuation<? super Unit> continuation) {
      this.corners = corners;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      // Sets the value and returns Unit in one step; it never suspends.
      viewModel.uiState.setValue(corners);
      return Unit.INSTANCE;
   }
}
