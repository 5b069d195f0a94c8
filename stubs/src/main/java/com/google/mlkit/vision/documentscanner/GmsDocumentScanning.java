// Stand-in for ML Kit's document scanner entry point (the Play services scanner is not served here).
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScanning {
  private GmsDocumentScanning() {}

  public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
    return new GmsDocumentScanner(options);
  }
}
