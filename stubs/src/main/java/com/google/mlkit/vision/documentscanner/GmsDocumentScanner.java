// Stand-in for ML Kit's document scanner client: this machine has no scanner module, so asking
// for the scan screen fails the way the real client does when the module is unavailable.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * This is a class that keeps its options in a public field, while the ML Kit GmsDocumentScanner is
 * an interface.
 */
public class GmsDocumentScanner {
  public final GmsDocumentScannerOptions options;

  GmsDocumentScanner(GmsDocumentScannerOptions options) {
    this.options = options;
  }

  public Task<IntentSender> getStartScanIntent(Activity activity) {
    return Tasks.forException(new IllegalStateException("Document scanner module is not available"));
  }
}
