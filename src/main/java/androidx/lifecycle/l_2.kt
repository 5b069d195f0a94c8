/*
 * Keeps the saved-state controllers of view models attached to a registry and a lifecycle. a_2
 * runs when a registry owner is recreated and passes every stored view model to a. Both a and b
 * attach a controller through its one-letter method and then hand off to c. c picks when to call
 * the registry's d: at once, or at the first ON_START. b also builds a fresh handle from restored
 * state and default arguments.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

object l_2 {
    class a_2 : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) {
            // The view model store is read from the owner below, so any owner that is not a
            // ViewModelStoreOwner is rejected with an exception.
            if (owner !is ViewModelStoreOwner) {
                throw IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner")
            }

            val viewModelStore = owner.viewModelStore
            val registry = owner.savedStateRegistry

            // The loop runs over a copy of the keys, so changes to the map during the loop do not
            // disturb the iteration.
            for (key in HashSet(viewModelStore.map.keys)) {
                a(viewModelStore.map[key]!!, registry, owner.lifecycle)
            }

            // When the store holds any view model, d is called once more after the loop, on top of
            // any calls made through c.
            if (HashSet(viewModelStore.map.keys).isNotEmpty()) {
                registry.d()
            }
        }
    }

    /**
     * Attaches the [SavedStateHandleController] tagged on [viewModel] to [lifecycle] and
     * [registry] if it is not attached yet.
     */
    @JvmStatic
    fun a(
        viewModel: ViewModel,
        registry: SavedStateRegistry,
        lifecycle: Lifecycle
    ) {
        // Only a view model tagged with a controller under this key is changed; an untagged one,
        // or one whose controller is already attached, is left as it is.
        val oldHandle: SavedStateHandleController? =
            viewModel.c("androidx.lifecycle.savedstate.vm.tag") as SavedStateHandleController?

        if (oldHandle != null && !oldHandle.isAttached) {
            oldHandle.a(lifecycle, registry)
            c(lifecycle, registry)
        }
    }

    @JvmStatic
    fun b(
        registry: SavedStateRegistry,
        lifecycle: Lifecycle, key: String,
        defaultArgs: Bundle?
    ): SavedStateHandleController {
        // Restored state is taken out of the registry under key, so a later call with the same key
        // starts from defaultArgs alone.
        val restoredState = registry.consumeRestoredStateForKey(key)
        val handle = SavedStateHandle.createHandle(restoredState, defaultArgs)
        val controller = SavedStateHandleController(key, handle)
        controller.a(lifecycle, registry)
        c(lifecycle, registry)
        return controller
    }

    // Calls the registry right away while initialized or started, otherwise waits for ON_START.
    @JvmStatic
    fun c(lifecycle: Lifecycle, registry: SavedStateRegistry) {
        val currentState = lifecycle.currentState

        // Example: in CREATED the state is neither INITIALIZED nor at least STARTED, so the call
        // waits; in RESUMED d is called at once.
        if (currentState === Lifecycle.State.INITIALIZED || currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.d()
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    // The observer removes itself on the first ON_START, so each call to c leads
                    // to at most one call to d.
                    if (event === Lifecycle.Event.ON_START) {
                        lifecycle.removeObserver(this)
                        registry.d()
                    }
                }
            })
        }
    }
}
