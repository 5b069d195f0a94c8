package app.admob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsTracker;
import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import app.ads.events.AdUnavailableEvent;
import app.ads.events.EditorActionResult;
import app.ads.events.NativeAdRequestEvent;
import app.analytics.session.SessionEventStore;
import app.quality.PerformanceTier;
import app.remoteconfig.AdConfigProvider;
import app.remoteconfig.ProfileLoadsKt;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.google.android.gms.ads.NoFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import prefs.AppPreferences;

/**
 * A native place of the home screen, in a container of its own: the app's load path shows the
 * shimmer placeholder, and the no-fill of the Mobile Ads stand-in hides the place again.
 */
@RunWith(RobolectricTestRunner.class)
public class InlineAdPlaceTest {
  private static final String PLACE = "home_native";
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppPreferences prefs = new AppPreferences(app);
  private final CoroutineScope scope = CoroutineScopeKt.MainScope();
  private final List<String> seen = new ArrayList<>();
  private AdmobManager manager;
  private Activity activity;
  private BannerNativeContainerLayout layout;

  @Before public void setUp() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("config_ad_places_native",
        "[{\"name\":\"" + PLACE + "\",\"ad_id\":\"ca-app-pub-0/1\",\"type\":\"small\"}]"));
    AnalyticsTracker analytics = new AnalyticsTracker(app, () -> prefs);
    AdConfigProvider provider = new AdConfigProvider(app, analytics, new SessionEventStore(new Moshi.Builder().build()));
    provider.setAdPlacesNativeCache(ProfileLoadsKt.loadNativeAdPlaces(provider, PerformanceTier.DefaultTier.INSTANCE,
        Collections.emptyMap(), Collections.emptyMap()));
    manager = new AdmobManager(app, provider, analytics, prefs);
    // The device is online (Robolectric's network has no internet capability by default); the ad
    // server has no ad to give.
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

    activity = Robolectric.buildActivity(Activity.class).get();
    activity.setTheme(com.artifex.sonui.R.style.AppTheme);
    layout = new BannerNativeContainerLayout(activity);
    layout.setVisibility(View.GONE);
    activity.setContentView(layout);
    // The place's events reach the container as a screen binds them: a request shows the
    // placeholder sized for the place, an unavailable ad hides the place.
    FlowKt.launchIn(FlowKt.onEach(manager.getRetryLimitState(), (event, continuation) -> {
      bind((EditorActionResult) event);
      return Unit.INSTANCE;
    }), scope);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After public void tearDown() {
    CoroutineScopeKt.cancel(scope, null);
  }

  private void bind(EditorActionResult event) {
    if (event instanceof NativeAdRequestEvent) {
      layout.setAdSize(((NativeAdRequestEvent) event).getAdPlace());
      layout.setVisibility(View.VISIBLE);
    } else if (event instanceof AdUnavailableEvent && ((AdUnavailableEvent) event).getPlaceName().equals(PLACE)) {
      layout.setVisibility(View.GONE);
    }
    seen.add((layout.getVisibility() == View.VISIBLE ? "shown " : "hidden ")
        + (layout.getChildCount() == 0 ? "" : layout.getChildAt(0).getClass().getSimpleName()));
  }

  @Test public void placeholderUntilNoFillThenThePlaceHides() {
    int requests = NoFill.requests();
    manager.loadInlineAd(activity, PLACE, true, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(requests + 1, NoFill.requests());
    assertEquals(List.of("shown ShimmerSmall", "hidden ShimmerSmall"), seen);
  }

  // Premium is the purchase flag the app keeps in its preferences.
  @Test public void aPremiumUserGetsNoAdRequest() {
    prefs.setUserPaidToRemoveAds(true);
    int requests = NoFill.requests();
    manager.loadInlineAd(activity, PLACE, true, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(requests, NoFill.requests());
    assertEquals(List.of("hidden "), seen);
  }
}
