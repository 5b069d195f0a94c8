/*
 * Holds the camera screen's state: detected corners as a StateFlow, an integer event stream, a
 * queue for background actions and a lazily built shutter sound. updateState runs its work on
 * viewModelScope, so pending updates stop when the view model is cleared.
 */
package app.camera;

import actions.ActionQueue;

import android.media.MediaActionSound;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import corners.Corners;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.opencv.core.Point;
import org.opencv.core.Size;

public final class CameraViewModel extends ViewModel {
   public Corners corners;
   public final Lazy<MediaActionSound> shutterSound = LazyKt.lazy(MediaActionSound::new);
   /**
    * With no replay and no extra buffer, an emit suspends until every current subscriber takes the
    * value, and a value emitted while nobody subscribes is lost.
    */
   public final MutableSharedFlow<Integer> stateChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
   public final SharedFlow<Integer> stateReader = FlowKt.asSharedFlow(stateChannel);
   public final ActionQueue actionQueue = new ActionQueue();
   /**
    * Starts as four points at the origin with a zero size, so collectors always have a value to
    * read.
    */
   public final MutableStateFlow<Corners> uiState = StateFlowKt.MutableStateFlow(new Corners(CollectionsKt.listOf(new Point[]{new Point(0.0, 0.0), new Point(0.0, 0.0),
         new Point(0.0, 0.0), new Point(0.0, 0.0)}), new Size(0.0, 0.0)));
   public final StateFlow<Corners> uiStateReader = FlowKt.asStateFlow(uiState);

   @Override
   public final void onCleared() {
      shutterSound.getValue().release();
   }

   public final void updateState(Corners corners) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCornersCoroutine(corners, this, null));
   }
}
