// Stand-in for Google Mobile Ads' AdapterResponseInfo (SDK not served here): which ad source served an ad.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
  private final String adapterClassName;
  private final String adSourceName;

  public AdapterResponseInfo(String adapterClassName, String adSourceName) {
    this.adapterClassName = adapterClassName;
    this.adSourceName = adSourceName;
  }

  public String getAdapterClassName() {
    return adapterClassName;
  }

  public String getAdSourceName() {
    return adSourceName;
  }
}
