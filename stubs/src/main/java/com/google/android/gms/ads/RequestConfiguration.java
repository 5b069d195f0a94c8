// Stand-in for Google Mobile Ads' RequestConfiguration (SDK not served here): global request settings.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only test device IDs are kept here. The real configuration also carries the child-directed and
 * under-age tags and a maximum ad content rating.
 */
public class RequestConfiguration {
  private final List<String> testDeviceIds;

  private RequestConfiguration(List<String> testDeviceIds) {
    this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
  }

  public List<String> getTestDeviceIds() {
    return testDeviceIds;
  }

  public Builder toBuilder() {
    return new Builder().setTestDeviceIds(testDeviceIds);
  }

  public static class Builder {
    private final List<String> testDeviceIds = new ArrayList<>();

    public Builder setTestDeviceIds(List<String> testDeviceIds) {
      this.testDeviceIds.clear();
      if (testDeviceIds != null) this.testDeviceIds.addAll(testDeviceIds);
      return this;
    }

    public RequestConfiguration build() {
      return new RequestConfiguration(testDeviceIds);
    }
  }
}
