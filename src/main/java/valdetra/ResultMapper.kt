/*
 * Maps task results to fixed values selected by kind and prints task failures.
 */
package valdetra

import androidx.arch.core.util.Function
import camera.CaptureTask
import camera.MeteringTask
import com.google.android.gms.tasks.OnFailureListener
import imaging.ImageCaptureController

/**
 * Failure listener and result mappers sharing one class, selected by [kind].
 */
class ResultMapper(
    @JvmField val kind: Int,
) : OnFailureListener, Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> true
            2 -> null
            // For example [false, true] maps to true; input must be a List, or the cast throws.
            4 -> (input as List<*>).contains(true)
            6 -> {
                CaptureTask.state
                false
            }
            7 -> {
                MeteringTask.state
                false
            }
            10 -> null
            else -> {
                ImageCaptureController.defaultConfig
                null
            }
        }
    }

    override fun onFailure(e: Exception) {
        // The failure is only printed; it is not rethrown or reported further.
        e.printStackTrace()
    }
}
