// Stand-in for the Adjust attribution SDK (not served here): keeps the config it was started with
// and counts sessions; it sends nothing.
package com.adjust.sdk;

public final class Adjust {
  private static AdjustConfig config;
  private static boolean resumed;

  private Adjust() {}

  public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

  public static void onResume() { resumed = config != null; }

  public static void onPause() { resumed = false; }

  /**
   * True only while resumed here; the SDK's flag ignores pausing.
   */
  public static boolean isEnabled() { return config != null && resumed; }
}
