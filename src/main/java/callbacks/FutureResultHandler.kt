/*
 * Stores the camera provider on the scanner fragment and gives it a new V_2 as imageCapture.
 * future.get blocks until the future completes and rethrows a failure as ExecutionException, so
 * running this before completion blocks the calling thread.
 */
package callbacks

import app.camera.ScannerFragment
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import u0.V_2

/**
 * Runs when the camera provider is ready (kind 2): the scanner keeps the provider and its capture
 * use case. The kind is the merged listener's branch; the scanner uses only this one.
 */
class FutureResultHandler(
    private val fragment: ScannerFragment,
    private val future: ListenableFuture<ProcessCameraProvider>,
    private val executor: Executor,
    private val kind: Int,
) : Runnable {
    override fun run() {
        fragment.cameraProvider = future.get()
        fragment.imageCapture = V_2()
    }
}
