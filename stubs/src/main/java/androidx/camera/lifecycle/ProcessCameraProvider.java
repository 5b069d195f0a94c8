// Stand-in for CameraX's ProcessCameraProvider: the camera is a device this machine does not have.
// The provider is ready at once; the capture use case (u0.V_2) hands over an image file instead of a
// frame.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
    // Done at once here; CameraX completes it only after camera setup.
    future.set(new ProcessCameraProvider());
    return future;
  }

  /** No use case is bound to a device here, so there is nothing to release. */
  public void unbindAll() {}
}
