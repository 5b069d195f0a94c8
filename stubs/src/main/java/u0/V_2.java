// Stand-in for CameraX's ImageCapture (shrunk name u0.V_2). The camera is a device this machine does
// not have: a capture copies the image file named by the system property "scanner.capture" into the
// output file, as a frame would be written there; with none set (or no such file) the capture fails
// as a camera that delivers no frame does.
package u0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import listeners.SortClickListener;
import n0.u;

public final class V_2 {
  /** The no-argument call made after the flash toggles and on release: there is no flash unit here. */
  public void F() {}

  /** takePicture(outputFileOptions, executor, onImageSavedCallback). */
  public void G(u output, Executor executor, SortClickListener callback) {
    String source = System.getProperty("scanner.capture");
    try {
      if (source == null || !new File(source).isFile()) throw new IOException("The camera delivered no frame");
      Files.copy(new File(source).toPath(), output.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      executor.execute(() -> callback.onImageSaved(output));
    } catch (IOException e) {
      executor.execute(() -> callback.onError(e));
    }
  }
}
