/*
 * Checks that AdConfigProvider.loadSplashScreenConfig builds a SplashScreenConfig from the
 * "config_screen_splash" Remote Config value. The value is supplied through setDefaultsAsync, so
 * nothing is fetched. With no value at all, the result must equal a freshly built
 * SplashScreenConfig. With a JSON value, the tier's object and then the country's object override
 * the top-level fields.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;

import ads.config.SplashScreenConfig;
import analytics.AnalyticsTracker;
import android.app.Application;
import app.analytics.session.SessionEventStore;
import app.quality.PerformanceTier;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDefaultsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * A new provider for each load, with a real tracker, preferences and session store.
   */
  private AdConfigProvider provider() {
    return new AdConfigProvider(app, new AnalyticsTracker(app, () -> new AppPreferences(app)),
        new SessionEventStore(new Moshi.Builder().build()));
  }

  @Test public void withoutRemoteValuesEachConfigIsTheAppDefault() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    assertEquals(new SplashScreenConfig(), provider().loadSplashScreenConfig(PerformanceTier.TierOne.INSTANCE));
  }

  // Fields of the region tier's object and then of the country's object are laid over the top
  // level; a value the countdown cannot use keeps the default.
  @Test public void tierThenCountryOverridesTheTopLevel() {
    // The default locale is set to US so that the "us" object applies as the country override.
    Locale.setDefault(Locale.US);
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("config_screen_splash",
        "{\"total_seconds\":8,\"ad_start_seconds\":4,\"step_seconds\":0,"
            + "\"t1\":{\"total_seconds\":10,\"ad_start_seconds\":6},\"us\":{\"ad_start_seconds\":5}}"));
    // Worked: total_seconds 8 becomes 10 from "t1"; ad_start_seconds 4 becomes 6 from "t1", then 5
    // from "us"; step_seconds 0 is not usable, so the default stays.
    SplashScreenConfig tierOne = provider().loadSplashScreenConfig(PerformanceTier.TierOne.INSTANCE);
    assertEquals(10, tierOne.totalSeconds);
    assertEquals(5, tierOne.adStartSeconds);
    assertEquals(new SplashScreenConfig().stepSeconds, tierOne.stepSeconds);
    // DefaultTier does not take the "t1" object, so the top-level total of 8 stands.
    assertEquals(8, provider().loadSplashScreenConfig(PerformanceTier.DefaultTier.INSTANCE).totalSeconds);
  }
}
