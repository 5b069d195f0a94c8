// Stand-in for CameraX's ImageCapture.OutputFileOptions (shrunk name n0.u): the file a capture is
// written to.
package n0;

import java.io.File;

public final class u {
  public final File file;

  public u(File file) {
    this.file = file;
  }
}
