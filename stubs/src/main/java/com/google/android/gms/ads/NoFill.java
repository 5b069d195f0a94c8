// Stand-in helper for the Google Mobile Ads stand-ins (SDK not served here): no ad is ever served, so
// every load ends in the SDK's no-fill error, delivered later on the main looper as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
  public static final String MESSAGE = "No fill.";
  public static final String DOMAIN = "com.google.android.gms.ads";

  private NoFill() {}

  /** A fresh no-fill error (code {@link AdRequest#ERROR_CODE_NO_FILL}). */
  public static LoadAdError error() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, MESSAGE, DOMAIN);
  }

  private static int requests;

  /** Runs the callback on the main looper, never inside the call that started the load. */
  public static void post(Runnable callback) {
    new Handler(Looper.getMainLooper()).post(callback);
  }

  /** An ad request: counted, and its outcome posted like {@link #post}. */
  public static void load(Runnable outcome) {
    requests++;
    post(outcome);
  }

  /** How many ad loads were asked for in this process. */
  public static int requests() {
    return requests;
  }

  /** Fails a full-screen or app-open load: onAdFailedToLoad with no fill, later on the main looper. */
  public static void fail(AdLoadCallback<?> callback) {
    if (callback == null) throw new IllegalArgumentException("LoadCallback cannot be null.");
    load(() -> callback.onAdFailedToLoad(error()));
  }
}
