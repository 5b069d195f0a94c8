package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import app.utils.D_2

/**
 * Implementation of [LifecycleCoroutineScope] bound to a [lifecycle].
 *
 * When a state change is observed and the [lifecycle] is destroyed, this observer
 * removes itself and the [coroutineContext] is ended.
 */
class LifecycleCoroutineScopeImpl(
    override val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {
    init {
        // The lifecycle may already be destroyed when the scope is created.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            D_2.e(coroutineContext)
        }
    }

    /**
     * The current state decides this, not the event, so any event seen after destruction has the
     * same effect.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // DESTROYED is the lowest state, so this is true only when the lifecycle is destroyed.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            D_2.e(coroutineContext)
        }
    }
}
