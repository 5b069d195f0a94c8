/*
 * Starts the app at SplashActivity and then MainActivity. Remote config names an app-open place, a
 * full-screen place and a bottom banner, the network reports internet and all-files access is
 * allowed. Ad requests are counted through NoFill.requests(), which every request raises. tearDown
 * clears the defaults and the purchases so the next test starts unpaid with no places.
 * startAtTheSplash runs the splash until it hands over, and idle(seconds) advances the main looper
 * in 100 ms steps.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import androidx.startup.InitializationProvider;
import com.android.billingclient.api.BillingClient;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.google.android.gms.ads.NoFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The ad places of a start, as remote config names them, on the Mobile Ads stand-in where no ad
 * ever comes: the splash's ad and the home's bottom banner.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Kept as a field so withConfig can add a key on top of what setUp put in, and the whole map can
   * be set again.
   */
  private final Map<String, Object> config = new HashMap<>();

  @Before public void setUp() {
    // The manifest's startup provider starts the process lifecycle on a device; the app loads
    // full-screen ads only while it is in the foreground.
    Robolectric.setupContentProvider(InitializationProvider.class, "com.artifex.sonui.androidx-startup");
    // Adds a shared storage directory and grants all-files access, so the home's storage check
    // passes.
    ShadowEnvironment.addExternalDir("storage");
    shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    config.put("config_ad_places_app_open", "[{\"name\":\"open_app_first\",\"ad_id\":\"ca-app-pub-0/1\"}]");
    config.put("config_ad_places_fullscreen", "[{\"name\":\"open_first\",\"ad_id\":\"ca-app-pub-0/1\"}]");
    // The sku here is the product that aPremiumUserGetsNoAdRequest marks as bought.
    config.put("config_iap", "{\"sku\":\"premium_yearly\"}");
    config.put("config_ad_places_banner", "[{\"name\":\"main_bottom\",\"ad_id\":\"ca-app-pub-0/2\"}]");
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    // The device is online (Robolectric's network has no internet capability by default).
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // The capabilities are bound to the active network, which is the one the app's connectivity
    // check reads.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  @After public void tearDown() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    // Called with no arguments, it clears every bought product.
    BillingClient.setPurchasedProductsForTest();
  }

  // The splash asks for its ad and goes on when none comes; the home's bottom place gets its
  // placeholder and hides once the banner fails; a failure within the retry limit (one here) has
  // the home ask again, the next one not.
  @Test public void noFillMovesTheSplashOnAndHidesTheHomeBottomPlace() {
    // max_retry 1 is added to the base map, and the full map is set as the defaults again.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(withConfig("config_banner_ads", "{\"max_retry\":1}"));
    // The counter keeps counting across tests, so each check compares it with a value read just
    // before.
    int requests = NoFill.requests();
    startAtTheSplash();
    assertTrue(NoFill.requests() > requests);

    requests = NoFill.requests();
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(3);
    ViewGroup place = home.findViewById(R.id.layout_banner_native);
    assertEquals(View.GONE, place.getVisibility());
    // The place is hidden but still holds its Shimmer placeholder as the first child, so the
    // placeholder was added before the failure hid the place.
    assertTrue(place.getChildAt(0).getClass().getSimpleName().startsWith("Shimmer"));
    // Two requests: the first one, plus the one retry that max_retry 1 allows.
    assertEquals(requests + 2, NoFill.requests());
    idle(5);
    // Five more seconds bring no third request, because the second failure exceeds the limit.
    assertEquals(requests + 2, NoFill.requests());
  }

  // The billing stand-in reports the premium product as bought, by the test's own call.
  @Test public void aPremiumUserGetsNoAdRequest() {
    BillingClient.setPurchasedProductsForTest("premium_yearly");
    int requests = NoFill.requests();
    startAtTheSplash();
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(3);
    // The count is unchanged, so neither the splash nor the home asked for an ad.
    assertEquals(requests, NoFill.requests());
    assertEquals(View.GONE, home.findViewById(R.id.layout_banner_native).getVisibility());
  }

  private Map<String, Object> withConfig(String key, String value) {
    config.put(key, value);
    return config;
  }

  /** Runs the splash until it starts the next screen. */
  private void startAtTheSplash() {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    Intent next = null;
    // Up to 300 rounds of 100 ms of looper time plus 20 ms of real time. Both the application and
    // the splash are checked because the next screen can be started through either.
    for (int i = 0; i < 300 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      java.util.concurrent.locks.LockSupport.parkNanos(20_000_000); // real time for the splash's background work
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(splash).getNextStartedActivity();
    }
    assertNotNull(next);
  }

  private static void idle(int seconds) {
    // seconds × 10 steps of 100 ms; for example, idle(3) runs 30 steps.
    for (int i = 0; i < seconds * 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}
