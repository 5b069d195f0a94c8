// Stand-in for CameraX's ImageCapture.OnImageSavedCallback (shrunk name listeners.SortClickListener):
// told when the capture's file is written, or why it was not.
package listeners;

import n0.u;

public interface SortClickListener {
  void onImageSaved(u output);

  void onError(Exception exception);
}
