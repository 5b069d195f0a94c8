package app.ui2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Allow inflating on a background thread with [OkLayoutInflater]
 * in the scope of a [Fragment].
 *
 * Inflation and "block" operations are cancelled through [cancel] when the fragment's view lifecycle is destroyed.
 */
class FragmentInflater(fragment: Fragment) : LifecycleEventObserver {

    private val job = SupervisorJob()
    /**
     * The supervisor job keeps one failed inflation from cancelling the others sharing this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val context = fragment.requireContext()
    /**
     * The inflater is created on first use, which may happen on a background thread.
     */
    @JvmField internal val lazyInflater = lazy { OkLayoutInflater(context) }

    /**
     * The fragment's view must already exist here, because viewLifecycleOwner throws when it does
     * not.
     */
    init {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        if (lifecycle != null) {
            lifecycle.addObserver(this)
        } else {
            Log.d(
                TAG,
                "Current context does not seem to have a Lifecycle, make sure to call `cancel()` in your onDestroy or other appropriate lifecycle callback.",
            )
        }
    }

    /**
     * The main operation to inflate a layout in the background thread backed by [OkLayoutInflater]
     * and perform the [block] operation on the main thread. Both backed by coroutines.
     *
     * @param layoutId The layout id resource
     * @param parent The [ViewGroup] the view is inflated for; it is not attached to it
     * @param block Runs on the main thread with the inflated view
     *
     * If inflation throws a [RuntimeException] on the background thread, it is retried on the main thread.
     */
    fun inflate(
        layoutId: Int,
        parent: ViewGroup,
        block: suspend (View) -> Unit,
    ) {
        // Each call starts its own coroutine, so blocks from several calls may run in any order.
        scope.launch {
            val view = try {
                lazyInflater.value.inflate(
                    layoutId,
                    parent,
                    false, // the view is never attached to the parent here
                )
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught; a second failure on the main thread propagates
                // out of the coroutine.
                Log.e(TAG, "The background thread failed to inflate. Inflation falls back to the main thread. Error message=${e.message}")
                withContext(Dispatchers.Main) {
                    lazyInflater.value.inflate(layoutId, parent, false)
                }
            }

            // Block runs only if the job was not cancelled; after ON_DESTROY the view is dropped
            // without calling it.
            withContext(Dispatchers.Main) {
                block(view)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Destroying the view lifecycle cancels everything, and the scope accepts no new work
        // afterwards.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancel()
        }
    }

    /**
     * Cancels all in-flight inflation and pending blocks started by [inflate]
     */
    private fun cancel() {
        job.cancel()
        // Cancelling the parent job already cancels its children, so this pass only repeats that
        // on them.
        job.children.forEach { it.cancel() }
    }

    internal companion object {
        const val TAG = "OkLayoutInflater"
        const val defaultFlags = 0
    }
}
