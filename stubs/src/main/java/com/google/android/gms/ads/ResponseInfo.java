// Stand-in for Google Mobile Ads' ResponseInfo (SDK not served here): the answer to an ad request.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
  private final String responseId;
  private final List<AdapterResponseInfo> adapterResponses;
  private final AdapterResponseInfo loadedAdapterResponseInfo;

  public ResponseInfo(String responseId, List<AdapterResponseInfo> adapterResponses,
      AdapterResponseInfo loadedAdapterResponseInfo) {
    this.responseId = responseId;
    this.adapterResponses = Collections.unmodifiableList(adapterResponses);
    this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
  }

  public String getResponseId() {
    return responseId;
  }

  public List<AdapterResponseInfo> getAdapterResponses() {
    return adapterResponses;
  }

  /** The adapter that served the ad, or null when none did. */
  public AdapterResponseInfo getLoadedAdapterResponseInfo() {
    return loadedAdapterResponseInfo;
  }
}
