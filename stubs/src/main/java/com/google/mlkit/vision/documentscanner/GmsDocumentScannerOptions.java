// Stand-in for ML Kit's document scanner options (the Play services scanner is not served here):
// keeps the choices the app makes.
package com.google.mlkit.vision.documentscanner;

public class GmsDocumentScannerOptions {
  public static final int RESULT_FORMAT_JPEG = 101;
  public static final int RESULT_FORMAT_PDF = 102;
  /**
   * Only the full mode is defined here, while ML Kit also offers SCANNER_MODE_BASE and
   * SCANNER_MODE_BASE_WITH_FILTER.
   */
  public static final int SCANNER_MODE_FULL = 1;

  public final boolean galleryImportAllowed;
  public final int[] resultFormats;
  public final int scannerMode;

  GmsDocumentScannerOptions(boolean galleryImportAllowed, int[] resultFormats, int scannerMode) {
    this.galleryImportAllowed = galleryImportAllowed;
    this.resultFormats = resultFormats;
    this.scannerMode = scannerMode;
  }

  public static class Builder {
    private boolean galleryImportAllowed;
    private int[] resultFormats = {RESULT_FORMAT_JPEG};
    private int scannerMode = SCANNER_MODE_FULL;

    public Builder setGalleryImportAllowed(boolean allowed) {
      galleryImportAllowed = allowed;
      return this;
    }

    public Builder setResultFormats(int format, int... more) {
      resultFormats = new int[more.length + 1];
      resultFormats[0] = format;
      System.arraycopy(more, 0, resultFormats, 1, more.length);
      return this;
    }

    public Builder setScannerMode(int mode) {
      scannerMode = mode;
      return this;
    }

    public GmsDocumentScannerOptions build() {
      return new GmsDocumentScannerOptions(galleryImportAllowed, resultFormats, scannerMode);
    }
  }
}
