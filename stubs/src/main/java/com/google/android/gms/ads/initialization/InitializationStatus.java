// Stand-in for Google Mobile Ads' InitializationStatus (SDK not served here): one status per
// mediation adapter; none are present here.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public interface InitializationStatus {
  InitializationStatus EMPTY = Collections::emptyMap;

  Map<String, AdapterStatus> getAdapterStatusMap();
}
