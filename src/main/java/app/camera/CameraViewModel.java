package app.camera;

import actions.ActionQueue;

import android.media.MediaActionSound;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.filemanager.ui.PasswordSheetFactory;

import core.Lazy2;
import core.LazyFactory;

import corners.Corners;

import coroutines.CoroutineLauncher;

import factory.CollectionUtils;

import flows.EventFlow;
import flows.FlowEmitter;
import flows.ProductDetailsWrapper;
import flows.ReaderState;
import flows.SharedFlowSource;

import geometry.Coordinate;
import geometry.Dimensions;

/**
 * Holds corner state, the shutter sound and the action queue for the camera screen.
 */
public final class CameraViewModel extends ViewModel {
   public Corners corners;
   /**
    * Created lazily, so onCleared forces creation if the sound was never used.
    */
   public final Lazy2 shutterSound = LazyFactory.lazy(new PasswordSheetFactory(8));
   public final EventFlow stateChannel = FlowEmitter.events(7);
   public final ReaderState stateReader = new ReaderState(stateChannel);
   public final ActionQueue actionQueue = new ActionQueue();
   /**
    * Starts with four corners at the origin and zero dimensions until real corners arrive.
    */
   public final ProductDetailsWrapper uiState = FlowEmitter.state(new Corners(CollectionUtils.listOf(new Coordinate[]{new Coordinate(0.0, 0.0), new Coordinate(0.0, 0.0),
         new Coordinate(0.0, 0.0), new Coordinate(0.0, 0.0)}), new Dimensions(0.0, 0.0)));
   public final SharedFlowSource uiStateReader = new SharedFlowSource(uiState);

   /**
    * Releases the shutter sound when the view model is cleared.
    */
   @Override
   public final void onCleared() {
      ((MediaActionSound) shutterSound.getValue()).release();
   }

   /**
    * Updates are launched in the view model scope, so they stop when the view model is cleared.
    */
   public final void updateState(Corners corners) {
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new UpdateCornersCoroutine(corners, this, null), 3);
   }
}
