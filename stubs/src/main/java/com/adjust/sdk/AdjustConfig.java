// Stand-in for the Adjust SDK's configuration (not served here).
package com.adjust.sdk;

import android.content.Context;

/**
 * Stores its arguments unchecked, unlike the Adjust SDK's config, which validates the app token
 * and environment.
 */
public final class AdjustConfig {
  public static final String ENVIRONMENT_SANDBOX = "sandbox";
  public static final String ENVIRONMENT_PRODUCTION = "production";

  public final Context context;
  public final String appToken;
  public final String environment;
  public String fbAppId;
  public LogLevel logLevel = LogLevel.INFO;

  public AdjustConfig(Context context, String appToken, String environment) {
    this.context = context;
    this.appToken = appToken;
    this.environment = environment;
  }

  public void setFbAppId(String fbAppId) { this.fbAppId = fbAppId; }

  public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }
}
