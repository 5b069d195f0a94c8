package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.BindingViewHolder;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding;
import com.elnetra.featurefirst.databinding.ItemLanguageGroupBinding;
import com.elnetra.featurefirst.language.Language;
import com.elnetra.featurefirst.language.LanguageActivity;
import com.elnetra.featurefirst.language.LanguageGroupModel;
import com.elnetra.featurefirst.languagev2.LanguageV2Activity;
import com.elnetra.featurefirst.splash.SplashActivity;
import com.google.android.gms.ads.NoFill;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageChoiceTest {
  private static final String INTRO = "com.elnetra.featurefirst.intro.IntroActivity";
  private final Application app = RuntimeEnvironment.getApplication();

  @After public void defaultConfig() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
  }

  // The first screen (remote config default): saving before a pick does nothing; after picking
  // Deutsch, save shows the short loading step, then the app language is German and the intro
  // opens.
  @Test public void firstScreenSavesThePickedLanguageAndOpensTheIntro() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    LanguageActivity screen = (LanguageActivity) languageScreenOfAFirstRun(LanguageActivity.class);
    FragmentChangeLanguageBinding binding = screen.getBinding();

    assertFalse(binding.btnNext.isEnabled());
    binding.btnNext.performClick();
    idle(3500);
    assertNull(nextStarted(screen));
    assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    assertFalse(screen.isFinishing());

    int german = screen.getSupportedLanguageAdapter().getCurrentList().indexOf(Language.German.INSTANCE);
    row(binding.rvLanguages, german).performClick();
    idle(600);
    assertTrue(binding.btnNext.isEnabled());
    binding.btnNext.performClick();
    idle(100);
    assertEquals(View.VISIBLE, binding.nativeLayout.getVisibility());
    assertNull(nextStarted(screen));
    idle(3500);
    assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    Intent intro = nextStarted(screen);
    assertNotNull(intro);
    assertEquals(INTRO, intro.getComponent().getClassName());
  }

  // The second screen (remote config "is_enhance_screen"): saving before a pick does nothing; the
  // Chinese group shows its own flag; opening the Español group and picking Español (México) then
  // saving sets the group's language and opens the intro.
  @Test public void secondScreenSavesThePickedGroupAndOpensTheIntro() {
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(
        "config_screen_language", "{\"is_enhance_screen\":true}"));
    LanguageV2Activity screen = (LanguageV2Activity) languageScreenOfAFirstRun(LanguageV2Activity.class);
    FragmentChangeLanguageBinding binding = screen.getBinding();

    assertFalse(binding.btnNext.isEnabled());
    binding.btnNext.performClick();
    idle(600);
    assertNull(nextStarted(screen));
    assertEquals("", AppCompatDelegate.getApplicationLocales().toLanguageTags());

    int chinese = screen.getLanguageV2GroupAdapter().getCurrentList().indexOf(LanguageGroupModel.Companion.getCHINESE());
    android.widget.ImageView groupFlag = row(binding.rvLanguages, chinese).findViewById(com.elnetra.featurefirst.R.id.iv_flag_group);
    assertEquals(app.getDrawable(com.elnetra.featurefirst.R.drawable.flag_group_chinese).getConstantState(), groupFlag.getDrawable().getConstantState());

    int spanish = screen.getLanguageV2GroupAdapter().getCurrentList().indexOf(LanguageGroupModel.Companion.getSPANISH());
    row(binding.rvLanguages, spanish).performClick();
    idle(600);
    BindingViewHolder group = (BindingViewHolder) binding.rvLanguages.findViewHolderForAdapterPosition(spanish);
    RecyclerView children = ((ItemLanguageGroupBinding) group.getBinding()).rvLanguage;
    assertEquals(View.VISIBLE, children.getVisibility());
    row(children, LanguageGroupModel.Companion.getSPANISH().getChildLanguages().indexOf(Language.SpanishMx.INSTANCE)).performClick();
    idle(600);
    assertTrue(binding.btnNext.isEnabled());
    binding.btnNext.performClick();
    idle(100);
    assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    Intent intro = nextStarted(screen);
    assertNotNull(intro);
    assertEquals(INTRO, intro.getComponent().getClassName());
  }

  // The ads of the first screen (ad places set in remote config, online, no fill): language_bottom
  // and language_2_bottom are asked for and the bottom place stays hidden when they fail; after a pick, save asks for the action_save_language interstitial and, when
  // that fails, applies the language and opens the intro.
  @Test public void firstScreenAsksForItsAdsAndSavesThroughTheSaveAd() {
    Map<String, Object> config = new HashMap<>();
    config.put("config_ad_places_banner", "[{\"name\":\"language_bottom\",\"ad_id\":\"ca-app-pub-0/1\"},{\"name\":\"language_2_bottom\",\"ad_id\":\"ca-app-pub-0/2\"}]");
    config.put("config_ad_places_fullscreen", "[{\"name\":\"action_save_language\",\"ad_id\":\"ca-app-pub-0/3\"}]");
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
    // Online, in the foreground (as the manifest's startup provider makes it on a device).
    Robolectric.setupContentProvider(InitializationProvider.class, "com.artifex.sonui.androidx-startup");
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

    int requestsBefore = NoFill.requests();
    LanguageActivity screen = (LanguageActivity) languageScreenOfAFirstRun(LanguageActivity.class);
    FragmentChangeLanguageBinding binding = screen.getBinding();
    // Both bottom places are asked for (the splash starts the loads for this screen).
    assertTrue(NoFill.requests() >= requestsBefore + 2);
    assertEquals(View.GONE, binding.layoutBannerNative.getVisibility());

    row(binding.rvLanguages, screen.getSupportedLanguageAdapter().getCurrentList().indexOf(Language.German.INSTANCE)).performClick();
    idle(600);
    int requests = NoFill.requests();
    binding.btnNext.performClick();
    idle(100);
    assertEquals(requests + 1, NoFill.requests());
    idle(6000);
    assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    Intent intro = nextStarted(screen);
    assertNotNull(intro);
    assertEquals(INTRO, intro.getComponent().getClassName());
  }

  /** Starts the app at its launcher and returns the language screen the splash leads to. */
  private Activity languageScreenOfAFirstRun(Class<? extends Activity> expected) {
    Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())).setup();
    Intent next = null;
    for (int i = 0; i < 150 && next == null; i++) {
      ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
      java.util.concurrent.locks.LockSupport.parkNanos(10_000_000); // real time for the splash's background work
      next = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(next);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    Activity screen = Robolectric.buildActivity(expected, next).setup().get();
    idle(600);
    return screen;
  }

  private static void idle(long millis) {
    ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
  }

  private Intent nextStarted(Activity activity) {
    Intent next = shadowOf(app).getNextStartedActivity();
    return next != null ? next : shadowOf(activity).getNextStartedActivity();
  }

  /** The row at [position], scrolled into view. */
  private static View row(RecyclerView list, int position) {
    assertTrue(position >= 0);
    list.scrollToPosition(position);
    idle(100);
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position, holder);
    return holder.itemView;
  }
}
