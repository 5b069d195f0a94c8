/*
 * Drives IapActivity under Robolectric with the ToolScreens helpers: click, idle, waitFor for a
 * condition and waitForScreen for a fragment. setUp sets the product sku, a close-icon delay of
 * 3000 and a bottom banner as the remote config defaults.
 * BillingClient.setPurchasedProductsForTest decides what the store reports, and new
 * AppPreferences(app).isPremium() reads the result back. tearDown clears both the defaults and the
 * purchases, so one test's premium state never reaches the next.
 */
package app.iap;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.waitFor;
import static app.ToolScreens.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.ToolScreens;
import app.settings2.SettingFragment;
import androidx.startup.InitializationProvider;
import com.android.billingclient.api.BillingClient;
import com.elnetra.base.inapp.model.BillingModel;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.elnetra.featuremain.R;
import com.elnetra.featuremain.ui.iap.IapActivity;
import com.elnetra.featuremain.ui.main.MainActivity;
import com.google.android.gms.ads.NoFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import iap.ConfigIap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import prefs.AppPreferences;

/**
 * The premium screen, opened from the home's premium icon, on the Play Billing stand-in, which
 * answers unpaid unless the test itself sets a purchase. The premium state is the preference
 * that the ads (AdmobManager) and the scan export's watermark switch read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IapTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void setUp() {
    ToolScreens.sharedStorage(app, true);
    Map<String, Object> config = new HashMap<>();
    // The 3000 ms delay is what the restore test brackets: the buttons are still hidden at 2500 ms
    // and shown by 3500 ms.
    config.put("config_iap", "{\"sku\":\"premium_yearly\",\"time_delay_to_show_icon_close\":3000}");
    config.put("config_ad_places_banner", "[{\"name\":\"main_bottom\",\"ad_id\":\"ca-app-pub-0/2\"}]");
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
  }

  @After public void tearDown() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    BillingClient.setPurchasedProductsForTest();
  }

  // From the home: the screen shows the configured product's price; buying ends cancelled and
  // nothing turns premium. Once the store has the purchase (the test's own call), buying makes the
  // user premium: the screen closes, the home hides its premium icon and asks for no more ads,
  // and the settings hide their premium banner.
  @Test public void fromTheHomeAPurchaseEndsUnpaidUnlessTheStoreHasIt() throws Exception {
    // The splash settles consent and starts the ads SDK, then hands over to the next screen.
    Robolectric.setupContentProvider(InitializationProvider.class, "com.artifex.sonui.androidx-startup");
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    // started() waits until the splash launches its next screen, so the splash's work is done
    // before the home is built.
    started(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
    int requests = NoFill.requests();
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    // While unpaid, the home asks for at least one ad; this is the contrast for the check after
    // the purchase.
    assertTrue(NoFill.requests() > requests);
    View premiumIcon = home.findViewById(R.id.iv_premium);
    assertEquals(View.VISIBLE, premiumIcon.getVisibility());
    click(premiumIcon);
    // The intent is taken from the home's started activities, and the screen is then built from it
    // by hand, because Robolectric does not launch it.
    Intent intent = started(home);
    assertEquals(IapActivity.class.getName(), intent.getComponent().getClassName());

    ActivityController<IapActivity> controller = Robolectric.buildActivity(IapActivity.class, intent).setup();
    IapActivity screen = controller.get();
    // The price text fills in asynchronously, so the test waits until it is non-empty.
    waitFor(() -> screen.getBinding().subTitle.getText().length() > 0);
    // The monthly figure is the yearly price over 12, rounded: 119.99 / 12 ≈ 9.999, shown as $10.
    assertEquals("$119.99/year ($10/month)", screen.getBinding().subTitle.getText().toString());
    assertEquals("Upgrade now", screen.getBinding().btnContinue.getText().toString());

    // With no purchase set, the flow ends cancelled: the screen stays open, the user stays unpaid
    // and the home's icon stays visible.
    click(screen.getBinding().btnContinue);
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertFalse(screen.isFinishing());
    assertFalse(new AppPreferences(app).isPremium());
    assertEquals(View.VISIBLE, premiumIcon.getVisibility());

    BillingClient.setPurchasedProductsForTest("premium_yearly");
    click(screen.getBinding().btnContinue);
    waitFor(screen::isFinishing);
    // A successful purchase closes the screen with RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertTrue(new AppPreferences(app).isPremium());
    // The original home's icon hides without the home being rebuilt.
    assertEquals(View.GONE, premiumIcon.getVisibility());

    requests = NoFill.requests();
    MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    // A fresh home built after the purchase makes no ad request.
    assertEquals(requests, NoFill.requests());
    assertEquals(View.GONE, next.findViewById(R.id.iv_premium).getVisibility());
    // The settings no longer offer premium.
    click(next.findViewById(R.id.iv_setting));
    // waitForScreen returns the SettingFragment once it is shown in the new home.
    SettingFragment settings = waitForScreen(next, SettingFragment.class);
    assertEquals(View.GONE, settings.requireView().findViewById(R.id.layout_banner_premium).getVisibility());
  }

  // Restore and close show only after the configured wait; a restore with nothing bought says
  // so and leaves the user unpaid. A purchase made on the store's side is found when the screen
  // comes back, and a restore then reports it and closes the screen.
  @Test public void restoreComesAfterItsDelayAndFindsOnlyAStorePurchase() throws Exception {
    // Built without an intent, since the screen needs none to show.
    ActivityController<IapActivity> controller = Robolectric.buildActivity(IapActivity.class).setup();
    IapActivity screen = controller.get();
    // 2500 ms is still short of the 3000 ms delay.
    ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
    assertEquals(View.GONE, screen.getBinding().btnRestore.getVisibility());
    assertEquals(View.GONE, screen.getBinding().ivClose.getVisibility());
    // One more second brings the total to 3500 ms, past the delay.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, screen.getBinding().btnRestore.getVisibility());
    assertEquals(View.VISIBLE, screen.getBinding().ivClose.getVisibility());

    click(screen.getBinding().btnRestore);
    waitFor(() -> hasText(screen.getWindow().getDecorView(), "No purchase to restore"));
    assertFalse(new AppPreferences(app).isPremium());
    assertFalse(screen.isFinishing());

    // Idling alone leaves the user unpaid; the pause and resume below are what make the screen
    // find the store's purchase.
    BillingClient.setPurchasedProductsForTest("premium_yearly");
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertFalse(new AppPreferences(app).isPremium());
    controller.pause().resume();
    // 1500 ms after the resume is enough for the purchase check to report back.
    ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    assertTrue(new AppPreferences(app).isPremium());
    // Finding the purchase on resume makes the user premium, but only the restore below closes the
    // screen.
    assertFalse(screen.isFinishing());

    click(screen.getBinding().btnRestore);
    waitFor(screen::isFinishing);
    // The success message is still among the views of the finishing screen.
    assertTrue(hasText(screen.getWindow().getDecorView(), "Subscription successful"));
  }

  // A product whose first phase is free offers the trial: its length, then the price.
  @Test public void aFreeTrialIsOfferedWithItsLengthAndThePrice() throws Exception {
    IapActivity screen = Robolectric.buildActivity(IapActivity.class).setup().get();
    idle();
    // The amount 23_990_000 is the price in millionths, matching "€23.99"; "P1Y" and "P3D" are ISO
    // 8601 periods for a year and three days, which gives "3 days free" and "/year", and €23.99 /
    // 12 ≈ 1.999 is shown as €2.
    BillingModel.SubscriptionProduct trial = new BillingModel.SubscriptionProduct("premium_yearly", 23_990_000L, "€23.99", "P1Y", "P3D", "offer");
    IapPurchaseCollector collector = new IapPurchaseCollector(screen, 1);
    // Emits the trial product straight into the collector, skipping the billing query; runBlocking
    // waits until the screen has updated.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> collector.emit(trial, continuation));
    assertEquals("Start free trial", screen.getBinding().btnContinue.getText().toString());
    assertEquals("3 days free, then €23.99/year (€2/month)", screen.getBinding().subTitle.getText().toString());
  }

  // The premium screen opens by itself only for an unpaid user, and in its on-start slot once.
  @Test public void theScreenOffersItselfOnlyToUnpaidUsersOnce() {
    AppPreferences prefs = new AppPreferences(app);
    ConfigIap onStart = new ConfigIap(true, true, false, false, 0, "premium_yearly", Collections.emptyList());
    // These two lines each change one argument from onStart, and each change alone is enough to
    // refuse the offer.
    assertFalse(new ConfigIap(true, true, false, true, 0, "premium_yearly", Collections.emptyList()).canShowIap(prefs));
    assertFalse(new ConfigIap(false, true, false, false, 0, "premium_yearly", Collections.emptyList()).canShowIap(prefs));
    prefs.setUserPaidToRemoveAds(true);
    // A user who paid to remove ads is refused.
    assertFalse(onStart.canShowIap(prefs));
    prefs.setUserPaidToRemoveAds(false);
    assertTrue(onStart.canShowIap(prefs));
    // The second identical call returns false, so the first call records that the screen was
    // offered.
    assertFalse(onStart.canShowIap(prefs));
  }

  private Intent started(Activity home) throws Exception {
    Intent next = null;
    // Up to 200 idle rounds, checking both the application and the given activity for a started
    // intent.
    for (int i = 0; i < 200 && next == null; i++) {
      idle();
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) next = shadowOf(home).getNextStartedActivity();
    }
    assertNotNull(next);
    return next;
  }

  /**
   * Searches the view tree depth first for a TextView whose whole text equals the given string.
   */
  private static boolean hasText(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }
}
