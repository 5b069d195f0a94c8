/*
 * Drives the uninstall flow end to end under Robolectric. A splash start publishes a dynamic
 * shortcut, and that shortcut's intent is fed into a second splash start. The UninstallActivity it
 * asks for is then built by hand from the recorded intent. Every started activity is drained from
 * the application shadow into the seen list, so tests look intents up by predicate and never rely
 * on their order. Waits poll with idle() instead of advancing time once, because each step of the
 * flow posts further work.
 */
package com.elnetra.featurefirst.uninstall;

import static app.ToolScreens.click;
import static app.ToolScreens.idle;
import static app.ToolScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.fragment.app.FragmentManager;
import app.ui.UninstallFragment;
import app.ui.UninstallReasonFragment;
import com.artifex.sonui.R;
import com.elnetra.featurefirst.splash.SplashActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import views.ViewUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UninstallShortcutTest {
  /**
   * Compared by class name only: the test never builds home, it just checks that an intent for it
   * was started.
   */
  private static final String HOME = "com.elnetra.featuremain.ui.main.MainActivity";
  private final Application app = RuntimeEnvironment.getApplication();

  // The click guard keeps the time of the last tap in a static, which outlives a test while the
  // clock starts again in each: no tap of an earlier test counts.
  @Before public void noEarlierTap() {
    ViewUtils.lastClickTime = 0L;
  }

  // A start publishes the "Uninstall" app shortcut; the shortcut goes through the splash straight
  // to the retention page.
  @Test public void uninstallShortcutOpensTheRetentionPage() throws Exception {
    UninstallActivity page = openFromTheShortcut();
    assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.uninstall_container) instanceof UninstallFragment);
  }

  // "Don't uninstall" returns to the app: home.
  @Test public void keepingTheAppOpensHome() throws Exception {
    UninstallActivity page = openFromTheShortcut();
    click(retention(page).getBinding().tvNotUninstall);
    // started() searches every intent seen so far, so the home intent is found whatever else was
    // started around it.
    assertNotNull(started(i -> i.getComponent() != null && HOME.equals(i.getComponent().getClassName())));
  }

  // "Still uninstall" (its ad has no fill) leads to the reasons survey; Uninstall there opens this
  // app's system settings page over home.
  @Test public void theReasonsSurveyLeadsToTheAppsSettingsPage() throws Exception {
    UninstallActivity page = openFromTheShortcut();
    click(retention(page).getBinding().tvStillUninstall);
    FragmentManager fm = page.getSupportFragmentManager();
    // The survey is added under its class name as tag once the tap's work has run, so the lookup
    // is polled until it is there.
    waitFor(() -> fm.findFragmentByTag(UninstallReasonFragment.class.getName()) != null);
    UninstallReasonFragment reasons = (UninstallReasonFragment) fm.findFragmentByTag(UninstallReasonFragment.class.getName());
    click(reasons.getBinding().tvManyAdvertisement);
    // One tap on the ads row selects exactly that reason, and the list holds its key rather than
    // the label text.
    assertEquals(Collections.singletonList("too_many_ads"), reasons.getSelectedReasons());

    click(reasons.getBinding().tvUninstall);
    assertNotNull(started(i -> i.getComponent() != null && HOME.equals(i.getComponent().getClassName())));
    // Home and the settings intent are both looked up in seen, so the order in which they were
    // started does not matter.
    Intent settings = started(i -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction()));
    assertNotNull(settings);
    // A package: URI with this app's own package name, so the settings page opens on this app.
    assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
  }

  /** A first start publishes the shortcut; its intent starts the app again, to the page. */
  private UninstallActivity openFromTheShortcut() throws Exception {
    // setup() takes the splash to resumed; the shortcut may only be published after that, hence
    // the wait that follows.
    ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_MAIN).setClassName(app, SplashActivity.class.getName())).setup();
    ShortcutManager shortcuts = first.get().getSystemService(ShortcutManager.class);
    waitFor(() -> !shortcuts.getDynamicShortcuts().isEmpty());
    // Only the first dynamic shortcut is checked, and its short label must read Uninstall.
    ShortcutInfo uninstall = shortcuts.getDynamicShortcuts().get(0);
    assertEquals("Uninstall", uninstall.getShortLabel().toString());
    first.destroy();

    // The shortcut's intent goes to the splash itself; the splash's start of UninstallActivity is
    // only recorded by Robolectric, not carried out.
    Robolectric.buildActivity(SplashActivity.class, uninstall.getIntent()).setup();
    Intent next = started(i -> i.getComponent() != null && UninstallActivity.class.getName().equals(i.getComponent().getClassName()));
    assertNotNull(next);
    // Built from the recorded intent so the page gets whatever the splash put on it.
    UninstallActivity page = Robolectric.buildActivity(UninstallActivity.class, next).setup().get();
    // Lets the fragment transaction into uninstall_container run before callers look it up.
    idle();
    return page;
  }

  /**
   * Casts whatever fragment is in the container, so it throws ClassCastException if the retention
   * fragment has been replaced.
   */
  private static UninstallFragment retention(UninstallActivity page) {
    return (UninstallFragment) page.getSupportFragmentManager().findFragmentById(R.id.uninstall_container);
  }

  /** Activities started so far, in no set order. */
  private final List<Intent> seen = new ArrayList<>();

  /** A started activity that [wanted] matches, waiting a while for it. */
  private Intent started(Predicate<Intent> wanted) throws Exception {
    // Up to 100 rounds. Each round drains the started-activity queue into seen, tests every intent
    // collected so far, then idles. Returns null when nothing matches, which the callers turn into
    // a failed assertNotNull.
    for (int i = 0; i < 100; i++) {
      // getNextStartedActivity removes what it returns, so a drained intent survives only in seen,
      // where later calls still find it.
      for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) seen.add(next);
      for (Intent intent : seen) if (wanted.test(intent)) return intent;
      idle();
    }
    return null;
  }
}
