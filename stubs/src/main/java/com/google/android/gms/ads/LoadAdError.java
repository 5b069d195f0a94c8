// Stand-in for Google Mobile Ads' LoadAdError (SDK not served here): the error a failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  private final ResponseInfo responseInfo;

  public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
    super(code, message, domain);
    this.responseInfo = responseInfo;
  }

  public LoadAdError(int code, String message, String domain) {
    this(code, message, domain, null);
  }

  /** Null when no ad server answered, as with every load here. */
  public ResponseInfo getResponseInfo() {
    return responseInfo;
  }
}
