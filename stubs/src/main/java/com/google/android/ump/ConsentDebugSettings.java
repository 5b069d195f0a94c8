// Stand-in for the User Messaging Platform's ConsentDebugSettings (SDK not served here): a forced
// test geography and the devices it applies to.
package com.google.android.ump;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsentDebugSettings {
  public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
  public static final int DEBUG_GEOGRAPHY_EEA = 1;
  public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

  private final int debugGeography;
  private final List<String> testDeviceHashedIds;

  private ConsentDebugSettings(Builder builder) {
    debugGeography = builder.debugGeography;
    testDeviceHashedIds = Collections.unmodifiableList(new ArrayList<>(builder.testDeviceHashedIds));
  }

  public int getDebugGeography() {
    return debugGeography;
  }

  public List<String> getTestDeviceHashedIds() {
    return testDeviceHashedIds;
  }

  public static class Builder {
    private int debugGeography = DEBUG_GEOGRAPHY_DISABLED;
    private final List<String> testDeviceHashedIds = new ArrayList<>();

    public Builder(Context context) {}

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      testDeviceHashedIds.add(hashedId);
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(this);
    }
  }
}
