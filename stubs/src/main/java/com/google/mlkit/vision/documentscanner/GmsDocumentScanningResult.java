// Stand-in for ML Kit's document scanner result: reads the PDF that a scan hands back in the
// result intent (extra "pdf_uri"); no scanner runs here, so only a test's own intent carries one.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

public class GmsDocumentScanningResult {
  private final Pdf pdf;

  private GmsDocumentScanningResult(Pdf pdf) {
    this.pdf = pdf;
  }

  public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
    if (data == null) return null;
    Uri uri = data.getParcelableExtra("pdf_uri", Uri.class);
    return new GmsDocumentScanningResult(uri == null ? null : new Pdf(uri));
  }

  public Pdf getPdf() {
    return pdf;
  }

  public static class Pdf {
    private final Uri uri;

    Pdf(Uri uri) {
      this.uri = uri;
    }

    public Uri getUri() {
      return uri;
    }
  }
}
