/*
 * Checks how remote config values turn into ad places. Each test first sets Firebase Remote Config
 * defaults and then calls provider(), which builds an AdConfigProvider and fills its banner,
 * native and full-screen caches through the ProfileLoadsKt loaders. AdPlaceMapper.find then looks
 * a place up by name across those caches. The defaults must be set before provider() is called,
 * because the caches are filled inside it and find reads only what they hold.
 */
package app.adplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsTracker;
import android.app.Application;
import app.analytics.session.SessionEventStore;
import app.quality.PerformanceTier;
import app.remoteconfig.AdConfigProvider;
import app.remoteconfig.ProfileLoadsKt;
import app.state.AdPlace;
import app.state.AdType;
import app.state.BannerAdPlace;
import app.state.BannerAdSize;
import app.state.NativeAdPlace;
import app.state.NativeAdType;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class AdPlaceRulesTest {
  /**
   * Robolectric's application, shared by the provider, the tracker and the preferences built in
   * provider().
   */
  private final Application app = RuntimeEnvironment.getApplication();

  // The ad place lists are loaded as the app's ProfileLoader loads them.
  private AdConfigProvider provider() {
    AdConfigProvider provider = new AdConfigProvider(app, new AnalyticsTracker(app, () -> new AppPreferences(app)),
        new SessionEventStore(new Moshi.Builder().build()));
    // All three loaders get the same default tier and empty maps, so the lists differ only in the
    // format each loader fills.
    PerformanceTier tier = PerformanceTier.DefaultTier.INSTANCE;
    Map<String, Object> none = Collections.emptyMap();
    // Each format has its own cache setter; a name found in none of the three caches is the case
    // the first test looks up.
    provider.setAdPlacesBannerCache(ProfileLoadsKt.loadBannerAdPlaces(provider, tier, none, none));
    provider.setAdPlacesNativeCache(ProfileLoadsKt.loadNativeAdPlaces(provider, tier, none, none));
    provider.setAdPlacesFullscreenCache(ProfileLoadsKt.loadFullscreenAdPlaces(provider, tier, none, none));
    return provider;
  }

  // Without remote values the app knows no place: each is disabled and of no format.
  @Test public void withTheDefaultsNoPlaceIsEnabled() {
    // Empty defaults clear values an earlier test may have left, so "home_native" is in no list.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    // For an unknown name, find still returns a place rather than null; the asserts below call its
    // methods directly.
    AdPlace place = AdPlaceMapper.INSTANCE.find(provider(), "home_native");
    // An unknown place carries AdType.None and is both disabled and not valid to load.
    assertEquals(AdType.None.INSTANCE, place.adType());
    assertTrue(place.isDisabled());
    assertTrue(place.isNotValidToLoad());
  }

  // The list a place is named in gives its format; a full-screen place names its own, and its
  // fields override the defaults.
  @Test public void remoteListsGiveEachPlaceItsFormat() {
    Map<String, Object> values = new HashMap<>();
    // The value is a JSON array string, as the remote value arrives; its "type" field picks the
    // native layout, here SmallIconLeft.
    values.put("config_ad_places_native", "[{\"name\":\"home_native\",\"ad_id\":\"n1\",\"type\":\"small_icon_left\"}]");
    // Two banners in one list: home_banner's "size" and "collapsible" become CollapsibleBannerSize
    // and the "bottom" string, and tools_banner's is_enable false shows that a disabled place can
    // share a list with an enabled one.
    values.put("config_ad_places_banner",
        "[{\"name\":\"home_banner\",\"ad_id\":\"b1\",\"size\":\"collapsible\",\"collapsible\":\"bottom\"},"
            + "{\"name\":\"tools_banner\",\"ad_id\":\"b2\",\"is_enable\":false}]");
    // reward_save names type "rewarded" and becomes AdType.Rewarded; open_file names no type and
    // becomes Interstitial, and its ad_id and ad_id_high fill the medium and high ad units.
    values.put("config_ad_places_fullscreen", "[{\"name\":\"reward_save\",\"ad_id\":\"r1\",\"type\":\"rewarded\"},"
        + "{\"name\":\"open_file\",\"ad_id\":\"i1\",\"ad_id_high\":\"i2\"}]");
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    AdConfigProvider provider = provider();

    // The cast holds because a place from the native list comes back as a NativeAdPlace.
    NativeAdPlace nativePlace = (NativeAdPlace) AdPlaceMapper.INSTANCE.find(provider, "home_native");
    assertEquals(AdType.Native.INSTANCE, nativePlace.adType());
    assertEquals(NativeAdType.SmallIconLeft, nativePlace.getType());
    assertTrue(nativePlace.isEnabled());

    BannerAdPlace banner = (BannerAdPlace) AdPlaceMapper.INSTANCE.find(provider, "home_banner");
    assertEquals(AdType.Banner.INSTANCE, banner.adType());
    assertEquals(BannerAdSize.CollapsibleBannerSize, banner.getSize());
    assertEquals("bottom", banner.getCollapsible());
    assertFalse(AdPlaceMapper.INSTANCE.find(provider, "tools_banner").isEnabled());

    assertEquals(AdType.Rewarded.INSTANCE, AdPlaceMapper.INSTANCE.find(provider, "reward_save").adType());
    AdPlace interstitial = AdPlaceMapper.INSTANCE.find(provider, "open_file");
    assertEquals(AdType.Interstitial.INSTANCE, interstitial.adType());
    assertEquals("i1", interstitial.getAdUnitMedium().id());
    assertEquals("i2", interstitial.getAdUnitHigh().id());
  }
}
