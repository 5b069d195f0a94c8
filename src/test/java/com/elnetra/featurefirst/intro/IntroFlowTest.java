/*
 * Walks a first run from the launcher through splash, language choice and one of three intro
 * screens to home under Robolectric. Each activity is built from the intent the one before it
 * started, found by nextStarted. Remote config defaults choose the intro:
 * config_screen_introduction holds JSON with the version and options, and the ad-place entries,
 * together with online(), make the intro ask for ads. Every test ends with
 * assertHomeAndSecondStartGoesHome, which checks the final hop, the cleared first-open flag and
 * that a second launch skips straight to home.
 */
package com.elnetra.featurefirst.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.LocaleList;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;
import app.navigation.HomeRouterKt;
import com.artifex.sonui.R;
import com.elnetra.base.ui.BaseCommonActivity;
import com.elnetra.featurefirst.introv2.IntroV2Activity;
import com.elnetra.featurefirst.introv3.IntroV3Activity;
import com.elnetra.featurefirst.language.LanguageActivity;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.google.android.gms.ads.NoFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import com.elnetra.featuremain.ui.main.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import views.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
  private final Application app = RuntimeEnvironment.getApplication();

  // The remote config and the app language outlive a test: later tests start without them.
  @After public void forgetConfigAndLanguage() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.getEmptyLocaleList());
  }

  // Intro v1 (the default): the finish arrow pages through the three pages and leaves for home.
  @Test public void introV1GoesThroughItsPagesToHome() {
    // Empty intro JSON, so no version is set and the first intro is chosen.
    IntroActivity intro = (IntroActivity) firstRunToIntro(config("{}"), IntroActivity.class);
    ViewPager2 pager = intro.findViewById(R.id.view_pager);
    // The current item is checked before each tap; the third tap leaves for home instead of
    // turning the page.
    for (int page = 0; page < 3; page++) {
      assertEquals(page, pager.getCurrentItem());
      intro.findViewById(R.id.iv_step_finish).performClick();
      idle(1);
    }
    assertHomeAndSecondStartGoesHome(intro);
  }

  // Intro v1 with the banner on the last page only (ad places set in remote config, online, no
  // fill): the bottom place stays hidden on the first pages and shows on the last; leaving asks
  // for the pass_intro interstitial and, when that fails, goes home.
  @Test public void introV1ShowsItsBannerOnTheLastPageAndLeavesThroughItsAd() {
    online();
    // Starts androidx.startup's InitializationProvider under this authority, so the initializers
    // it runs are done before the screens are built.
    Robolectric.setupContentProvider(InitializationProvider.class, "com.artifex.sonui.androidx-startup");
    Map<String, Object> config = config("{\"banner_on_last_page_only\":true}");
    config.put("config_ad_places_banner", "[{\"name\":\"intro_bottom\",\"ad_id\":\"ca-app-pub-0/1\"}]");
    config.put("config_ad_places_fullscreen", "[{\"name\":\"pass_intro\",\"ad_id\":\"ca-app-pub-0/2\"}]");
    IntroActivity intro = (IntroActivity) firstRunToIntro(config, IntroActivity.class);
    ViewPager2 pager = intro.findViewById(R.id.view_pager);
    // The binding's banner place at the bottom of the screen.
    View place = intro.getBinding().layoutBannerNative;
    for (int page = 0; page < 2; page++) {
      // isShown needs the view and all its ancestors visible, so a hidden parent also counts as
      // hidden.
      assertFalse(place.isShown());
      intro.findViewById(R.id.iv_step_finish).performClick();
      idle(1);
    }
    assertEquals(2, pager.getCurrentItem());
    assertTrue(place.isShown());
    // The request count is taken just before leaving, so exactly one more request must come from
    // the last page's button.
    int requests = NoFill.requests();
    // The last page has its own finish button, not iv_step_finish.
    intro.findViewById(R.id.iv_step_finish_step3).performClick();
    idle(1);
    assertEquals(requests + 1, NoFill.requests());
    assertHomeAndSecondStartGoesHome(intro);
  }

  // Intro v2 with a full-screen ad page before page 2: when no ad loads, the ad page hides its
  // place and moves on by itself; Next goes through the rest to home.
  @Test public void introV2SkipsItsAdPageWhenNoAdLoads() {
    online();
    Map<String, Object> config = config("{\"version\":2,\"v2_full_ad_indexes\":[2]}");
    config.put("config_ad_places_native", "[{\"name\":\"intro_item_v2_full\",\"ad_id\":\"intro-full\"}]");
    IntroV2Activity intro = (IntroV2Activity) firstRunToIntro(config, IntroV2Activity.class);
    ViewPager2 pager = intro.findViewById(R.id.view_pager);
    // Three pages plus the one ad page make four items.
    assertEquals(4, pager.getAdapter().getItemCount());
    intro.findViewById(R.id.tv_next).performClick();
    idle(1);
    // Item 1 is the ad page; with no fill its banner place stays hidden.
    assertEquals(1, pager.getCurrentItem());
    assertFalse(page(intro, 1).findViewById(R.id.layout_banner_native).isShown());
    // Five seconds of looper time for the ad page to move on to item 2 by itself.
    idle(5);
    assertEquals(2, pager.getCurrentItem());
    // Two more taps: one to the last page, one to leave for home.
    for (int i = 0; i < 2; i++) {
      intro.findViewById(R.id.tv_next).performClick();
      idle(1);
    }
    assertHomeAndSecondStartGoesHome(intro);
  }

  // Intro v3: each page has its own Next button, the last one Get started.
  @Test public void introV3GoesThroughItsPagesToHome() {
    IntroV3Activity intro = (IntroV3Activity) firstRunToIntro(config("{\"version\":3}"), IntroV3Activity.class);
    ViewPager2 pager = intro.findViewById(R.id.vpg);
    for (int i = 0; i < 2; i++) {
      // Each page's Next button is found through that page's own fragment view, not the activity.
      page(intro, i).findViewById(R.id.tv_next).performClick();
      idle(1);
      assertEquals(i + 1, pager.getCurrentItem());
    }
    // No idle here, since nextStarted idles while it waits.
    page(intro, 2).findViewById(R.id.tv_start).performClick();
    assertHomeAndSecondStartGoesHome(intro);
  }

  // Online, so the ads are asked for (and fail with no fill).
  private void online() {
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // Gives the active network an internet capability, so the app sees the device as online.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  private static Map<String, Object> config(String intro) {
    Map<String, Object> config = new HashMap<>();
    config.put("config_screen_introduction", intro);
    return config;
  }

  private static View page(FragmentActivity intro, int position) {
    // ViewPager2's fragment adapter tags each page "f" plus its item id, which by default is its
    // position.
    return intro.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
  }

  private Activity firstRunToIntro(Map<String, Object> config, Class<? extends Activity> introClass) {
    // A first run: no app language picked yet. The device has shared storage, which the screens
    // ask whether they may read.
    app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.getEmptyLocaleList());
    ShadowEnvironment.addExternalDir("storage");
    // Maps the app's uid to its own package name.
    shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
    // The click guard's time of the last click is kept across tests, while the clock starts anew.
    ViewUtils.lastClickTime = 0;
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    Intent next = nextStarted(splash);
    // With no app language picked, the splash goes to the language screen.
    assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
    idle(1);
    RecyclerView list = language.findViewById(R.id.rv_languages);
    // Picks the first language row, then Next; which intro follows depends on the config.
    list.getChildAt(0).performClick();
    language.findViewById(R.id.btn_next).performClick();
    next = nextStarted(language);
    assertEquals(introClass.getName(), next.getComponent().getClassName());
    Activity intro = Robolectric.buildActivity(introClass, next).setup().get();
    idle(1);
    return intro;
  }

  private void assertHomeAndSecondStartGoesHome(BaseCommonActivity<?, ?> intro) {
    Intent home = nextStarted(intro);
    // The intro hands over to the class named by HOME_ACTIVITY.
    assertEquals(HomeRouterKt.HOME_ACTIVITY, home.getComponent().getClassName());
    // Building the home proves it opens and lays out its main pager.
    assertNotNull(Robolectric.buildActivity(MainActivity.class, home).setup().get().findViewById(com.elnetra.featuremain.R.id.main_pager));
    // Leaving the intro clears the first-open flag, which is what sends a second launch straight
    // home.
    assertFalse(intro.getAppSettings().isFirstOpen());
    Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    assertEquals(HomeRouterKt.HOME_ACTIVITY, nextStarted(splash).getComponent().getClassName());
  }

  private Intent launcher() {
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
  }

  private Intent nextStarted(Activity from) {
    Intent next = null;
    // Up to 300 rounds of 100 ms on the looper and 20 ms of real time, about 30 s and 6 s. Each
    // round asks the shadow application and then the activity, since an intent may be started
    // through either.
    for (int i = 0; i < 300 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      java.util.concurrent.locks.LockSupport.parkNanos(20_000_000); // real time for the splash's background work
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(from).getNextStartedActivity();
    }
    assertNotNull(next);
    return next;
  }

  private static void idle(int seconds) {
    // Steps only the looper clock, with no real time passing, unlike nextStarted.
    for (int i = 0; i < seconds * 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
  }
}
