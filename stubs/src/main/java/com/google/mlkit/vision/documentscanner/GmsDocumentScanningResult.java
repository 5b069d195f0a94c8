// Stand-in for ML Kit's document scanner result: reads the PDF that a scan hands back in the
// result intent (extra "pdf_uri"); no scanner runs here, so only a test's own intent carries one.
// Like the real result it is Parcelable (the app also reads it as the extra "extra_scanning_result").
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class GmsDocumentScanningResult implements Parcelable {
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

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(pdf == null ? null : pdf.uri, flags);
  }

  public static final Creator<GmsDocumentScanningResult> CREATOR = new Creator<GmsDocumentScanningResult>() {
    @Override
    public GmsDocumentScanningResult createFromParcel(Parcel in) {
      Uri uri = in.readParcelable(Uri.class.getClassLoader(), Uri.class);
      return new GmsDocumentScanningResult(uri == null ? null : new Pdf(uri));
    }

    @Override
    public GmsDocumentScanningResult[] newArray(int size) {
      return new GmsDocumentScanningResult[size];
    }
  };

  /**
   * This Pdf carries only its uri, while the ML Kit result also gives getPages() and its Pdf gives
   * getPageCount().
   */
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
