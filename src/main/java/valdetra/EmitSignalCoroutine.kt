package valdetra

import com.elnetra.featuremain.ui.main.MainViewModel

/**
 * Emits [Unit] on the view model's event channel.
 */
suspend fun emitSignal(sharedViewModel: MainViewModel) {
    val eventChannel = sharedViewModel.eventChannel
    // Suspends while the event channel cannot take the value.
    eventChannel.emit(Unit)
}
